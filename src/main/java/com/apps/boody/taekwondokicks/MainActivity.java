/*
 * Runs the app's main screen, a drawer of 37 strike rows in basic, jump and advanced groups;
 * tapping a row plays that strike's bundled video and shows its title and description. A float
 * user level, saved in the "Saves" preferences, grows through timed rewards (opening the app,
 * opening strikes, favoriting, sharing, rewarded videos), and updateLevel turns it into the number
 * of unlocked advanced strikes; the paid-strikes product unlocks all of them. Rows and hint
 * buttons are shown or hidden by visibleList and invisibleList, which resize them rather than
 * change their visibility. onCreate wires views, restores state, builds the strike list and the
 * looping music player, and requests ads and review info. onPause, onResume and releaseResources
 * keep timers, music, the daily reward clock and the shared AdsManager statics in step, and
 * exitApp counts exits down toward a rate prompt.
 */
package com.apps.boody.taekwondokicks;

import static android.view.View.inflate;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertController;
import androidx.drawerlayout.widget.DrawerLayout;

import c.b.c.h_2;
import c.b.c.i_2;
import c.b.e.a.d_2;

import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.taekwondo.core.support.AdRetryRunnable;
import app.taekwondo.core.support.AdsManager;
import app.taekwondo.core.support.CooldownTask;
import app.taekwondo.core.support.InterstitialTask;
import app.taekwondo.core.support.ReviewFlowCompleteListener;
import app.taekwondo.core.support.ReviewInfoListener;
import app.taekwondo.core.support.RewardEarnedListener;
import app.taekwondo.core.support.RewardedTask;
import app.taekwondo.core.support.ShareRewardTimer;
import app.taekwondo.core.support.Strike;
import app.taekwondo.core.support.StrikeWatchTimer;
import app.taekwondo.core.support.VideoCompletionListener;

import d.c.a.a.a.c_2;
import d.f.b.b.d1.f_2;
import d.f.b.b.d1.q;
import d.f.b.b.g0;
import d.f.b.b.l;
import d.f.b.b.p0;
import d.f.b.b.y;
import d.f.b.b.z0.k;
import d.f.b.b.z0.p;
import d.f.b.e.a.g.e_2;
import d.f.b.e.a.g.g_2;
import d.f.b.e.a.g.n;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * onActivityResult casts processor.g to MainActivity before calling onPurchased, so the handler
 * given to billingProcessor must be this activity.
 */
public class MainActivity extends i_2 implements c_2.c_3 {

    /**
     * Static so the value outlives one activity instance; onCreate sets it true and the first
     * selectedStrike clears it while revealing the player controls that stay hidden until then.
     */
    public static boolean firstStrikeSelected;
    /**
     * Shared across activity instances: built only while AdsManager.firstStart is true and torn
     * down in releaseResources, which sets firstStart back so the next onCreate builds a new one.
     */
    public static p0 musicPlayer;
    /**
     * Mirrors the saved "musicMPPlayingFlag" preference; onResume restarts music only when it is
     * true, and turnMusic flips it.
     */
    public static boolean musicPlayingFlag;
    /**
     * Set at the end of onCreate; dailyGo and releaseResources reset it to null before the
     * activity goes away.
     */
    public static MainActivity instance;

    public Activity activity;
    public TextView strikeTitle,descTextView,lvlTxtView,howtolevelTextView;
    public ImageView whiteImageSpace,whiteImageSpace2,musicToggleImg;
    /**
     * showAllStrikes false means the favorites-only view; drawerOpened is kept by the drawer
     * toggle callbacks; launchingOtherActivity makes the next onPause skip pausing music once;
     * tabletLayout is set from the inflated layout in onCreate.
     */
    public boolean showAllStrikes =true,
            drawerOpened =true,paidStrikesPurchased =false,
            launchingOtherActivity =false,tabletLayout;
    public SharedPreferences prefs;
    public Editor prefsEditor;
    /**
     * Subclassed in onCreate so its two callbacks also record drawerOpened; onOptionsItemSelected
     * forwards the home button to it.
     */
    public c.b.c.b_2 drawerToggle;
    /**
     * At most one timer runs: shareGo and selectedStrike cancel the old one before starting a new
     * one, and onPause cancels it only while strikeTimerActive is true.
     */
    public CountDownTimer strikeTimer;
    /**
     * Reposted 5 seconds after each failed banner load; it is created in onCreate before the first
     * banner request.
     */
    public Runnable adRetryRunnable;
    public d.f.b.e.a.e.a reviewManager;
    /**
     * Read by exitApp, which skips the in-app review flow while it is still null.
     */
    public ReviewInfo reviewInfo;
    /**
     * Each dialog is kept so the next open, or a dismiss helper, can close the previous instance
     * first.
     */
    public h_2 rateDlg, noadsDlg,exitRateDlg,paidstrikesDlg,howToLevelDlg,congXpDlg;
    public String noadsPrice,paidstrikesPrice,videoBaseUri;
    public boolean fullscreen =false,noAdsPurchased;
    /**
     * exitRateCount drives the rate prompt: 99 turns it off, 77 triggers the in-app review, 0
     * shows the rate dialog, and a first run starts at 80. unlockedCount is how many strikes from
     * the start of the list are unlocked; adVideoXpCount counts today's rewarded videos, from 0 to
     * 3.
     */
    public int exitRateCount,
            selectedIndex =0,
            unlockedCount,
            adVideoXpCount;
    /**
     * Order matters: indices 0 to 26 are the always-unlocked basic and jump strikes and 27 to 36
     * the advanced ones, and each index also forms the favorite key "FavoriteList_<index>", so
     * reordering would attach saved favorites to other strikes.
     */
    public final List<Strike> strikes =new ArrayList<>();
    /**
     * openStrikeTime, favoriteStrikeTime and shareTime hold the earliest epoch millisecond at
     * which that reward may pay again; tillNextReward, lastRewardBootTime and lastRewardSystemTime
     * together track the daily reset at local midnight.
     */
    public long tillNextReward,lastRewardBootTime,lastRewardSystemTime,
            openStrikeTime,favoriteStrikeTime,shareTime;
    /**
     * The whole part is the level shown and the fraction is the progress bar percentage; persisted
     * as "userLevel", starting at 1.
     */
    public float userLevel;
    public Intent launchIntent, moreAppsIntent, dailyIntent;
    public View selectedStrikeView;
    public SkuDetails noadsSkuDetails,paidstrikesSkuDetails;
    public c_2 billingProcessor;
    /**
     * billingSupported guards every use of billingProcessor, which stays null when the Play Store
     * billing service is not found.
     */
    public boolean billingSupported,strikeTimerActive;
    public DrawerLayout drawerLayout;
    public ProgressBar levelProgressBar;
    public Button
            favBtn,fullscreenBtn,
            noadsBtn,paidstrikesBtn,removeAdsBtn,
            freeXpBtn,unlockStrikesBtn,basicBtn,jumpBtn,advancedBtn;
    public AdView adView;
    /**
     * Original parameters saved so views collapsed by invisibleList can get their gravity, margins
     * and weight back; adLinearParams is instead a zero-height set used to collapse the banner
     * strip.
     */
    public LayoutParams adLinearParams,paidstrikesParams,freeXpParams,
            basicBtnParams,howtolevelParams,descScrollParams;
    public VideoView strikeVideoView;
    public ScrollView navigationScrollView;
    public ScrollView descScrollView;
    /**
     * Open state of each drawer category, always replaced by toggleCategory's return value.
     */
    public boolean basicOpen,jumpOpen,advancedOpen;
    public LinearLayout basicLinear,jumpLinear,advancedLinear;

    public LinearLayout adLinear;

    /**
     * Called with the product id of a verified purchase; each known id is persisted so onCreate
     * restores it on the next launch, and the screen changes at once. Any other id changes
     * nothing.
     */
    public void onPurchased(String productId, TransactionDetails details) {
        if (productId.equals("com.apps.example.taekwondokicks.noads")) {
            noAdsPurchased =true;

            // adLinearParams has zero height, so this collapses the banner strip.
            adLinear.setLayoutParams(adLinearParams);
            adView.pause();
            prefsEditor.putBoolean("noadssaved", true).apply();
            noadsBtn.setLayoutParams(new LayoutParams(0, 0));
            dismissNoadsDlg(null);
            Toast.makeText(activity,"\"No Ads\" added",Toast.LENGTH_SHORT).show();
        }

        if (productId.equals("com.apps.example.taekwondokicks.paidstrikes")) {
            paidStrikesPurchased =true;
            prefsEditor.putBoolean("paidstrikesaved", true).apply();
            // With the flag true updateLevel takes its all-unlocked branch, setting unlockedCount
            // to the full list and hiding the level hint and both unlock buttons.
            updateLevel(0f, paidStrikesPurchased);
            invisibleList(paidstrikesBtn);
            dismissPaidstrikesDlg(null);
            Toast.makeText(activity,"\"Unlock Strikes\" added",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * percent is only displayed, e.g. 25 gives "You gain 25% level up"; an older reward dialog is
     * dismissed first so only one is on screen.
     */
    public void showCongXpDlg(int percent) {

        if (congXpDlg != null) {
            congXpDlg.dismiss();
        }

        h_2.a builder = new h_2.a(activity);

        final View congXpDlgView = inflate(this, R.layout.congxp_dialog, null);

        ((TextView) congXpDlgView.findViewById(R.id.xpReceivedTxtView))
                .setText("You gain " + percent + "% level up");


        // The inflated view, the reward icon and the title are set on the builder's a field before
        // a() creates the dialog.
        builder.a.n= congXpDlgView;
        builder.a.c = R.drawable.ic_xp;
        builder.a.e = "Reward";
        congXpDlg = builder.a();
        congXpDlg.show();
    }

    /**
     * Switches between locked portrait and locked landscape and swaps the button icon; the
     * configuration change that follows is handled by onConfigurationChanged, and onBackPressed
     * calls this with fullscreenBtn to leave landscape.
     */
    public void FullscreenClick(View view) {

        if (fullscreen) {
            view.setBackgroundResource(R.drawable.ic_enter_fullscreen);

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            fullscreen = false;
        } else {
            view.setBackgroundResource(R.drawable.ic_exit_fullscreen);

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            fullscreen = true;
        }
    }

    /**
     * Opens a closed category or closes an open one and returns the new open state, which callers
     * store back into basicOpen, jumpOpen or advancedOpen. openFavoriteStrikes passes the negated
     * flag to reapply the current state instead of changing it.
     */
    public boolean toggleCategory(
            String category,boolean categoryOpen,
                           Button categoryBtn,
            LinearLayout categoryLinear,
            boolean scroll) {
        if (!categoryOpen) {
            categoryBtn.setBackground(c.h.c.b.h_2.a(getResources(),
                    R.drawable.btn_categories_shape_tapped, null));
            visibleList(categoryLinear);

            // The button's top is read now but the scroll is posted, so it runs after the expanded
            // list is laid out; 50 pixels leave a little space above the button.
            if (scroll) {
                final int btnTop = categoryBtn.getTop();
                navigationScrollView.post(new Runnable() {
                    @Override
                    public void run() {

                        navigationScrollView.smoothScrollTo(0, btnTop - 50);
                    }
                });

            }

            // Opening the advanced group while still locked (level below 11, nothing bought)
            // restores the saved params of the level hint and both unlock buttons so they show;
            // closing the group hides them again.
            if (category.equals("advanced")) {
                if (userLevel < 11 && !paidStrikesPurchased) {
                    howtolevelTextView.setLayoutParams(howtolevelParams);
                    freeXpBtn.setLayoutParams(freeXpParams);
                    paidstrikesBtn.setLayoutParams(paidstrikesParams);
                }
            }
        } else {
            categoryBtn.setBackground(c.h.c.b.h_2.a(getResources(),
                    R.drawable.btn_categories_shape, null));
            invisibleList(categoryLinear);

            if (category.equals("advanced")) {
                invisibleList(howtolevelTextView);
                invisibleList(freeXpBtn);
                invisibleList(paidstrikesBtn);
            }
        }

        return !categoryOpen;
    }

    /**
     * Pays levelUp at most once per interval. When the stored next time has passed (0 means never
     * paid), the level is raised, the next time becomes now plus rewardInterval minutes and is
     * saved under saveKey; otherwise the old time is returned unchanged. Callers must keep the
     * result. Example: "openStrike" with 3 minutes pays 0.15 at most every 3 minutes,
     * "favoriteStrike" with 24*60 minutes pays 0.2 once a day.
     */
    public long refreshTimedReward(int rewardInterval,long lastTime,String saveKey,float levelUp) {
        if (lastTime < System.currentTimeMillis()) {
            updateLevel(levelUp, paidStrikesPurchased);
            Calendar lastTimeCal = Calendar.getInstance();
            lastTimeCal.add(Calendar.MINUTE, rewardInterval);
            lastTime = lastTimeCal.getTime().getTime();
            prefsEditor.putLong(saveKey, lastTime).apply();
        }
        return lastTime;
    }

    public void scheduleNextReward() {
        Calendar currentCal = Calendar.getInstance();
        currentCal.add(Calendar.DATE, 1);
        currentCal.set(Calendar.HOUR_OF_DAY, 0);
        currentCal.set(Calendar.MINUTE, 0);
        currentCal.set(Calendar.SECOND, 0);
        currentCal.set(Calendar.MILLISECOND, 0);
        // Milliseconds until the next local midnight, e.g. 5400000 when called at 22:30.
        tillNextReward = currentCal.getTimeInMillis() - System.currentTimeMillis();
        prefsEditor.putLong("tillNextReward", tillNextReward).apply();
        // Both the boot clock and the wall clock are saved at this moment so onResume can tell
        // when the day has ended, even after a reboot resets the boot clock.
        lastRewardBootTime = SystemClock.elapsedRealtime();
        prefsEditor.putLong("lastRewardTimeBoot", lastRewardBootTime).apply();
        lastRewardSystemTime = System.currentTimeMillis();
        prefsEditor.putLong("lastRewardTimeSystem", lastRewardSystemTime).apply();
        // A new day allows three more rewarded videos.
        adVideoXpCount = 0;
        prefsEditor.putInt("adVideoXpNum", 0).apply();

        // A pending request is repeated only when rewardedLoadTime is set and
        // AdsManager.hoursPassed(1, rewardedLoadTime) is true; otherwise the method ends here
        // without loading.
        if (AdsManager.rewardedRequested) {
            boolean dailyAdLoaded = !(AdsManager.rewardedLoadTime == 0
                    || !AdsManager.hoursPassed(1, AdsManager.rewardedLoadTime));
            if (!dailyAdLoaded) {
                return;
            }
        }

        // After the paid-strikes purchase no rewarded ad is requested.
        if (!paidStrikesPurchased) {
            if (adVideoXpCount != 3) {
                AdsManager.loadRewarded(this);
            }
        }
    }

    /**
     * Each dismiss helper checks for null and isShowing so it can run when the dialog was never
     * built or is already closed; the View parameter fits the onClick handler signature, while
     * calls from code pass null.
     */
    public void dismissExitRateDlg() {
        if (exitRateDlg != null) {
            if (exitRateDlg.isShowing()) {
                exitRateDlg.dismiss();
            }
        }
    }

    public void dismisshowtolevelDlg(View view) {
        if (howToLevelDlg != null) {
            if (howToLevelDlg.isShowing()) {
                howToLevelDlg.dismiss();
            }
        }
    }

    public void dismissCongXpDlg(View view) {
        if (congXpDlg != null) {
            if (congXpDlg.isShowing()) {
                congXpDlg.dismiss();
            }
        }
    }

    public void dismissNoadsDlg(View view) {
        if (noadsDlg != null) {
            if (noadsDlg.isShowing()) {
                noadsDlg.dismiss();
            }
        }
    }

    public void dismissRateDlg(View view) {
        if (rateDlg != null) {
            if (rateDlg.isShowing()) {
                rateDlg.dismiss();
            }
        }
    }

    public void dismissPaidstrikesDlg(View view) {
        if (paidstrikesDlg != null) {
            if (paidstrikesDlg.isShowing()) {
                paidstrikesDlg.dismiss();
            }
        }
    }

    /**
     * Adds earnedLevelXp (0 only refreshes) and recomputes everything that depends on the level:
     * unlockedCount, the progress bar, both labels, the saved value and which strike rows are
     * visible. Every call site passes paidStrikesPurchased as multiplierActive; when it is true,
     * or the level is 11 or more, all strikes are unlocked.
     */
    public void updateLevel(Float earnedLevelXp, boolean multiplierActive) {
        userLevel = userLevel + (earnedLevelXp);

        if (userLevel < 11 && !multiplierActive) {
            // Level 1 unlocks the 27 basic and jump strikes and each further whole level adds one
            // advanced strike, e.g. level 4.6 gives 4 + 26 = 30.
            unlockedCount = (int) userLevel + 26;
        } else {
            // Unlocking everything also removes the level hint and both unlock buttons for good.
            unlockedCount = strikes.size();
            invisibleList(howtolevelTextView);
            invisibleList(freeXpBtn);
            invisibleList(paidstrikesBtn);
        }

        // Fractional part as a percentage: level 4.6 shows 60 on the bar, "Level 4" on the label
        // and "Reach level 5" in the hint.
        levelProgressBar.setProgress((int) Math.round((userLevel-Math.floor(userLevel)) *100));

        int lvl=(int)Math.floor(userLevel);
        lvlTxtView.setText("Level " +lvl);
        prefsEditor.putFloat("userLevel", userLevel).apply();

        howtolevelTextView.setText("Reach level " + (int) (userLevel + 1) + " to unlock next strike");
        // In favorites mode rows are left alone, so the favorites filter is not undone by a level
        // change.
        if (showAllStrikes) {
            if (userLevel < 11 && !multiplierActive) {
                // the first 27 strikes are always unlocked, each level above 1 unlocks one advanced strike
                for (int i = 0; i < (int) (userLevel - 1); i++) {
                    // Level 4.6 gives (int) 3.6 = 3, showing indices 27, 28 and 29; both loops
                    // only show rows and never hide any.
                    visibleList(findViewById(strikes.get(i + 27).itemId));
                }
            } else {
                for (int i = 0; i < unlockedCount; i++) {
                    visibleList(findViewById(strikes.get(i).itemId));
                }
            }
        }
    }

    /**
     * Asks again after three more exits, then releases the shared resources and closes the task.
     */
    public void remindLater(View view) {
        exitRateCount = 3;
        prefsEditor.putInt("exitratenumber", 3).apply();
        dismissExitRateDlg();
        releaseResources();
        finishAffinity();
    }

    /**
     * Puts the rate dialog off for 15 exits instead of 3.
     */
    public void noThanks(View view) {
        exitRateCount = 15;
        prefsEditor.putInt("exitratenumber", 15).apply();
        dismissExitRateDlg();
        releaseResources();
        finishAffinity();
    }

    /**
     * 99 stops both the countdown in exitApp and every later rate prompt; the store page for this
     * package opens before the app closes.
     */
    public void exitrateGo(View view) {
        exitRateCount = 99;
        prefsEditor.putInt("exitratenumber", 99).apply();
        launchIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));

        if (rateDlg != null) {
            if (rateDlg.isShowing()) {
                rateDlg.dismiss();
            }
        }
        startActivity(launchIntent);
        dismissExitRateDlg();
        releaseResources();
        finishAffinity();
    }

    /**
     * Toggles the favorite flag of strikes.get(selectedIndex), the strike last opened by
     * selectedStrike, saves it under its favoriteKey and updates the button and the row's heart
     * icon. The once-a-day favorite reward of 0.2 is paid first, whether the strike is being added
     * or removed.
     */
    public void addFavoriteStrike(View view) {
        favoriteStrikeTime = refreshTimedReward(24 * 60, favoriteStrikeTime, "favoriteStrike", 0.2f);

        strikes.get(selectedIndex).favorite = !strikes.get(selectedIndex).favorite;

        prefsEditor.putBoolean(strikes.get(selectedIndex).favoriteKey,
                strikes.get(selectedIndex).favorite).apply();

        // In favorites mode the row appears or disappears at once.
        if (!showAllStrikes) {
            if (strikes.get(selectedIndex).favorite) {
                visibleList(findViewById(strikes.get(selectedIndex).itemId));
            } else {
                invisibleList(findViewById(strikes.get(selectedIndex).itemId));
            }
        }

        if (strikes.get(selectedIndex).favorite) {
            favBtn.setText(R.string.added_favorite);
            favBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_favorite, 0);
            ((TextView) findViewById(strikes.get(selectedIndex).itemId).findViewById(R.id.strikeTextView))
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_favorite, 0);
        } else {
            favBtn.setText(R.string.add_favorite);
            favBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_not_favorite, 0);
            ((TextView) findViewById(strikes.get(selectedIndex).itemId).findViewById(R.id.strikeTextView))
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * Routes the three category buttons by view id; the stored flag is replaced with
     * toggleCategory's result and the drawer scrolls to a category that was opened.
     */
    public void categoryBtn(View view) {
        switch (view.getId()) {
            case R.id.advancedBtn:
                advancedOpen = toggleCategory("advanced", advancedOpen,
                        advancedBtn,
                        advancedLinear,true);
                break;
            case R.id.basicBtn:
                basicOpen = toggleCategory("basic", basicOpen,
                        basicBtn,
                        basicLinear,true);
                break;
            case R.id.jumpBtn:
                jumpOpen = toggleCategory("jump", jumpOpen,
                        jumpBtn,
                        jumpLinear,true);
                break;
        }
    }

    /**
     * launchingOtherActivity makes the coming onPause skip pausing music, and instance is cleared
     * because this activity finishes; releaseResources is not called, so the music player and
     * AdsManager state carry over.
     */
    public void dailyGo(View view) {
        launchingOtherActivity =true;
        instance=null;
        startActivity(dailyIntent);
        finish();
    }

    /**
     * Closes the rate dialog if present, then builds and shows the how-to-level dialog.
     */
    public void howToLevelUpDialog(View view) {

        if (rateDlg != null) {
            rateDlg.dismiss();
        }

        h_2.a builder = new h_2.a(activity);
        final View howToLevelDlgView = inflate(this, R.layout.howtolevel_dialog, null);
        builder.b(howToLevelDlgView);

        builder.a.c = R.drawable.ic_parcent;
        builder.a.e = "How to Level up";

        howToLevelDlg = builder.a();
        howToLevelDlg.show();
    }

    /**
     * Counts exits toward a rating prompt. From the default 80 each exit lowers the count and
     * closes the app; on the fourth exit the count is 77, so the in-app review flow starts (when
     * reviewInfo is available), the count is set to 3, lowered to 2 and the app still closes. Two
     * more exits bring it to 0, and the exit after that shows the rate dialog instead of closing;
     * its buttons set 3, 15 or 99.
     */
    public void exitApp(View view) {
        if (exitRateCount == 77) {
            ReviewInfo info = reviewInfo;
            if (info != null) {
                d.f.b.e.a.e.a manager = reviewManager;
                // launches the in-app review flow
                Intent reviewIntent = new Intent(this, PlayCoreDialogWrapperActivity.class);
                // The review info's intent and the current window flags are passed to the wrapper
                // activity, and completion is reported to ReviewFlowCompleteListener on executor
                // e_2.a.
                reviewIntent.putExtra("confirmation_intent", info.a());
                reviewIntent.putExtra("window_flags", getWindow().getDecorView().getWindowSystemUiVisibility());
                n flowSource = new n<>();
                reviewIntent.putExtra("result_receiver", new com.google.android.play.core.review.b_2(manager.b, flowSource));
                startActivity(reviewIntent);
                d.f.b.e.a.g.r flow = flowSource.a;
                Executor executor = e_2.a;
                flow.b.a(new g_2<>(executor, ReviewFlowCompleteListener.INSTANCE));
                flow.c();
            }
                // Reset even when reviewInfo is null, so 77 is passed through only once.
                exitRateCount=3;
                prefsEditor.putInt("exitratenumber", 3).apply();
        }

        // At 0 the app stays open and the rate dialog replaces any earlier one.
        if (exitRateCount == 0) {

            if (exitRateDlg != null) {
                exitRateDlg.dismiss();
            }

            h_2.a builder = new h_2.a(activity);
            final View exitRateDlgView = inflate(this, R.layout.exitrate_dialog, null);
            builder.b(exitRateDlgView);

            builder.a.c = R.drawable.ic_star;
            builder.a.e = "Rate";

            exitRateDlg = builder.a();
            exitRateDlg.show();
        } else {
            // 99 is kept as it is, so the prompt never returns once the user went to the store.
            if (exitRateCount != 99) {
                exitRateCount--;
                prefsEditor.putInt("exitratenumber", exitRateCount).apply();
            }

            releaseResources();
            finishAffinity();
        }
    }

    /**
     * Opens the store page like exitrateGo but leaves the app running; setting 99 also ends the
     * exit prompts.
     */
    public void rateGo(View view) {
        exitRateCount = 99;
        prefsEditor.putInt("exitratenumber", 99).apply();
        launchIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        if (rateDlg != null) {
            if (rateDlg.isShowing()) {
                rateDlg.dismiss();
            }
        }
        startActivity(launchIntent);
    }

    /**
     * Opened from the menu's rate item; any earlier rate dialog is dismissed first.
     */
    public void openRateDialog(View view) {

        if (rateDlg != null) {
            rateDlg.dismiss();
        }

        h_2.a builder = new h_2.a(activity);
        final View rateDlgView = inflate(this, R.layout.rate_dialog, null);
        builder.b(rateDlgView);

        builder.a.c = R.drawable.ic_star;
        builder.a.e = "Rate";
        builder.a.g = "Rate the app in Google Play Store";

        rateDlg = builder.a();
        rateDlg.show();
    }

    /**
     * Looks up the paid-strikes SkuDetails once and caches its price; any exception is swallowed
     * and leaves the previous price. A new dialog then shows that price and the number of locked
     * strikes.
     */
    public void openPaidstrikesDialog(View view) {

        if (billingSupported) {
            try {
                // Once paidstrikesSkuDetails is set, later openings skip the lookup.
                if (paidstrikesSkuDetails == null) {
                    if (billingProcessor.g("com.apps.example.taekwondokicks.paidstrikes") != null) {
                        paidstrikesSkuDetails = billingProcessor.g("com.apps.example.taekwondokicks.paidstrikes");
                        if (paidstrikesSkuDetails != null) {
                            if (paidstrikesSkuDetails.o != null) {
                                paidstrikesPrice = paidstrikesSkuDetails.o;
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        if (paidstrikesDlg != null) {
            paidstrikesDlg.dismiss();
        }

        h_2.a builder = new h_2.a(activity);
        final View paidstrikesDlgView = inflate(this, R.layout.paidstrikes_dialog, null);
        builder.b(paidstrikesDlgView);

        ((TextView) paidstrikesDlgView.findViewById(R.id.paidstrikes_price)).setText(paidstrikesPrice);

        // 4 + 33 is the 37 strikes in the list, so this counts the locked ones: at level 1
        // unlockedCount is 27 and the dialog offers 10, at level 5 it offers 6.
        String dlgMessage = "Unlock : "+(4 + 33 - unlockedCount)+" Strikes";

        builder.a.g= dlgMessage;
        builder.a.c = R.drawable.ic_padlock;
        builder.a.e = "Unlock Advanced Strikes";

        paidstrikesDlg = builder.a();
        paidstrikesDlg.show();
    }

    /**
     * Same lazy price lookup and dialog rebuild as openPaidstrikesDialog, for the no-ads product.
     */
    public void openNoadsDialog(View view) {
        if (billingSupported) {
            try {
                if (noadsSkuDetails == null) {
                    if (billingProcessor.g("com.apps.example.taekwondokicks.noads") != null) {
                        noadsSkuDetails = billingProcessor.g("com.apps.example.taekwondokicks.noads");
                        if (noadsSkuDetails != null) {
                            if (noadsSkuDetails.o != null) {
                                noadsPrice = noadsSkuDetails.o;
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        if (noadsDlg != null) {
            noadsDlg.dismiss();
        }

        h_2.a builder = new h_2.a(activity);
        final View noadsDlgView = inflate(this, R.layout.noads_dialog, null);
        builder.b(noadsDlgView);

        ((TextView) noadsDlgView.findViewById(R.id.noads_price)).setText(noadsPrice);

        builder.a.c = R.drawable.ic_noads;
        builder.a.e = "Remove Ads";

        noadsDlg = builder.a();

        noadsDlg.show();
    }

    /**
     * Flips playback according to musicPlayer.g(), updates the icon and saves the choice, which
     * onResume and the next launch follow.
     */
    public void turnMusic(View view) {

        if (musicPlayer.g()) {
            musicPlayer.j(false);
            musicToggleImg.setImageResource(R.drawable.ic_music_off);
            musicPlayingFlag = false;
            prefsEditor.putBoolean("musicMPPlayingFlag",false).apply();
        } else {
            musicPlayer.j(true);
            musicToggleImg.setImageResource(R.drawable.ic_music_on);
            musicPlayingFlag = true;
            prefsEditor.putBoolean("musicMPPlayingFlag",true).apply();
        }
    }

    /**
     * The button is disabled so a second tap cannot start another purchase flow; here it is
     * enabled again only when billing is unsupported.
     */
    public void unlockStrikesNow(View view) {
        unlockStrikesBtn = ((Button) view);
        unlockStrikesBtn.setEnabled(false);
        if (billingSupported) {
            billingProcessor.l(activity,
                    "com.apps.example.taekwondokicks.paidstrikes");
        } else {
            unlockStrikesBtn.setEnabled(true);
            Toast.makeText(MainActivity.this, "Device doesn't support In-app Billing",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Switches between all strikes and favorites only. Favorites mode collapses the category
     * buttons, expands all three lists and shows only favorite rows among the unlocked ones, so
     * favorites among locked advanced strikes stay hidden. Going back restores the buttons, shows
     * every unlocked row and reapplies each category's open state.
     */
    public void openFavoriteStrikes(View view) {

        if (showAllStrikes) {
            invisibleList(basicBtn);
            invisibleList(jumpBtn);
            invisibleList(advancedBtn);

            visibleList(basicLinear);
            visibleList(jumpLinear);
            visibleList(advancedLinear);

            // Only the first unlockedCount rows are touched; locked rows keep the zero height set
            // in onCreate.
            for (int i = 0; i < unlockedCount; i++) {
                if (strikes.get(i).favorite) {
                    visibleList(findViewById(strikes.get(i).itemId));
                } else {
                    invisibleList(findViewById(strikes.get(i).itemId));
                }
            }

            ((Button) view).setText("All Strikes");
            ((Button) view).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_all_strikes, 0, 0, 0);
            invisibleList(howtolevelTextView);
            invisibleList(freeXpBtn);
            invisibleList(paidstrikesBtn);

            showAllStrikes = false;
        } else {
            // All three buttons get the basic button's saved params back.
            basicBtn.setLayoutParams(basicBtnParams);
            jumpBtn.setLayoutParams(basicBtnParams);
            advancedBtn.setLayoutParams(basicBtnParams);

            for (int i = 0; i < unlockedCount; i++) {
                visibleList(findViewById(strikes.get(i).itemId));
            }

            // Passing the negated flag makes toggleCategory redo the current state: with basicOpen
            // true it receives false and opens the list again, and its result is ignored so
            // basicOpen stays true.
            toggleCategory("basic",!basicOpen,
                    basicBtn,
                    basicLinear,false);
            toggleCategory("jump",!jumpOpen,
                    jumpBtn
                    ,
                    jumpLinear,false);
            toggleCategory("advanced",!advancedOpen,
                    advancedBtn
                    ,
                    advancedLinear,false);

            ((Button) view).setText("Favorite Strikes");
            ((Button) view).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_favorite, 0, 0, 0);

            showAllStrikes = true;
        }
    }

    /**
     * Starts a ShareRewardTimer with 5000 ms, 1000 ms ticks, 360, shareTime, the "share" key and
     * 0.2, then opens a share chooser with the store link. strikeTimerActive is set false first so
     * onPause, which runs when the chooser covers the screen, does not cancel this timer.
     */
    public void shareGo(View view) {
        long shareAwardTime = 5;

        if (strikeTimer != null) {
            strikeTimer.cancel();
        }
        strikeTimerActive =false;
        strikeTimer=new ShareRewardTimer(MainActivity.this,
                shareAwardTime * 1000,
                1000,
                360,
                shareTime,
                "share",0.2f).start();

        launchIntent = new Intent(android.content.Intent.ACTION_SEND);
        launchIntent.setType("text/plain");
        launchIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName());

        startActivity(Intent.createChooser(launchIntent, "Share \"" + getResources()
                .getString(R.string.app_name) + "\" Via :"));
    }

    /**
     * At most three rewarded videos a day, counted in adVideoXpCount and reset by
     * scheduleNextReward; without a loaded ad only a toast is shown.
     */
    public void openFreeXp(View view) {
        if (adVideoXpCount < 3) {
            RewardedAd rewardedAd = AdsManager.rewardedAd;
            if (rewardedAd != null) {
                rewardedAd.show(this, new RewardEarnedListener(this));
            } else {
                Toast.makeText(activity, "No Videos Available", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * launchingOtherActivity keeps music going through onPause; unlike dailyGo, instance is left
     * set.
     */
    public void moreAppsGo(View view) {
        launchingOtherActivity =true;
        startActivity(moreAppsIntent);
        finish();
    }

    /**
     * Finds the strike whose itemId equals the tapped row's id and makes it current: highlights
     * the row, may show an interstitial, pays the 3-minute open reward, restarts the 60-second
     * watch timer and loads the video and text. A view whose id matches no strike does nothing.
     */
    public void selectedStrike(View view) {
        for (int i = 0; i < strikes.size(); i++) {
            if (view.getId() == strikes.get(i).itemId) {
                // The previous row gets its normal background and white text back before the new
                // one is marked.
                if (selectedStrikeView != null) {
                    selectedStrikeView.setBackground(c.h.c.b.h_2.a(getResources(),
                            R.drawable.btn_item_shape, null));

                    ((TextView) selectedStrikeView.findViewById(R.id.strikeTextView))
                            .setTextColor(getResources().getColor(R.color.White));
                }

                view.setBackground(c.h.c.b.h_2.a(getResources(),
                        R.drawable.btn_item_shape_tapped, null));

                ((TextView) view.findViewById(R.id.strikeTextView))
                        .setTextColor(getResources().getColor(R.color.Gray));

                selectedStrikeView = view;

                // interstitialShowing is set before show so the onPause caused by the ad keeps the
                // watch timer running; onResume clears it when AdsManager.interstitialClosed is
                // set.
                if ((AdsManager.interstitialAd != null) && AdsManager.canShowInterstitial) {
                    if (!noAdsPurchased) {
                        AdsManager.interstitialShowing = true;
                        AdsManager.interstitialAd.show(this);
                    }
                }

                // The favorite button, music toggle, banner, spacers and fullscreen button stay
                // hidden until the first strike is chosen after each onCreate.
                if (firstStrikeSelected) {
                    firstStrikeSelected = false;
                    favBtn.setVisibility(View.VISIBLE);
                    musicToggleImg.setVisibility(View.VISIBLE);
                    adView.setVisibility(View.VISIBLE);
                    whiteImageSpace.setVisibility(View.VISIBLE);
                    whiteImageSpace2.setVisibility(View.VISIBLE);
                    fullscreenBtn.setVisibility(View.VISIBLE);
                }

                // The favorite button reflects the newly selected strike, which addFavoriteStrike
                // then acts on.
                if (strikes.get(i).favorite) {
                    favBtn.setText(R.string.added_favorite);
                    favBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_favorite, 0);
                } else {
                    favBtn.setText(R.string.add_favorite);
                    favBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_not_favorite, 0);
                }

                long strikeWatchDuration = 60;

                openStrikeTime = refreshTimedReward(3, openStrikeTime, "openStrike", 0.15f);

                if (strikeTimer != null) {
                    strikeTimer.cancel();
                }
                // Marked active so onPause cancels it when the user leaves, except while an
                // interstitial is showing.
                strikeTimerActive =true;
                strikeTimer=new StrikeWatchTimer(MainActivity.this,
                        strikeWatchDuration * 1000,
                        1000, 0.15f).start();

                // selectedIndex is what addFavoriteStrike later toggles.
                selectedIndex = i;

                strikeTitle.setText(strikes.get(i).title);

                descTextView.setText(strikes.get(i).description);

                drawerLayout.c(false);

                strikeVideoView.setVideoPath(videoBaseUri+strikes.get(i).videoResId);
                strikeVideoView.start();

                // Delayed by 100 ms so the new description is laid out before scrolling to its
                // top.
                descScrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        descScrollView.fullScroll(ScrollView.FOCUS_UP);
                    }
                },100);
            }
        }
    }

    /**
     * Same purchase start as unlockStrikesNow, for the no-ads product.
     */
    public void removeAdsNow(View view) {
        removeAdsBtn = ((Button) view);
        removeAdsBtn.setEnabled(false);
        if (billingSupported) {
            billingProcessor.l(activity,
                    "com.apps.example.taekwondokicks.noads");
        } else {
            Toast.makeText(MainActivity.this, "Device doesn't support In-app Billing",
                    Toast.LENGTH_SHORT).show();
            removeAdsBtn.setEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater()
                .inflate(R.menu.custom_action, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles the four menu items, then lets the drawer toggle take the home button; any other
     * item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId=item.getItemId();
if(itemId==R.id.rateBtn)
{
    openRateDialog(null);
}else if(itemId==R.id.restoreBtn)
{
    // Restore walks the product ids held in billingProcessor.e and applies each known id not owned
    // yet, with the same steps as onPurchased; already owned ids are skipped without a toast.
    if (billingSupported) {
        if (billingProcessor.j()) {
            // When both products are already owned nothing needs restoring.
            if (paidStrikesPurchased && noAdsPurchased) {
                Toast.makeText(activity,
                        "All the Purchase were restored",
                        Toast.LENGTH_SHORT).show();
            } else {
                d.c.a.a.a.b_2 ownedIds = billingProcessor.e;
                // The keys are copied into a new list first, so the loop does not iterate the live
                // map.
                for (String id : new ArrayList<>(ownedIds.b.keySet())) {
                    if (id.equals("com.apps.example.taekwondokicks.paidstrikes")) {
                        if (!paidStrikesPurchased) {
                            paidStrikesPurchased = true;
                            prefsEditor.putBoolean("paidstrikesaved", true).apply();
                            updateLevel(0f, paidStrikesPurchased);
                            invisibleList(paidstrikesBtn);
                            dismissPaidstrikesDlg(null);
                            Toast.makeText(activity
                                    , "\"Unlock Strikes\" added",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    if (id.equals("com.apps.example.taekwondokicks.noads")) {
                        if (!noAdsPurchased) {
                            noAdsPurchased = true;

                            adLinear.setLayoutParams(adLinearParams);
                            adView.pause();
                            prefsEditor.putBoolean("noadssaved", true).apply();
                            noadsBtn.setLayoutParams(new LayoutParams(0, 0));
                            dismissNoadsDlg(null);
                            Toast.makeText(activity,
                                    "\"No Ads\" added", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        } else {
            Toast.makeText(activity,
                    "No Purchase to restore",
                    Toast.LENGTH_SHORT).show();
        }
    } else {
        Toast.makeText(activity, "Device doesn't support In-app Billing", Toast.LENGTH_SHORT).show();
    }
}else if(itemId==R.id.shareBtn)
{
    shareGo(null);
}else if(itemId==R.id.policyBtn)
{
    launchIntent = new Intent(Intent.ACTION_VIEW,
            Uri.parse("https://privacy-policy.example/"));

    startActivity(launchIntent);
}

        // the home button toggles the navigation drawer
        if (item.getItemId() == android.R.id.home && drawerToggle.e) {
            drawerToggle.f();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adjusts the layout after FullscreenClick changes orientation. Landscape hides the strike
     * title and gives the description no weight; on phones it also pauses and collapses the
     * banner, sets q on the object from w() with h(false) when q changes, and locks the drawer
     * closed, while portrait undoes each step. The orientation is read from the current resources
     * rather than from config.
     */
    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);

        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            strikeTitle.setLayoutParams(new LayoutParams(0, 0));
        } else {
            LayoutParams textViewLPs = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textViewLPs.gravity = Gravity.CENTER;
            strikeTitle.setLayoutParams(textViewLPs);
        }

        // On tablets the banner and drawer stay as they are in both orientations.
        if (tabletLayout) {
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                descScrollParams.weight = 0;
            } else {
                descScrollParams.weight = 1;
            }
        }

        if (!tabletLayout) {
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                descScrollParams.weight = 0;
                adView.pause();
                adLinear.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
                if (w() != null) {
                    c.b.c.v supportActionBar = (c.b.c.v) w();
                    if (!supportActionBar.q) {
                        supportActionBar.q = true;
                        supportActionBar.h(false);
                    }
                }
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

            } else {
                descScrollParams.weight = 1;
                adView.resume();
                adLinear.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                if (w() != null) {
                    c.b.c.v supportActionBar = (c.b.c.v) w();
                    if (supportActionBar.q) {
                        supportActionBar.q = false;
                        supportActionBar.h(false);
                    }
                }
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
        }

    }

    /**
     * Builds the screen in a fixed order: layout direction and content view, billing, views,
     * banner listener, saved state, the music player on first start, the strike list and its rows,
     * level display, drawer toggle, review request and ad loading. Later steps rely on fields set
     * by earlier ones, e.g. updateLevel needs levelProgressBar, the strike rows and
     * howtolevelTextView, so steps should not be reordered.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Takes the layout direction from an English locale, so the screen stays left-to-right
        // whatever the device language.
        Configuration config = getResources().getConfiguration();
        Locale locale = new Locale("en");
        config.setLayoutDirection(locale);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        setContentView(R.layout.activity_main);

        activity = MainActivity.this;

        strikeTimerActive = false;

        noAdsPurchased = false;

        firstStrikeSelected = true;
        musicPlayingFlag = true;

        if (w() != null) {
            ((c.b.c.v) w()).f(0,ActionBar.DISPLAY_SHOW_HOME);
            ((c.b.c.v) w()).f(0,ActionBar.DISPLAY_SHOW_TITLE);
        }

        moreAppsIntent = new Intent(MainActivity.this, MoreappsActivity.class);
        dailyIntent = new Intent(MainActivity.this, DailyActivity.class);

        FirebaseAnalytics.getInstance(this);

        String base64ExPublicKey=getResources().getString(R.string.EncodedPublicKey);

        // billing is only set up when the Play Store billing service is available
        PackageManager billingPackageManager = activity.getPackageManager();
        Intent billingIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        billingIntent.setPackage("com.android.vending");
        List<ResolveInfo> billingServices = billingPackageManager.queryIntentServices(billingIntent, 0);
        // Without a resolving service billingProcessor stays null and billingSupported false, and
        // each billing action only shows a toast.
        if(billingServices != null && billingServices.size() > 0)
        {
            (billingProcessor =new c_2(MainActivity.this, base64ExPublicKey
                    ,"YOUR_MERCHANT_ID",this)).e();
            billingSupported = true;
        }

        ((NavigationView)findViewById(R.id.navigationView)).setItemIconTintList(null);

        basicBtn=findViewById(R.id.basicBtn);
        jumpBtn=findViewById(R.id.jumpBtn);
        advancedBtn=findViewById(R.id.advancedBtn);

        basicBtnParams=((LayoutParams)basicBtn.getLayoutParams());

        basicLinear=findViewById(R.id.basicLinear);
        jumpLinear=findViewById(R.id.jumpLinear);
        advancedLinear=findViewById(R.id.advancedLinear);

        // customNav holds lvlTxtView and levelProgressBar; it is inflated detached here and handed
        // to w() further down.
        View customNav = inflate(this, R.layout.custom_actionbar, null);

        strikeTitle = findViewById(R.id.strikeTitle);
        lvlTxtView=customNav.findViewById(R.id.lvlTxtView);
        levelProgressBar=customNav.findViewById(R.id.lvlProgBar);

        adView=findViewById(R.id.adView);

        whiteImageSpace=findViewById(R.id.whiteImageSpace);
        whiteImageSpace2=findViewById(R.id.whiteImageSpace2);

        adLinear=findViewById(R.id.adLinear);

        fullscreenBtn=findViewById(R.id.fullscreenBtn);

        strikeVideoView=findViewById(R.id.strikeVideoView);

        navigationScrollView=findViewById(R.id.navigationScrollView);

        musicToggleImg=findViewById(R.id.musicTurnImgView);

        strikeVideoView.setOnCompletionListener(new VideoCompletionListener(this));

        descTextView = findViewById(R.id.descTextView);

        favBtn=findViewById(R.id.favBtn);

        ((c.b.c.v) w()).e.t(customNav);
        ((c.b.c.v) w()).f(ActionBar.DISPLAY_SHOW_CUSTOM,ActionBar.DISPLAY_SHOW_CUSTOM);

        descScrollView=findViewById(R.id.descScrollView);
        descScrollParams =(LayoutParams)descScrollView.getLayoutParams();

        LayoutParams textViewLPs = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textViewLPs.gravity = Gravity.CENTER;
        textViewLPs.topMargin=(int) (20 * getApplicationContext().getResources().getDisplayMetrics().density);
        textViewLPs.bottomMargin = textViewLPs.topMargin;

        // WRAP_CONTENT width with zero height: assigning it collapses the banner strip.
        adLinearParams = new LayoutParams(LayoutParams.WRAP_CONTENT, 0);
        adLinearParams.gravity = Gravity.CENTER;

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The banner reloads after it closes, unless ads were bought.
                if(!noAdsPurchased)
                {
                    adView.loadAd(new AdRequest.Builder().build());
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Removing first keeps at most one retry queued on AdsManager.handler.
                AdsManager.handler.removeCallbacks(adRetryRunnable);
                AdsManager.handler.postDelayed(adRetryRunnable, 5000);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setBackgroundColor(Color.BLACK);
            }
        });


        prefs=activity.getSharedPreferences("Saves",Context.MODE_PRIVATE);
        prefsEditor=prefs.edit();

        // Defaults cover a first run: level 1, reward times 0 so each timed reward pays at once,
        // exit count 80, music on.
        userLevel=prefs.getFloat("userLevel",1f);

        long openAppTime=prefs.getLong("openApp",0);
        openStrikeTime=prefs.getLong("openStrike",0);
        favoriteStrikeTime=prefs.getLong("favoriteStrike",0);
        shareTime=prefs.getLong("share",0);

        noAdsPurchased =prefs.getBoolean("noadssaved",false);
        paidStrikesPurchased =prefs.getBoolean("paidstrikesaved",false);

        adVideoXpCount=prefs.getInt("adVideoXpNum",0);
        lastRewardBootTime =prefs.getLong("lastRewardTimeBoot",0);
        lastRewardSystemTime =prefs.getLong("lastRewardTimeSystem",0);
        tillNextReward=prefs.getLong("tillNextReward",0);

        exitRateCount=prefs.getInt("exitratenumber",80);

        musicPlayingFlag=prefs.getBoolean("musicMPPlayingFlag",true);

        // The player is static and built once per process start; the firstStart block at the end
        // of onCreate clears the flag, so this check and that one see the same value.
        if (AdsManager.firstStart) {

            p0.b_2 playerBuilder = new p0.b_2(this);
            c.t.b.a.w0.a.h(!playerBuilder.i);
            playerBuilder.i = true;
            Context builderContext = playerBuilder.a;
            d.f.b.b.v renderersFactory = playerBuilder.b;
            d.f.b.b.b1.h_2 trackSelector = playerBuilder.d_5;
            d.f.b.b.t loadControl = playerBuilder.e;
            f_2 bandwidthMeter = playerBuilder.f;
            d.f.b.b.s0.a analyticsCollector = playerBuilder.g;
            d.f.b.b.e1.e_2 clock = playerBuilder.c;
            Looper looper = playerBuilder.h;
            musicPlayer = new p0(builderContext, renderersFactory, trackSelector, loadControl,
                    bandwidthMeter, analyticsCollector, clock, looper);

            String applicationName=getString(R.string.app_name);
            // The version part of the user agent falls back to "?" when the package lookup fails.
            String applicationVersion = "?";
            try {
                String packageName = getPackageName();
                applicationVersion = getPackageManager().getPackageInfo(packageName, 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
            }

            String userAgent =applicationName + "/" + applicationVersion + " (Linux;Android " + Build.VERSION.RELEASE
                    + ") " + "ExoPlayerLib/" + "2.11.3";

            q mediaDataSourceFactory =new q(this,userAgent);
            d.f.b.b.w0.f_2 extractorsFactory = new d.f.b.b.w0.f_2();
            d.f.b.b.v0.e_2<d.f.b.b.v0.g_2> drmSessionManager = d.f.b.b.v0.e_2.a_4;
            d.f.b.b.d1.t loadErrorPolicy = new d.f.b.b.d1.t();

            // Background music comes from the bundled raw resource mainmusic.
            Uri mediaUri= RawResourceDataSource.buildRawResourceUri(R.raw.mainmusic);

            k mediaSource=new d.f.b.b.z0.s(mediaUri,mediaDataSourceFactory,extractorsFactory,
                    drmSessionManager,loadErrorPolicy,
                    null,1048576,null);

            // prepare the player with the looping background music
            p0 player = musicPlayer;
            player.l();
            p previousSource = player.w;
            if (previousSource != null) {
                previousSource.d(player.m);
                d.f.b.b.s0.a collector = player.m;
                for (d.f.b.b.s0.a.a_2 periodInfo : new ArrayList<d.f.b.b.s0.a.a_2>(collector.d_5.a)) {
                    collector.H(periodInfo.c, periodInfo.a);
                }
            }
            player.w = mediaSource;
            mediaSource.g(player.d_5, player.m);
            d.f.b.b.p audioFocusManager = player.o_2;
            boolean playWhenReady = player.K();
            int playerCommand;
            if (playWhenReady) {
                if (audioFocusManager.d_5 != 0) {
                    audioFocusManager.a(true);
                }
                playerCommand = 1;
            } else {
                playerCommand = -1;
            }
            player.k(player.K(), playerCommand);
            y playerImpl = player.c_4;
            g0 playbackInfo = playerImpl.i(true, true, true, 2);
            playerImpl.o = true;
            playerImpl.n++;
            playerImpl.f.g.a.obtainMessage(0, 1, 1, mediaSource).sendToTarget();
            playerImpl.o(playbackInfo, false, 4, 1, false);

            // repeat mode: one
            p0 repeatPlayer = musicPlayer;
            repeatPlayer.l();
            y repeatImpl = repeatPlayer.c_4;
            // The repeat-mode message is only sent when the stored mode differs from 1.
            if (repeatImpl.m != 1) {
                repeatImpl.m = 1;
                repeatImpl.f.g.a.obtainMessage(12, 1, 0).sendToTarget();
                repeatImpl.l(new l(1));
            }
        }

        if (musicPlayingFlag) {
            musicToggleImg.setImageResource(R.drawable.ic_music_on);
        } else {
            musicToggleImg.setImageResource(R.drawable.ic_music_off);
        }



        // lastRewardBootTime 0 means no reward day has started yet (first run, or after onResume
        // zeroed the clock), so one starts now.
        if (lastRewardBootTime == 0) {
            scheduleNextReward();
        }

        adRetryRunnable=new AdRetryRunnable(this);

        videoBaseUri="android.resource://"+getPackageName()+"/";

        drawerLayout=findViewById(R.id.drawerLayout);

        // The anonymous subclass overrides a and b so each also records drawerOpened, true in a
        // and false in b.
        drawerToggle =new c.b.c.b_2(MainActivity.this,drawerLayout,
                R.string.open,
                R.string.close){

            @Override
            public void a(View view) {
                drawerOpened =true;
                e(1.0F);
                if(e) {
                    int id = g;
                    a_4.e(id);
                }
            }

            @Override
            public void b(View view) {
                drawerOpened =false;
                e(0.0F);
                if(e) {
                    int id = f;
                    a_4.e(id);
                }
            }
        };


        noadsBtn = findViewById(R.id.noadsBtn);

        // With no-ads bought the banner is never requested and both its strip and the no-ads
        // button are collapsed.
        if (!noAdsPurchased) {
            adView.loadAd(new AdRequest.Builder().build());
        } else {
            adLinear.setLayoutParams(adLinearParams);
            noadsBtn.setLayoutParams(new LayoutParams(0, 0));
        }

        String itemTittle="";
        String itemDesc="";
        Strike currentStrike;

        // Strikes are added in display and index order: 19 basic, 8 jump, then 10 advanced
        // starting at index 27.
        itemTittle=getString(R.string.front_kick_title);
        itemDesc= getString(R.string.frontkick_desc);
        currentStrike=new Strike(itemTittle,
                R.id.frontKick_item,
                itemDesc,
                R.raw.frontkick,"basic");
        strikes.add(currentStrike);


        itemTittle=getString(R.string.front_thrust_kick_title);
        itemDesc= getString(R.string.frontthrustkick_desc);
        currentStrike=new Strike(itemTittle,
                R.id.frontthrustKick_item,
                itemDesc,
                R.raw.frontthrustkick,"basic");
        strikes.add(currentStrike);

        itemTittle=getString(R.string.front_snap_kick_title);
        itemDesc= getString(R.string.frontsnapkick_desc);
        currentStrike=new Strike(itemTittle,
                R.id.frontsnapKick_item,
                itemDesc,
                R.raw.frontsnapkick,"basic");
        strikes.add(currentStrike);

        itemTittle=getString(R.string.slide_front_kick_title);
        itemDesc= getString(R.string.slidefrontkick_desc);
        currentStrike=new Strike(itemTittle,
                R.id.slidefrontKick_item,
                itemDesc,
                R.raw.slidefrontkick,"basic");
        strikes.add(currentStrike);

        itemTittle=getString(R.string.round_kick_title);
        itemDesc= getString(R.string.roundkick_desc);
        currentStrike=new Strike(itemTittle,
                R.id.roundKick_item,
                itemDesc,
                R.raw.roundkick,"basic");
        strikes.add(currentStrike);

        itemTittle=getString(R.string.downward_round_kick_title);
        itemDesc= getString(R.string.downwardroundkick_desc);
        currentStrike=new Strike(itemTittle,
                R.id.downwardroundKick_item,
                itemDesc,
                R.raw.downwardroundkick,"basic");
        strikes.add(currentStrike);

        itemTittle=getString(R.string.double_round_kick_title);
        itemDesc= getString(R.string.doubleroundkick_desc);
        currentStrike=new Strike(itemTittle,
                R.id.doubleroundKick_item,
                itemDesc,
                R.raw.doubleroundkick,"basic");
        strikes.add(currentStrike);

        itemTittle=getString(R.string.slide_round_kick_title);
        itemDesc= getString(R.string.slideroundkick_desc);
        currentStrike=new Strike(itemTittle,
                R.id.slideroundKick_item,
                itemDesc,
                R.raw.slideroundkick,"basic");
        strikes.add(currentStrike);

        itemTittle=getString(R.string.spin_round_kick_title);
        itemDesc= getString(R.string.spinroundkick_desc);
        currentStrike=new Strike(itemTittle,
                R.id.spinroundKick_item,
                itemDesc,
                R.raw.spinroundkick,"basic");
        strikes.add(currentStrike);

        itemTittle=getString(R.string.side_kick_title);
        itemDesc= getString(R.string.sidekick_desc);
        currentStrike=new Strike(itemTittle,
                R.id.sideKick_item,
                itemDesc,
                R.raw.sidekick,"basic");
        strikes.add(currentStrike);

        itemTittle=getString(R.string.side_thrust_kick_title);
        itemDesc= getString(R.string.sidethrustkick_desc);
        currentStrike=new Strike(itemTittle,
                R.id.sidethrustKick_item,
                itemDesc,
                R.raw.sidethrustkick,"basic");
        strikes.add(currentStrike);

        itemTittle=getString(R.string.side_snap_kick_title);
        itemDesc= getString(R.string.sidesnapkick_desc);
        currentStrike=new Strike(itemTittle,
                R.id.sidesnapKick_item,
                itemDesc,
                R.raw.sidesnapkick,"basic");
        strikes.add(currentStrike);

        itemTittle=getString(R.string.step_side_kick_title);
        itemDesc= getString(R.string.stepsidekick_desc);
        currentStrike=new Strike(itemTittle,
                R.id.stepsideKick_item,
                itemDesc,
                R.raw.stepsidekick,"basic");
        strikes.add(currentStrike);

        itemTittle=getString(R.string.axe_kick_title);
        itemDesc= getString(R.string.axekick_desc);
        currentStrike=new Strike(itemTittle,
                R.id.axeKick_item,
                itemDesc,
                R.raw.axekick,"basic");
        strikes.add(currentStrike);

        itemTittle=getString(R.string.push_kick_title);
        itemDesc= getString(R.string.pushkick_desc);
        currentStrike=new Strike(itemTittle,
                R.id.pushKick_item,
                itemDesc,
                R.raw.pushkick,"basic");
        strikes.add(currentStrike);

        itemTittle=getString(R.string.hook_kick_title);
        itemDesc= getString(R.string.hookkick_desc);
        currentStrike=new Strike(itemTittle,
                R.id.hookKick_item,
                itemDesc,
                R.raw.hookkick,"basic");
        strikes.add(currentStrike);

        itemTittle=getString(R.string.twist_kick_title);
        itemDesc= getString(R.string.twistkick_desc);
        currentStrike=new Strike(itemTittle,
                R.id.twistKick_item,
                itemDesc,
                R.raw.twistkick,"basic");
        strikes.add(currentStrike);

        itemTittle=getString(R.string.back_kick_title);
        itemDesc= getString(R.string.backkick_desc);
        currentStrike=new Strike(itemTittle,
                R.id.backKick_item,
                itemDesc,
                R.raw.backkick,"basic");
        strikes.add(currentStrike);

        itemTittle=getString(R.string.back_thrust_title);
        itemDesc= getString(R.string.backthrustkick_desc);
        currentStrike=new Strike(itemTittle,
                R.id.backthrustKick_item,
                itemDesc,
                R.raw.backthrustkick,"basic");
        strikes.add(currentStrike);


        itemTittle=getString(R.string.jump_front_kick_title);
        itemDesc= getString(R.string.jumpfrontkick_desc);
        currentStrike=new Strike(itemTittle,
                R.id.jumpfrontkKick_item,
                itemDesc,
                R.raw.jumpfrontkick,"jump");
        strikes.add(currentStrike);

        itemTittle=getString(R.string.jump_double_front_kick_title);
        itemDesc= getString(R.string.jumpdoublefrontkick_desc);
        currentStrike=new Strike(itemTittle,
                R.id.jumpdoublefrontKick_item,
                itemDesc,
                R.raw.jumpdoublefrontkick,"jump");
        strikes.add(currentStrike);

        itemTittle=getString(R.string.jump_round_kick_title);
        itemDesc= getString(R.string.jumproundkick_desc);
        currentStrike=new Strike(itemTittle,
                R.id.jumproundKick_item,
                itemDesc,
                R.raw.jumproundkick,"jump");
        strikes.add(currentStrike);

        itemTittle=getString(R.string.jump_double_round_kick_title);
        itemDesc= getString(R.string.jumpdoubleroundkick_desc);
        currentStrike=new Strike(itemTittle,
                R.id.jumpdoubleroundKick_item,
                itemDesc,
                R.raw.jumpdoubleroundkick,"jump");
        strikes.add(currentStrike);

        itemTittle=getString(R.string.jump_side_kick_title);
        itemDesc= getString(R.string.jumpsidekick_desc);
        currentStrike=new Strike(itemTittle,
                R.id.jumpsideKick_item,
                itemDesc,
                R.raw.jumpsidekick,"jump");
        strikes.add(currentStrike);

        itemTittle=getString(R.string.jump_axe_kick_title);
        itemDesc= getString(R.string.jumpaxekick_desc);
        currentStrike=new Strike(itemTittle,
                R.id.jumpaxeKick_item,
                itemDesc,
                R.raw.jumpaxekick,"jump");
        strikes.add(currentStrike);

        itemTittle=getString(R.string.jump_push_kick_title);
        itemDesc= getString(R.string.jumppushkick_desc);
        currentStrike=new Strike(itemTittle,
                R.id.jumppushKick_item,
                itemDesc,
                R.raw.jumppushkick,"jump");
        strikes.add(currentStrike);

        itemTittle=getString(R.string.jump_back_kick_title);
        itemDesc= getString(R.string.jumpbackkick_desc);
        currentStrike=new Strike(itemTittle,
                R.id.jumpbackKick_item,
                itemDesc,
                R.raw.jumpbackkick,"jump");
        strikes.add(currentStrike);


        // Index 27, the first advanced strike, shown by updateLevel from level 2.
        itemTittle=getString(R.string.spin_axe_kick_title);
        itemDesc= getString(R.string.spinaxekick_desc);
        currentStrike=new Strike(itemTittle,
                R.id.spinaxeKick_item,
                itemDesc,
                R.raw.spinaxekick,"advanced");
        strikes.add(currentStrike);

        itemTittle=getString(R.string.jump_spin_axe_kick_title);
        itemDesc= getString(R.string.jumpspinaxekick_desc);
        currentStrike=new Strike(itemTittle,
                R.id.jumpspinaxeKick_item,
                itemDesc,
                R.raw.jumpspinaxekick,"advanced");
        strikes.add(currentStrike);

        itemTittle=getString(R.string.spin_hook_kick_title);
        itemDesc= getString(R.string.spinhookkick_desc);
        currentStrike=new Strike(itemTittle,
                R.id.spinhookKick_item,
                itemDesc,
                R.raw.spinhookkick,"advanced");
        strikes.add(currentStrike);

        itemTittle=getString(R.string.jump_spin_hook_kick_title);
        itemDesc= getString(R.string.jumpspinhookkick_desc);
        currentStrike=new Strike(itemTittle,
                R.id.jumpspinhookKick_item,
                itemDesc,
                R.raw.jumpspinhookkick,"advanced");
        strikes.add(currentStrike);

        itemTittle=getString(R.string.double_360_kick_title);
        itemDesc= getString(R.string.double360kick_desc);
        currentStrike=new Strike(itemTittle,
                R.id.double360Kick_item,
                itemDesc,
                R.raw.double360kick,"advanced");
        strikes.add(currentStrike);

        itemTittle=getString(R.string.tornado_kick_title);
        itemDesc= getString(R.string.tornado_desc);
        currentStrike=new Strike(itemTittle,
                R.id.tornadoKick_item,
                itemDesc,
                R.raw.tornadokick,"advanced");
        strikes.add(currentStrike);

        itemTittle=getString(R.string._540_kick_title);
        itemDesc= getString(R.string._540kick_desc);
        currentStrike=new Strike(itemTittle,
                R.id._540Kick_item,
                itemDesc,
                R.raw._540kick,"advanced");
        strikes.add(currentStrike);

        itemTittle=getString(R.string._720_kick_title);
        itemDesc= getString(R.string._720kick_desc);
        currentStrike=new Strike(itemTittle,
                R.id._720Kick_item,
                itemDesc,
                R.raw._720kick,"advanced");
        strikes.add(currentStrike);

        itemTittle=getString(R.string.butterfly_kick_title);
        itemDesc= getString(R.string.butterflykick_desc);
        currentStrike=new Strike(itemTittle,
                R.id.butterflyKick_item,
                itemDesc,
                R.raw.butterflykick,"advanced");
        strikes.add(currentStrike);

        itemTittle=getString(R.string.butterfly_twist_kick_title);
        itemDesc= getString(R.string.butterflytwistkick_desc);
        currentStrike=new Strike(itemTittle,
                R.id.butterflytwistKick_item,
                itemDesc,
                R.raw.butterflytwistkick,"advanced");
        strikes.add(currentStrike);

        String strikeFavoriteStr="";
        int i=0;
        // Each row is inflated, given the strike's itemId as its id so findViewById(itemId) and
        // selectedStrike can find it, added to its category list, and its favorite flag is read
        // from "FavoriteList_<index>".
        for (Strike strike : strikes) {

            View v = inflate(this, R.layout.strike_item, null);

            ((TextView) v.findViewById(R.id.strikeTextView)).setText(strike.title);

            v.findViewById(R.id.strikeItemId).setId(strike.itemId);

            // Only these three category strings attach a row to a list.
            switch (strike.category){
                case "basic":
                    basicLinear.addView(v);
                    break;
                case "jump":
                    jumpLinear.addView(v);
                    break;
                case "advanced":
                    advancedLinear.addView(v);
                    break;
            }

            // All three lists start collapsed; toggleCategory opens them.
            invisibleList(basicLinear);
            invisibleList(jumpLinear);
            invisibleList(advancedLinear);

            strikeFavoriteStr = "FavoriteList_" + i;
            strike.favoriteKey = strikeFavoriteStr;
            strike.favorite = prefs.getBoolean(strikeFavoriteStr, false);
            i++;
        }

        howtolevelTextView=findViewById(R.id.howtolevelTextView);

        freeXpBtn =findViewById(R.id.freeXpBtn);

        paidstrikesBtn=findViewById(R.id.paidstrikesBtn);

        // Saved before hiding, since invisibleList replaces the params and toggleCategory puts
        // these back.
        howtolevelParams = ((LayoutParams)howtolevelTextView.getLayoutParams());
        freeXpParams = ((LayoutParams)freeXpBtn.getLayoutParams());
        paidstrikesParams = ((LayoutParams)paidstrikesBtn.getLayoutParams());

        invisibleList(howtolevelTextView);
        invisibleList(freeXpBtn);
        invisibleList(paidstrikesBtn);

        // Every advanced row is hidden up front; updateLevel then shows the unlocked part.
        for (int i2 = 27; i2 < strikes.size(); i2++) {
            invisibleList(findViewById(strikes.get(i2).itemId));
        }

        // Favorite rows get their heart icon whether or not they are unlocked yet.
        for (int i3 = 0; i3 < strikes.size(); i3++) {
            if (strikes.get(i3).favorite) {
                TextView strikeTextView = findViewById(strikes.get(i3).itemId).findViewById(R.id.strikeTextView);
                strikeTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_favorite, 0);
            }
        }

        // Applies the saved level without adding any, setting unlockedCount and the labels.
        updateLevel(0f, paidStrikesPurchased);

        // Daily app-open reward of 0.2, paid when the saved "openApp" time has passed.
        openAppTime=refreshTimedReward(24*60,openAppTime,"openApp",0.2f);

        // register the drawer toggle as a drawer listener
        DrawerLayout listenerLayout = drawerLayout;
        c.b.c.b_2 listener = drawerToggle;
        // The drawer's listener list t is created on first use, then the toggle is appended.
        if (listener != null) {
            if (listenerLayout.t == null) {
                listenerLayout.t = new ArrayList<>();
            }
            listenerLayout.t.add(listener);
        }

        // sync the drawer indicator with the current drawer state
        c.b.c.b_2 toggle = drawerToggle;
        DrawerLayout toggleLayout = toggle.b;
        View startDrawer = toggleLayout.d(Gravity.START);
        if (startDrawer != null ? toggleLayout.m(startDrawer) : false) {
            toggle.e(1.0F);
        } else {
            toggle.e(0.0F);
        }
        if (toggle.e) {
            d_2 arrowDrawable = toggle.c;
            DrawerLayout indicatorLayout = toggle.b;
            View indicatorDrawer = indicatorLayout.d(Gravity.START);
            int contentDescRes = (indicatorDrawer != null ? indicatorLayout.m(indicatorDrawer) : false) ? toggle.g : toggle.f;
            // The warning is logged at most once, since h is set right after.
            if (!toggle.h && !toggle.a_4.a()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.h = true;
            }
            toggle.a_4.c(arrowDrawable, contentDescRes);
        }

        // Only the tablet variant of activity_main contains this id.
        tabletLayout = findViewById(R.id.activity_main_tablet) != null;

        drawerLayout.q(Gravity.START);

        w().c(true);

        // The screen starts locked to portrait; FullscreenClick switches between this and
        // landscape.
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        PackageManager reviewPackageManager = getPackageManager();
        String packageName = getPackageName();
        // Passes PlayCoreDialogWrapperActivity with COMPONENT_ENABLED_STATE_ENABLED, the activity
        // exitApp starts for the review flow.
        d.f.b.d.a.H0(reviewPackageManager,
                new ComponentName(packageName, "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED);

        // Falls back to the activity itself when there is no application context.
        Context appCtx = getApplicationContext();
        if (appCtx == null) {
            appCtx = MainActivity.this;
        }

        d.f.b.e.a.e.e_2 reviewService = new d.f.b.e.a.e.e_2(appCtx);
        d.f.b.e.a.e.e_2 service = (reviewManager = new d.f.b.e.a.e.a(reviewService)).a;

        // request the review info in advance for the exit flow
        d.f.b.e.a.e.e_2.c.b(4, "requestInAppReview (%s)", new Object[]{service.b});
        n requestSource = new n<>();
        service.a.a(new d.f.b.e.a.e.c_2(service, requestSource, requestSource));
        d.f.b.e.a.g.r request = requestSource.a;
        ReviewInfoListener reviewInfoListener = new ReviewInfoListener(this);
        Executor executor = e_2.a;
        request.b.a(new g_2<>(executor, reviewInfoListener));
        request.c();

        // From here other code can reach this activity through the static instance.
        instance=this;

        // An interstitial is requested again only when the last request is more than 3600000 ms
        // (one hour) old, and at once when none was requested; both paths skip users with no-ads.
        if(AdsManager.interstitialRequested)
        {
            if(AdsManager.interstitialLoadTime != 0)
            {
                long currentTime=new Date().getTime();
                if(currentTime-AdsManager.interstitialLoadTime >3600000 )
                {
                    AdsManager.interstitialLoadTime = 0;
                    if (!noAdsPurchased) {
                        AdsManager.loadInterstitial(this);
                    }
                }
            }
        }else if (!noAdsPurchased) {
            AdsManager.loadInterstitial(this);
        }

        // Rewarded ads follow the same pattern through AdsManager.hoursPassed and are skipped
        // after the paid-strikes purchase or once 3 videos were watched today.
        if(AdsManager.rewardedRequested)
        {
            if(AdsManager.rewardedLoadTime != 0 && AdsManager.hoursPassed(1,AdsManager.rewardedLoadTime))
            {
                if (!paidStrikesPurchased && adVideoXpCount != 3) {
                    AdsManager.loadRewarded(this);
                }
            }
        }else if (!paidStrikesPurchased && adVideoXpCount != 3) {
            AdsManager.loadRewarded(this);
        }

        // While strikes stay locked, freeXpBtn shows what the next video pays: 20%, 25% or 30% for
        // counts 0 to 2, and a closed state at 3; its background shows whether a rewarded ad is
        // already loaded.
        if(userLevel < 11 && !paidStrikesPurchased)
        {
            if(AdsManager.rewardedAd != null)
                freeXpBtn.setBackground(c.h.c.b.h_2.a(getResources(),
                        R.drawable.btn_ad_shape, null));

            else freeXpBtn.setBackground(c.h.c.b.h_2.a(getResources(),
                    R.drawable.btn_ad_shape_tapped, null));

            if(adVideoXpCount == 0)
            {
                freeXpBtn.setText("Watch Ad Video to Get 20% Level");
            }else if(adVideoXpCount == 1)
            {
                freeXpBtn.setText("Watch Ad Video to Get 25% Level");
            }else if(adVideoXpCount == 2)
            {
                freeXpBtn.setText("Watch Ad Video to Get 30% Level");
            }else if(adVideoXpCount == 3)
            {
                freeXpBtn.setText("Come Tomorrow For More");
                freeXpBtn.setBackground(c.h.c.b.h_2.a(getResources(),
                        R.drawable.btn_ad_shape_tapped, null));
            }

        }

        // First-start setup of the shared AdsManager state; clearing firstStart last keeps the
        // music block above and this block to one run until releaseResources sets it back.
        if(AdsManager.firstStart)
        {
            AdsManager.handler = new Handler();
            AdsManager.canShowInterstitial = true;
            AdsManager.interstitialClosed=false;

            AdsManager.interstitialTask = InterstitialTask.INSTANCE;
            AdsManager.rewardedTask = RewardedTask.INSTANCE;
            AdsManager.cooldownTask = CooldownTask.INSTANCE;


            AdsManager.firstStart =false;
        }
    }

    /**
     * Handles request code 32459 itself: valid results are recorded through billingProcessor and
     * reported to onPurchased. Other codes, and 32459 with null data, go to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        c_2 processor = billingProcessor;
        boolean handled = false;
        // purchase flow result of the billing processor
        if (requestCode == 32459) {
            if (data == null) {
                Log.e("iabv3", "handleActivityResult: data is null!");
            } else {
                int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
                Log.d("iabv3", String.format("resultCode = %d, responseCode = %d",
                        resultCode, responseCode));
                // With RESULT_OK and a response code of 0 the purchase data is read; any other
                // combination is handed to the processor as an error.
                if (resultCode == Activity.RESULT_OK && responseCode == 0) {
                    String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                    String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
                    try {
                        JSONObject purchase = new JSONObject(purchaseData);
                        String productId = purchase.getString("productId");
                        boolean verified = false;
                        try {
                            // An empty stored key or a throwing c.v.a.G0 check leaves verified
                            // false, which is reported through m with code 102.
                            if (!TextUtils.isEmpty(processor.d_5)
                                    && c.v.a.G0(productId, processor.d_5, purchaseData, dataSignature)) {
                                verified = true;
                            }
                        } catch (Exception e) {
                        }
                        if (verified) {
                            String lastPurchaseType = processor.c(processor.b() + ".purchase.last.v2_6", null);
                            // Evaluated as (A && B) || C: a stored last type starting with "subs",
                            // or an autoRenewing field, marks a subscription and chooses
                            // processor.f over processor.e for storing the purchase.
                            boolean subscription = !TextUtils.isEmpty(lastPurchaseType) && lastPurchaseType.startsWith("subs")
                                    || purchase.has("autoRenewing");
                            (subscription ? processor.f : processor.e).i(productId, purchaseData, dataSignature);
                            c_2.c_3 purchaseHandler = processor.g;
                            if (purchaseHandler != null) {
                                TransactionDetails details = new TransactionDetails(new PurchaseInfo(purchaseData,
                                        dataSignature));
                                ((MainActivity) purchaseHandler).onPurchased(productId, details);
                            }
                        } else {
                            Log.e("iabv3", "Public key signature doesn't match!");
                            processor.m(102, null);
                        }
                    } catch (Exception e) {
                        Log.e("iabv3", "Error in handleActivityResult", e);
                        processor.m(110, e);
                    }
                    // Runs after both the verified and the failing path of an OK result.
                    processor.n(null);
                } else {
                    // A cancelled or failed flow hands its response code to the processor.
                    processor.m(responseCode, null);
                }
                handled = true;
            }
        }
        if (!handled) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Back first leaves phone fullscreen, then drawerOpened picks which drawer call runs; it never
     * finishes the activity, because exiting is left to a long press of back, which calls exitApp.
     */
    @Override
    public void onBackPressed() {
        if (fullscreen && !tabletLayout) {
            FullscreenClick(fullscreenBtn);
        } else if (drawerOpened) {
            drawerLayout.c(false);
        } else {
            drawerLayout.q(Gravity.START);
        }
    }

    /**
     * Unbinds billingProcessor's connection when the processor exists and i() is true, logging and
     * ignoring unbind errors, before the normal teardown.
     */
    @Override
    public void onDestroy() {
        c_2 processor = billingProcessor;
        if (processor != null && processor.i()) {
            ServiceConnection connection = processor.i;
            if (connection != null) {
                try {
                    processor.a_4.unbindService(connection);
                } catch (Exception e) {
                    Log.e("iabv3", "Error in release", e);
                }
                processor.b = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitApp(null);
            return true;
        }
        return super.onKeyLongPress(keyCode, event);
    }

    /**
     * Tears down process-wide state before the app closes: pending AdsManager callbacks and tasks,
     * the static music player, and instance. Request flags are cleared when no ad is held so the
     * next start requests again, and firstStart returns to true so the next onCreate rebuilds the
     * player and ad state.
     */
    public void releaseResources() {

        // All callbacks and messages are removed, including a queued adRetryRunnable.
        if(AdsManager.handler != null){
            AdsManager.handler.removeCallbacksAndMessages( null );
        }

        AdsManager.handler = null;
        AdsManager.interstitialTask = null;
        AdsManager.rewardedTask = null;
        AdsManager.cooldownTask = null;

        p0 player = musicPlayer;
        if(player != null) {
            // release the background music player
            player.l();
            d.f.b.b.o noisyReceiver = player.n;
            if (noisyReceiver.c) {
                noisyReceiver.a.unregisterReceiver(noisyReceiver.b);
                noisyReceiver.c = false;
            }
            player.o_2.a(true);
            player.p.a = false;
            y playerImpl = player.c_4;
            StringBuilder releaseLog = new StringBuilder().append("Release ")
                    .append(Integer.toHexString(System.identityHashCode(playerImpl))).append(" [")
                    .append("ExoPlayerLib/2.11.3").append("] [").append(d.f.b.b.e1.y.e).append("] [");
            String registeredModules;
            synchronized (d.f.b.b.a0.class) {
                registeredModules = d.f.b.b.a0.a;
            }
            Log.i("ExoPlayerImpl", releaseLog.append(registeredModules).append("]").toString());
            d.f.b.b.z internalPlayer = playerImpl.f;
            // Blocks until the internal player sets w, keeping the thread's interrupt status if
            // interrupted while waiting; skipped when the internal thread is no longer alive.
            synchronized (internalPlayer) {
                if (!internalPlayer.w && internalPlayer.h.isAlive()) {
                    internalPlayer.g.b(7);
                    boolean interrupted = false;
                    while (!internalPlayer.w) {
                        try {
                            internalPlayer.wait();
                        } catch (InterruptedException e) {
                            interrupted = true;
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            playerImpl.e.removeCallbacksAndMessages(null);
            playerImpl.r = playerImpl.i(false, false, false, 1);
            Surface surface = player.q;
            if (surface != null) {
                if (player.r) {
                    surface.release();
                }
                player.q = null;
            }
            p mediaSource = player.w;
            if (mediaSource != null) {
                mediaSource.d(player.m);
                player.w = null;
            }
            if (player.z) {
                throw null;
            }
            player.l.d(player.m);
            player.x = Collections.emptyList();
        }

        instance=null;

        if (AdsManager.interstitialAd== null) {
            AdsManager.interstitialRequested =false;
        }

        if (AdsManager.rewardedAd== null) {
            AdsManager.rewardedRequested=false;
        }

        // The next onCreate then takes the first-start path again.
        AdsManager.firstStart=true;
    }


    /**
     * Stops the watch timer unless an interstitial caused the pause, pauses the video, and pauses
     * music unless another activity of the app is being launched, in which case the flag is
     * consumed here.
     */
    @Override
    public void onPause() {
        super.onPause();

        if(strikeTimerActive)
        {
            if(!AdsManager.interstitialShowing)
            {
                if(strikeTimer !=null)
                {
                    strikeTimer.cancel();
                }
                strikeTimerActive =false;
            }
        }

        if(strikeVideoView != null)
        {
            strikeVideoView.pause();
        }

        // launchingOtherActivity is reset so only that single pause keeps music going.
        if(!launchingOtherActivity) {
            if (musicPlayer != null) {
                musicPlayer.j(false);
            }
        }else {
            launchingOtherActivity =false;
        }
    }

    /**
     * Rebuilds the daily reward clock, then resumes video and music and starts the interstitial
     * cooldown after a closed ad.
     */
    @Override
    public void onResume() {
        super.onResume();

        // the device was rebooted since the last reward, so the boot time reference is no longer valid
        if (SystemClock.elapsedRealtime() < lastRewardBootTime) {

            // If the wall clock also went back, neither clock can be trusted and all three values
            // are zeroed, which makes the check below start a new day at once.
            if (System.currentTimeMillis() < lastRewardSystemTime) {
                tillNextReward = 0;
                prefsEditor.putLong("tillNextReward", 0).apply();
                lastRewardBootTime = 0;
                prefsEditor.putLong("lastRewardTimeBoot", 0).apply();
                lastRewardSystemTime = 0;
                prefsEditor.putLong("lastRewardTimeSystem", 0).apply();
            } else {
                // The remaining time is measured by wall clock, clamped at 0, and both references
                // are taken again. Example: 2 hours were left when saved and 30 minutes passed by
                // wall clock, so 1.5 hours now remain.
                tillNextReward = lastRewardSystemTime + tillNextReward - System.currentTimeMillis();

                if (tillNextReward < 0) {
                    tillNextReward = 0;
                }

                prefsEditor.putLong("tillNextReward", tillNextReward).apply();

                lastRewardBootTime = SystemClock.elapsedRealtime();
                prefsEditor.putLong("lastRewardTimeBoot", lastRewardBootTime).apply();
                lastRewardSystemTime = System.currentTimeMillis();
                prefsEditor.putLong("lastRewardTimeSystem", lastRewardSystemTime).apply();
            }
        }

        // The day has ended once the boot clock reaches the saved reference plus the remaining
        // time.
        if (SystemClock.elapsedRealtime() >= lastRewardBootTime + tillNextReward) {
            scheduleNextReward();
        }

        strikeVideoView.start();

        // Music resumes only when the user left it on.
        if(musicPlayingFlag)
        {
            musicPlayer.j(true);
        }

        if(AdsManager.interstitialClosed)
        {
                AdsManager.interstitialClosed=false;
                AdsManager.interstitialShowing =false;
                // After a closed interstitial both flags are cleared and AdsManager's cooldown
                // starts with 30.
                AdsManager.startInterstitialCooldown(30);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Shows a view by giving it full width and wrap-content height; fresh LinearLayout params drop
     * any gravity, margins or weight, which is why some views get saved params back instead.
     */
    public void visibleList(View v) {
        v.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
    }

    /**
     * Hides a view by zero height; it stays in the layout, so findViewById still finds it and
     * visibleList can show it again.
     */
    public void invisibleList(View v) {
        v.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                0));
    }

}
