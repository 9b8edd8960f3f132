/*
 * Shows a secondary screen whose layout comes from layout(), a hook that subclasses override. It
 * returns to MainActivity from either a button or the back key.
 */
package com.apps.boody.taekwondokicks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import c.b.c.i_2;

public class MoreappsActivity extends i_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
    }

    protected int layout() {
        return R.layout.activity_moreapps;
    }

    // MainActivity finished itself when opening this screen, so going back starts it again.
    public void backToStrikes(View view) {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back takes the same path as the button.
        backToStrikes(null);
    }
}
