/*
 * Reuses MoreappsActivity's create and back behaviour and only supplies another layout.
 */
package com.apps.boody.taekwondokicks;

/** The daily screen goes back to the strikes the same way; only its layout differs. */
public class DailyActivity extends MoreappsActivity {

    @Override
    protected int layout() {
        return R.layout.activity_daily;
    }
}
