/*
 * Starts the app the way the launcher does: the package manager's launch intent names the activity
 * class, and Robolectric creates it and runs it through setup() up to resume. The test then checks
 * the fresh-install state: the drawer is open with its three category buttons, level 1.2 shows as
 * "Level 1" with a 20% bar, the first 27 strikes are shown and the rest are collapsed. It also
 * renders the window to a PNG for a visual check.
 */
package com.apps.boody.taekwondokicks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;


import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The start: launches the app from the manifest's launcher entry, as Android does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void freshInstallOpensWithDrawerLevelOneAndBasicStrikes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the intent, so the test follows the manifest's launcher entry; if
        // that entry named another activity, the cast below would throw ClassCastException.
        Activity started = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        MainActivity activity = (MainActivity) started;

        System.out.println("Action bar: " + activity.lvlTxtView.getText());
        for (Button b : new Button[]{activity.basicBtn, activity.jumpBtn, activity.advancedBtn}) {
            System.out.println("Drawer: " + b.getText());
            assertEquals(View.VISIBLE, b.getVisibility());
        }
        View root = activity.getWindow().getDecorView();
        // NATIVE graphics mode lets this draw real pixels. createBitmap throws if the decor view
        // has zero width or height, so this relies on setup() having laid the view out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; FileOutputStream throws
        // FileNotFoundException if the target folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // d returns the child whose horizontal gravity is START, and m is true only when that
        // child is VISIBLE, so the drawer must have been opened during startup.
        assertTrue(activity.drawerLayout.m(activity.drawerLayout.d(Gravity.START)));
        assertEquals("Level 1", activity.lvlTxtView.getText().toString());
        // the daily open-app reward of 0.2 level
        assertEquals(1.2f, activity.userLevel, 0.001f);
        // Progress is the fractional part of the level as a percent: 1.2 gives 20.
        assertEquals(20, activity.levelProgressBar.getProgress());
        // 27 = 19 basic rows + 8 jump rows. Indexes 0–26 are open, 27 onward are locked advanced
        // strikes with height 0, and index 26 is checked below as the boundary.
        assertEquals(27, activity.unlockedCount);
        assertEquals(19, activity.basicLinear.getChildCount());
        assertEquals(8, activity.jumpLinear.getChildCount());
        for (int i = 27; i < activity.strikes.size(); i++) {
            assertEquals(0, activity.findViewById(activity.strikes.get(i).itemId).getLayoutParams().height);
        }
        assertEquals(LinearLayout.LayoutParams.WRAP_CONTENT,
                activity.findViewById(activity.strikes.get(26).itemId).getLayoutParams().height);
    }
}
