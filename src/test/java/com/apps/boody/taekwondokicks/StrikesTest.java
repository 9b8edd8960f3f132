/*
 * Drives MainActivity through clicks and direct calls, then checks what it shows and what it
 * saves. A row or list counts as shown when its layout height is WRAP_CONTENT and hidden when it
 * is 0, and the "Saves" preferences are read back to check what was stored. Timed rules (the
 * 3-minute open reward, the 60-second watch reward and the midnight reset) are tested across
 * idle(ms) steps, with onResume re-run through resume(). The level adds up from 1.2 at start, each
 * whole level above 1 opens one advanced strike, and there are 37 strikes in all.
 */
package com.apps.boody.taekwondokicks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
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
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

    private int height(View v) {
        return v.getLayoutParams().height;
    }

    private int row(int i) {
        return height(activity.findViewById(activity.strikes.get(i).itemId));
    }

    private SharedPreferences saves() {
        return activity.getSharedPreferences("Saves", Context.MODE_PRIVATE);
    }

    private void pick(int i) {
        activity.findViewById(activity.strikes.get(i).itemId).performClick();
    }

    /**
     * Pausing first makes resume() a real lifecycle change, so the activity's onResume checks run
     * again.
     */
    private void resume() {
        controller.pause().resume();
    }

    // a category opens and closes; advanced shows the hints only while strikes are locked
    @Test
    public void categoriesOpenAndCloseWithAdvancedHints() {
        activity.findViewById(R.id.basicBtn).performClick();
        assertEquals(WRAP, height(activity.basicLinear));
        assertEquals(0, height(activity.jumpLinear));
        activity.findViewById(R.id.basicBtn).performClick();
        assertEquals(0, height(activity.basicLinear));
        activity.findViewById(R.id.advancedBtn).performClick();
        assertEquals(WRAP, height(activity.advancedLinear));
        // The three hints open with the advanced list because at level 1, with nothing bought,
        // advanced strikes are still locked.
        for (View v : new View[]{activity.howtolevelTextView, activity.freeXpBtn, activity.paidstrikesBtn}) {
            assertEquals(WRAP, height(v));
        }
        activity.findViewById(R.id.advancedBtn).performClick();
        assertEquals(0, height(activity.advancedLinear));
        for (View v : new View[]{activity.howtolevelTextView, activity.freeXpBtn, activity.paidstrikesBtn}) {
            assertEquals(0, height(v));
        }
    }

    // title, description, video, drawer, controls; open reward once per 3 min; 60 s watch reward
    @Test
    public void pickingStrikeShowsItAndGrantsRewards() {
        assertEquals(View.INVISIBLE, activity.favBtn.getVisibility());
        long before = System.currentTimeMillis();
        pick(4);
        assertEquals(activity.getString(R.string.round_kick_title), activity.strikeTitle.getText().toString());
        assertEquals(activity.getString(R.string.roundkick_desc), activity.descTextView.getText().toString());
        assertEquals("android.resource://" + activity.getPackageName() + "/" + R.raw.roundkick,
                shadowOf(activity.strikeVideoView).getVideoPath());
        assertFalse(activity.drawerLayout.m(activity.drawerLayout.d(Gravity.START)));
        for (View v : new View[]{activity.favBtn, activity.musicToggleImg, activity.fullscreenBtn, activity.adView}) {
            assertEquals(View.VISIBLE, v.getVisibility());
        }
        // This is the first open in 3 minutes, so the level goes 1.2 + 0.15 = 1.35, and openStrike
        // stores when the next open reward may come, about now + 180000 ms.
        assertEquals(1.35f, activity.userLevel, 0.001f);
        long deadline = saves().getLong("openStrike", 0);
        assertEquals(before + 180000, deadline, 1000);
        idle(30000);
        // Thirty seconds later the 3-minute window is still running, so this pick grants nothing
        // and leaves the deadline as it was.
        pick(5);
        assertEquals(activity.getString(R.string.downward_round_kick_title), activity.strikeTitle.getText().toString());
        assertEquals(1.35f, activity.userLevel, 0.001f);
        assertEquals(deadline, saves().getLong("openStrike", 0));
        // The watch timer counts from the latest pick: 89 s have passed since strike 4 but only 59
        // s since strike 5, and no reward comes until 61 s, when the level goes 1.35 + 0.15 = 1.5.
        idle(59000);
        assertEquals(1.35f, activity.userLevel, 0.001f);
        idle(2000);
        assertEquals(1.5f, activity.userLevel, 0.001f);
    }

    // marking and unmarking is saved, the daily reward comes once; the favourites list and back
    @Test
    public void favouritesMarkSaveAndFilterTheList() {
        activity.findViewById(R.id.basicBtn).performClick();
        pick(2);
        float level = activity.userLevel;
        activity.favBtn.performClick();
        assertEquals(activity.getString(R.string.added_favorite), activity.favBtn.getText().toString());
        assertTrue(saves().getBoolean("FavoriteList_2", false));
        assertEquals(level + 0.2f, activity.userLevel, 0.001f);
        activity.favBtn.performClick();
        assertEquals(activity.getString(R.string.add_favorite), activity.favBtn.getText().toString());
        // The default of true makes this fail unless false was actually written; a removed key
        // would not pass.
        assertFalse(saves().getBoolean("FavoriteList_2", true));
        activity.favBtn.performClick();
        // The third click marks the strike again without a second reward, so the level stays at
        // level + 0.2.
        assertEquals(level + 0.2f, activity.userLevel, 0.001f);
        // The list toggle is the first child of the category buttons' parent. Its label names the
        // list that the next click will show.
        Button list = (Button) ((ViewGroup) activity.basicBtn.getParent()).getChildAt(0);
        list.performClick();
        assertEquals("All Strikes", list.getText().toString());
        assertEquals(0, height(activity.basicBtn));
        // The favourite list keeps only marked rows: strike 2 is shown, basic strike 3 and jump
        // strike 20 are hidden, and the basic category button itself is collapsed.
        assertEquals(WRAP, row(2));
        assertEquals(0, row(3));
        assertEquals(0, row(20));
        activity.favBtn.performClick();
        assertEquals(0, row(2));
        list.performClick();
        assertEquals("Favorite Strikes", list.getText().toString());
        assertEquals(WRAP, height(activity.basicBtn));
        // Back in the full list, the rows return and the basic category reopens as it was before,
        // while jump stays closed.
        assertEquals(WRAP, row(3));
        assertEquals(WRAP, height(activity.basicLinear));
        assertEquals(0, height(activity.jumpLinear));
    }

    // label, bar, one advanced strike per level, the unlock dialog's count; level 11 opens all
    @Test
    public void levelsUnlockAdvancedStrikes() {
        // updateLevel adds to the level: 1.2 + 4.2 = 5.4, shown as Level 5 with 40% progress and
        // saved as userLevel. Levels 2 to 5 each open one strike, so 27 + 4 = 31, with rows 27–30
        // shown and row 31 hidden.
        activity.updateLevel(4.2f, false);
        assertEquals("Level 5", activity.lvlTxtView.getText().toString());
        assertEquals(40, activity.levelProgressBar.getProgress());
        assertEquals(31, activity.unlockedCount);
        for (int i = 27; i <= 30; i++) {
            assertEquals(WRAP, row(i));
        }
        assertEquals(0, row(31));
        assertEquals("Reach level 6 to unlock next strike", activity.howtolevelTextView.getText().toString());
        assertEquals(5.4f, saves().getFloat("userLevel", 0), 0.001f);
        // The dialog counts the strikes still locked: 37 − 31 = 6.
        activity.paidstrikesBtn.performClick();
        assertEquals("Unlock : 6 Strikes",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // 5.4 + 5.6 = 11.0, so levels 2 to 11 open ten strikes: 27 + 10 = 37, the whole list with
        // row 36 last. The lock hints therefore stay collapsed when advanced opens.
        activity.updateLevel(5.6f, false);
        assertEquals("Level 11", activity.lvlTxtView.getText().toString());
        assertEquals(37, activity.unlockedCount);
        assertEquals(WRAP, row(36));
        activity.findViewById(R.id.advancedBtn).performClick();
        assertEquals(0, height(activity.howtolevelTextView));
        assertEquals(0, height(activity.paidstrikesBtn));
    }

    // owning the unlock opens every strike at level 1
    @Test
    public void ownedUnlockOpensAllStrikes() {
        // The flag is stored before start(), so the activity sees the owned unlock as it comes up.
        // It then opens all 37 strikes at level 1 and keeps the free XP button collapsed.
        saves().edit().putBoolean("paidstrikesaved", true).commit();
        start();
        assertEquals("Level 1", activity.lvlTxtView.getText().toString());
        assertEquals(37, activity.unlockedCount);
        assertEquals(WRAP, row(36));
        activity.findViewById(R.id.advancedBtn).performClick();
        assertEquals(0, height(activity.freeXpBtn));
    }

    // scheduleNextReward counts to midnight and resets the ad videos; the reset fires on time
    @Test
    public void dailyResetAtMidnight() {
        activity.adVideoXpCount = 2;
        // scheduleNextReward sets tillNextReward to the milliseconds left until the next local
        // midnight, saves that value with the boot-clock time it was measured at, and zeroes the
        // ad video count; the Calendar below builds that same midnight.
        activity.scheduleNextReward();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        assertEquals(c.getTimeInMillis() - System.currentTimeMillis(), activity.tillNextReward, 1000);
        assertEquals(activity.tillNextReward, saves().getLong("tillNextReward", 0));
        // Exact equality holds because Robolectric's SystemClock moves only when the test advances
        // it.
        assertEquals(SystemClock.elapsedRealtime(), saves().getLong("lastRewardTimeBoot", 0));
        assertEquals(0, activity.adVideoXpCount);
        // This sets a 5 s countdown. After 4 s the resume check leaves the count alone; after 5 s
        // the reset is due, and the count is zeroed and saved.
        activity.tillNextReward = 5000;
        activity.adVideoXpCount = 2;
        idle(4000);
        resume();
        assertEquals(2, activity.adVideoXpCount);
        idle(1000);
        resume();
        assertEquals(0, activity.adVideoXpCount);
        // The default of 1 makes this fail unless 0 was actually written.
        assertEquals(0, saves().getInt("adVideoXpNum", 1));
    }

    // after a reboot the countdown is rebased on the wall clock, or a new day starts if both went back
    @Test
    public void rebootRebasesOrRestartsTheDay() {
        long now = System.currentTimeMillis();
        // A saved boot time 9,000,000 ms ahead of the current boot clock means the boot clock went
        // back, as after a reboot, while the wall clock saved an hour ago has moved forward.
        activity.lastRewardBootTime = SystemClock.elapsedRealtime() + 9000000;
        activity.lastRewardSystemTime = now - 3600000;
        activity.tillNextReward = 5 * 3600000;
        activity.adVideoXpCount = 2;
        resume();
        // The countdown is rebased on the wall clock: 5 h left minus the 1 h that passed is 4 h.
        // It is saved again, the boot time is reset to now, and the count is kept because the
        // deadline was not reached.
        assertEquals(4 * 3600000, activity.tillNextReward, 1000);
        assertEquals(activity.tillNextReward, saves().getLong("tillNextReward", 0));
        assertEquals(SystemClock.elapsedRealtime(), activity.lastRewardBootTime);
        assertEquals(2, activity.adVideoXpCount);
        activity.lastRewardBootTime = SystemClock.elapsedRealtime() + 9000000;
        // Now the saved wall time is an hour in the future, so both clocks went back. A new day
        // starts: the count is zeroed, the boot time is reset, and the countdown is recomputed to
        // at most one day.
        activity.lastRewardSystemTime = now + 3600000;
        resume();
        assertEquals(0, activity.adVideoXpCount);
        assertEquals(SystemClock.elapsedRealtime(), activity.lastRewardBootTime);
        assertTrue(activity.tillNextReward > 0 && activity.tillNextReward <= 86400000);
    }

    // the strike video starts again when it ends
    @Test
    public void strikeVideoLoops() {
        pick(0);
        // Pausing first means a START state can only come from the completion listener, which is
        // called directly here with a null player.
        activity.strikeVideoView.pause();
        shadowOf(activity.strikeVideoView).getOnCompletionListener().onCompletion(null);
        assertEquals(ShadowVideoView.START, shadowOf(activity.strikeVideoView).getCurrentVideoState());
    }
}
