package com.apps.boody.taekwondokicks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;

/** Categories, picking strikes, favourites, levels, the daily reset, video loop. */
public class StrikesTest extends AppTest {
    private static final int WRAP = -2;

    private int h(View v) {
        return v.getLayoutParams().height;
    }

    private int row(int i) {
        return h(a.findViewById(a.strikes.get(i).itemId));
    }

    private SharedPreferences saves() {
        return a.getSharedPreferences("Saves", 0);
    }

    private void pick(int i) {
        a.findViewById(a.strikes.get(i).itemId).performClick();
    }

    private void resume() {
        controller.pause().resume();
    }

    // a category opens and closes; advanced shows the hints only while strikes are locked
    @Test
    public void categoriesOpenAndCloseWithAdvancedHints() {
        a.findViewById(R.id.basicBtn).performClick();
        assertEquals(WRAP, h(a.basicLinear));
        assertEquals(0, h(a.jumpLinear));
        a.findViewById(R.id.basicBtn).performClick();
        assertEquals(0, h(a.basicLinear));
        a.findViewById(R.id.advancedBtn).performClick();
        assertEquals(WRAP, h(a.advancedLinear));
        for (View v : new View[]{a.howtolevelTextView, a.freeXpBtn, a.paidstrikesBtn}) {
            assertEquals(WRAP, h(v));
        }
        a.findViewById(R.id.advancedBtn).performClick();
        assertEquals(0, h(a.advancedLinear));
        for (View v : new View[]{a.howtolevelTextView, a.freeXpBtn, a.paidstrikesBtn}) {
            assertEquals(0, h(v));
        }
    }

    // title, description, video, drawer, controls; open reward once per 3 min; 60 s watch reward
    @Test
    public void pickingStrikeShowsItAndGrantsRewards() {
        assertEquals(View.INVISIBLE, a.favBtn.getVisibility());
        long before = System.currentTimeMillis();
        pick(4);
        assertEquals(a.getString(R.string.round_kick_title), a.strikeTitle.getText().toString());
        assertEquals(a.getString(R.string.roundkick_desc), a.descTextView.getText().toString());
        assertEquals("android.resource://" + a.getPackageName() + "/" + R.raw.roundkick,
                shadowOf(a.strikeVideoView).getVideoPath());
        assertFalse(a.drawerLayout.m(a.drawerLayout.d(Gravity.START)));
        for (View v : new View[]{a.favBtn, a.musicToggleImg, a.fullscreenBtn, a.adView}) {
            assertEquals(View.VISIBLE, v.getVisibility());
        }
        assertEquals(1.35f, a.userLevel, 0.001f);
        long deadline = saves().getLong("openStrike", 0);
        assertEquals(before + 180000, deadline, 1000);
        idle(30000);
        pick(5);
        assertEquals(a.getString(R.string.downward_round_kick_title), a.strikeTitle.getText().toString());
        assertEquals(1.35f, a.userLevel, 0.001f);
        assertEquals(deadline, saves().getLong("openStrike", 0));
        idle(59000);
        assertEquals(1.35f, a.userLevel, 0.001f);
        idle(2000);
        assertEquals(1.5f, a.userLevel, 0.001f);
    }

    // marking and unmarking is saved, the daily reward comes once; the favourites list and back
    @Test
    public void favouritesMarkSaveAndFilterTheList() {
        a.findViewById(R.id.basicBtn).performClick();
        pick(2);
        float level = a.userLevel;
        a.favBtn.performClick();
        assertEquals(a.getString(R.string.added_favorite), a.favBtn.getText().toString());
        assertTrue(saves().getBoolean("FavoriteList_2", false));
        assertEquals(level + 0.2f, a.userLevel, 0.001f);
        a.favBtn.performClick();
        assertEquals(a.getString(R.string.add_favorite), a.favBtn.getText().toString());
        assertFalse(saves().getBoolean("FavoriteList_2", true));
        a.favBtn.performClick();
        assertEquals(level + 0.2f, a.userLevel, 0.001f);
        Button list = (Button) ((ViewGroup) a.basicBtn.getParent()).getChildAt(0);
        list.performClick();
        assertEquals("All Strikes", list.getText().toString());
        assertEquals(0, h(a.basicBtn));
        assertEquals(WRAP, row(2));
        assertEquals(0, row(3));
        assertEquals(0, row(20));
        a.favBtn.performClick();
        assertEquals(0, row(2));
        list.performClick();
        assertEquals("Favorite Strikes", list.getText().toString());
        assertEquals(WRAP, h(a.basicBtn));
        assertEquals(WRAP, row(3));
        assertEquals(WRAP, h(a.basicLinear));
        assertEquals(0, h(a.jumpLinear));
    }

    // label, bar, one advanced strike per level, the unlock dialog's count; level 11 opens all
    @Test
    public void levelsUnlockAdvancedStrikes() {
        a.updateLevel(4.2f, false);
        assertEquals("Level 5", a.lvlTxtView.getText().toString());
        assertEquals(40, a.levelProgressBar.getProgress());
        assertEquals(31, a.unlockedCount);
        for (int i = 27; i <= 30; i++) {
            assertEquals(WRAP, row(i));
        }
        assertEquals(0, row(31));
        assertEquals("Reach level 6 to unlock next strike", a.howtolevelTextView.getText().toString());
        assertEquals(5.4f, saves().getFloat("userLevel", 0), 0.001f);
        a.paidstrikesBtn.performClick();
        assertEquals("Unlock : 6 Strikes",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        a.updateLevel(5.6f, false);
        assertEquals("Level 11", a.lvlTxtView.getText().toString());
        assertEquals(37, a.unlockedCount);
        assertEquals(WRAP, row(36));
        a.findViewById(R.id.advancedBtn).performClick();
        assertEquals(0, h(a.howtolevelTextView));
        assertEquals(0, h(a.paidstrikesBtn));
    }

    // owning the unlock opens every strike at level 1
    @Test
    public void ownedUnlockOpensAllStrikes() {
        saves().edit().putBoolean("paidstrikesaved", true).commit();
        start();
        assertEquals("Level 1", a.lvlTxtView.getText().toString());
        assertEquals(37, a.unlockedCount);
        assertEquals(WRAP, row(36));
        a.findViewById(R.id.advancedBtn).performClick();
        assertEquals(0, h(a.freeXpBtn));
    }

    // scheduleNextReward counts to midnight and resets the ad videos; the reset fires on time
    @Test
    public void dailyResetAtMidnight() {
        a.adVideoXpCount = 2;
        a.scheduleNextReward();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        assertEquals(c.getTimeInMillis() - System.currentTimeMillis(), a.tillNextReward, 1000);
        assertEquals(a.tillNextReward, saves().getLong("tillNextReward", 0));
        assertEquals(SystemClock.elapsedRealtime(), saves().getLong("lastRewardTimeBoot", 0));
        assertEquals(0, a.adVideoXpCount);
        a.tillNextReward = 5000;
        a.adVideoXpCount = 2;
        idle(4000);
        resume();
        assertEquals(2, a.adVideoXpCount);
        idle(1000);
        resume();
        assertEquals(0, a.adVideoXpCount);
        assertEquals(0, saves().getInt("adVideoXpNum", 1));
    }

    // after a reboot the countdown is rebased on the wall clock, or a new day starts if both went back
    @Test
    public void rebootRebasesOrRestartsTheDay() {
        long now = System.currentTimeMillis();
        a.lastRewardBootTime = SystemClock.elapsedRealtime() + 9000000;
        a.lastRewardSystemTime = now - 3600000;
        a.tillNextReward = 5 * 3600000;
        a.adVideoXpCount = 2;
        resume();
        assertEquals(4 * 3600000, a.tillNextReward, 1000);
        assertEquals(a.tillNextReward, saves().getLong("tillNextReward", 0));
        assertEquals(SystemClock.elapsedRealtime(), a.lastRewardBootTime);
        assertEquals(2, a.adVideoXpCount);
        a.lastRewardBootTime = SystemClock.elapsedRealtime() + 9000000;
        a.lastRewardSystemTime = now + 3600000;
        resume();
        assertEquals(0, a.adVideoXpCount);
        assertEquals(SystemClock.elapsedRealtime(), a.lastRewardBootTime);
        assertTrue(a.tillNextReward > 0 && a.tillNextReward <= 86400000);
    }

    // the strike video starts again when it ends
    @Test
    public void strikeVideoLoops() {
        pick(0);
        a.strikeVideoView.pause();
        shadowOf(a.strikeVideoView).getOnCompletionListener().onCompletion(null);
        assertEquals(ShadowVideoView.START, shadowOf(a.strikeVideoView).getCurrentVideoState());
    }
}
