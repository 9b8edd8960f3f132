/*
 * Exercises the main screen's controls and the side screens through the real activity. Outcomes
 * are read from shared preferences, started intents, dialogs, toasts and the requested
 * orientation. The exit counter in exitratenumber is seeded with restartAt, which saves a count
 * and builds a new activity, so each test can begin from the value it needs. Configuration changes
 * are simulated with rotate, and queued work is run with idle.
 */
package com.apps.boody.taekwondokicks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.ResultReceiver;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Music, fullscreen, the drawer, sharing, rating and exit prompts, dialogs, the menu and the other screens. */
public class ScreensTest extends AppTest {
    /**
     * Store page link that both the share text and the rate intents must carry.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.apps.boody.taekwondokicks";

    View root() {
        return activity.getWindow().getDecorView();
    }

    Intent next() {
        // Each call takes one started intent off the queue, so calls return intents in start order
        // and null once none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    int saved() {
        // The default of -1 tells a missing key apart from any saved count.
        return activity.prefs.getInt("exitratenumber", -1);
    }

    boolean drawerOpen() {
        return activity.drawerLayout.m(activity.drawerLayout.d(Gravity.START));
    }

    void restartAt(int count) {
        // commit() writes synchronously, so the activity built by start() reads the new count.
        activity.prefs.edit().putInt("exitratenumber", count).commit();
        start();
    }

    static boolean playing() {
        // musicPlayer is static, so it can be checked after the activity is paused or finished.
        return MainActivity.musicPlayer.g();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
    }

    void rotate(String qualifiers) {
        // Only the configuration changes and onConfigurationChanged is called directly; the
        // activity is not recreated.
        RuntimeEnvironment.setQualifiers(qualifiers);
        activity.onConfigurationChanged(activity.getResources().getConfiguration());
    }

    int icon() {
        // Identifies the toggle's icon by the resource it was created from.
        return shadowOf(activity.musicToggleImg.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void musicToggleIsSavedAndFollowedOnPauseAndResume() {
        // Music is on at a fresh start, so the first click turns it off.
        click(R.id.musicTurnImgView);
        assertFalse(playing());
        assertFalse(activity.prefs.getBoolean("musicMPPlayingFlag", true));
        assertEquals(R.drawable.ic_music_off, icon());
        // Pause and resume must not restart music that the user turned off.
        controller.pause().resume();
        assertFalse(playing());
        click(R.id.musicTurnImgView);
        assertTrue(playing());
        assertTrue(activity.prefs.getBoolean("musicMPPlayingFlag", false));
        assertEquals(R.drawable.ic_music_on, icon());
        // With music on, pause stops it and resume starts it again.
        controller.pause();
        assertFalse(playing());
        controller.resume();
        assertTrue(playing());
    }

    @Test // the saved "off" survives a restart: onCreate reads it, onResume keeps silent
    public void savedMusicOffSurvivesRestart() {
        click(R.id.musicTurnImgView);
        // The whole lifecycle ends before start(), so only the saved preference can carry the off
        // state.
        controller.pause().stop().destroy();
        start();
        assertFalse(playing());
        assertEquals(R.drawable.ic_music_off, icon());
    }

    @Test
    public void fullscreenRotatesAndBackLeavesIt() {
        click(R.id.fullscreenBtn);
        // The button only requests landscape; the bars are hidden by the configuration change that
        // follows.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        rotate("+land");
        assertEquals(0, activity.strikeTitle.getLayoutParams().height);
        assertEquals(0, activity.adLinear.getLayoutParams().height);
        assertFalse(activity.getActionBar().isShowing());
        assertFalse(drawerOpen());
        // In fullscreen, back returns to portrait and leaves the drawer closed, instead of
        // toggling it as in backAndHomeCloseAndOpenTheDrawer.
        activity.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(drawerOpen());
        rotate("+port");
        // The bars are checked after idle(1000) so any posted layout work has run; -2 is
        // WRAP_CONTENT.
        idle(1000);
        assertEquals(-2, activity.strikeTitle.getLayoutParams().height);
        assertEquals(-2, activity.adLinear.getLayoutParams().height);
        assertTrue(activity.getActionBar().isShowing());
    }

    @Test // tablets keep the bars on rotation, and back works the drawer in fullscreen
    public void tabletKeepsBarsAndBackWorksDrawer() {
        // sw600dp makes a tablet-sized screen; start() again so the activity is built with it.
        RuntimeEnvironment.setQualifiers("sw600dp");
        start();
        click(R.id.fullscreenBtn);
        rotate("+land");
        assertTrue(activity.getActionBar().isShowing());
        assertEquals(-2, activity.adLinear.getLayoutParams().height);
        activity.onBackPressed();
        assertFalse(drawerOpen());
        // Back here closes the drawer and keeps landscape, unlike the phone case.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void backAndHomeCloseAndOpenTheDrawer() {
        // The first back closes the drawer and the second opens it, so the drawer starts open.
        activity.onBackPressed();
        assertFalse(drawerOpen());
        assertFalse(activity.drawerOpened);
        activity.onBackPressed();
        assertTrue(drawerOpen());
        assertTrue(activity.drawerOpened);
        // The home item toggles the drawer the same way, and drawerOpened follows each change.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertFalse(drawerOpen());
        assertFalse(activity.drawerOpened);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(drawerOpen());
        assertTrue(activity.drawerOpened);
    }

    @Test // the reward after 5 s, once per 6 hours
    public void shareSendsStoreLinkAndRewardsOncePerSixHours() {
        // The share item sends a chooser wrapping a send intent whose text is the store link.
        shadowOf(activity).clickMenuItem(R.id.shareBtn);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT));
        // The starting level is 1.2. At 4900 ms nothing has been granted; at 5100 ms the 5 s timer
        // has ended and added 0.2.
        idle(4900);
        assertEquals(1.2f, activity.userLevel, 0.001f);
        idle(200);
        assertEquals(1.4f, activity.userLevel, 0.001f);
        // The saved deadline lies 360 minutes ahead, less the time already spent, hence the window
        // from 359 to 360 minutes.
        long wait = activity.prefs.getLong("share", 0) - System.currentTimeMillis();
        assertTrue(wait > 359 * 60000L && wait <= 360 * 60000L);
        // A second share inside those 6 hours grants nothing, even after 6 s.
        shadowOf(activity).clickMenuItem(R.id.shareBtn);
        idle(6000);
        assertEquals(1.4f, activity.userLevel, 0.001f);
    }

    @Test
    public void rateFromMenuOpensStorePage() {
        // Rate Now opens the store page and saves 99, a value that exiting never changes.
        shadowOf(activity).clickMenuItem(R.id.rateBtn);
        assertTrue(activity.rateDlg.isShowing());
        clickText(activity.rateDlg.getWindow().getDecorView(), "Rate Now");
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
        assertEquals(99, saved());
        assertFalse(activity.rateDlg.isShowing());
    }

    @Test // the countdown, 99 never counted, long back exits
    public void exitCountsDownAndFinishes() {
        // A fresh count of 80 drops to 79 on exit.
        clickText(root(), "Exit");
        assertEquals(79, saved());
        assertTrue(activity.isFinishing());
        restartAt(99);
        // A long press on back exits too, and at 99 the count is left as it is.
        activity.onKeyLongPress(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(99, saved());
        assertTrue(activity.isFinishing());
    }

    @Test // the fourth exit from 80 starts the in-app review, then counts on from 3
    public void fourthExitLaunchesReviewFlow() {
        // Three exits, with a restart after each, take the count from 80 through 79 and 78 to 77.
        for (int i = 0; i < 3; i++) {
            clickText(root(), "Exit");
            start();
        }
        // The fourth exit, at 77, starts the review's dialog activity with the stored review
        // info's intent and saves 2.
        clickText(root(), "Exit");
        Intent review = next();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(activity.reviewInfo.a(), review.getParcelableExtra("confirmation_intent"));
        assertTrue(review.hasExtra("window_flags"));
        assertTrue(review.getParcelableExtra("result_receiver") instanceof ResultReceiver);
        assertEquals(2, saved());
        assertTrue(activity.isFinishing());
        // Building that dialog activity from the intent shows that it finishes itself once its
        // queued work runs.
        Activity flow = Robolectric.buildActivity(PlayCoreDialogWrapperActivity.class, review).setup().get();
        idle(100);
        assertTrue(flow.isFinishing());
    }

    @Test // at 77 with no review info the count still moves on
    public void exitAt77WithoutReviewInfoStillMovesOn() {
        // With reviewInfo null no review starts, yet 77 still becomes 2.
        restartAt(77);
        activity.reviewInfo = null;
        clickText(root(), "Exit");
        assertNull(next());
        assertEquals(2, saved());
    }

    @Test // at 0 the rate dialog replaces the exit; its answers store 3, 15 and 99
    public void exitAtZeroAsksAndEachAnswerFinishes() {
        String[] answers = {"Remind Me Later", "No Thanks", "Rate Now"};
        int[] counts = {3, 15, 99};
        for (int i = 0; i < 3; i++) {
            // Each answer is tried on a fresh activity whose count is 0.
            restartAt(0);
            clickText(root(), "Exit");
            // At 0, exit shows the rate dialog instead of finishing and keeps the count at 0 until
            // an answer is chosen.
            assertFalse(activity.isFinishing());
            assertEquals(0, saved());
            Dialog dlg = ShadowDialog.getLatestDialog();
            assertTrue(dlg.isShowing());
            clickText(dlg.getWindow().getDecorView(), answers[i]);
            // Remind Me Later saves 3, No Thanks 15 and Rate Now 99; each answer closes the dialog
            // and finishes.
            assertEquals(counts[i], saved());
            assertFalse(dlg.isShowing());
            assertTrue(activity.isFinishing());
        }
        // The last activity's started intent is the store page, opened by Rate Now.
        assertEquals(STORE, next().getDataString());
    }

    @Test
    public void howToLevelDialogShowsAndOkCloses() {
        // The level help dialog opens from its text view.
        click(R.id.howtolevelTextView);
        assertTrue(activity.howToLevelDlg.isShowing());
        clickText(activity.howToLevelDlg.getWindow().getDecorView(), "OK");
        assertFalse(activity.howToLevelDlg.isShowing());
    }

    @Test
    public void privacyPolicyOpensItsPage() {
        shadowOf(activity).clickMenuItem(R.id.policyBtn);
        Intent page = next();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://privacy-policy.example/", page.getDataString());
    }

    void openScreen(String button, Class<? extends Activity> screen) {
        // Opening a side screen finishes the main activity, yet pausing it leaves the music
        // playing.
        clickText(root(), button);
        assertEquals(screen.getName(), started(activity));
        assertTrue(activity.isFinishing());
        controller.pause();
        assertTrue(playing());
        // false goes back with the Back to Strikes button and true with the back key; both must
        // start MainActivity and finish the side screen.
        for (boolean key : new boolean[]{false, true}) {
            Activity screenActivity = Robolectric.buildActivity(screen).setup().get();
            if (key) {
                screenActivity.onBackPressed();
            } else {
                clickText(screenActivity.getWindow().getDecorView(), "Back to Strikes");
            }
            assertEquals(MainActivity.class.getName(), started(screenActivity));
            assertTrue(screenActivity.isFinishing());
        }
    }

    @Test
    public void moreAppsOpensItsScreenAndBackReturns() {
        openScreen("More Apps", MoreappsActivity.class);
    }

    @Test
    public void dailyOpensItsScreenAndBackReturns() {
        openScreen("Daily", DailyActivity.class);
        // After the main activity has finished, MainActivity.instance is null, so the ad retry
        // tasks find no activity.
        assertNull(MainActivity.instance);
    }
}
