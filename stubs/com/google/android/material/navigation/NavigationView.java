// Stand-in for the material library's navigation view: a FrameLayout holding the layout's own items.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NavigationView extends FrameLayout {
    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // No menu items of its own to tint.
    public void setItemIconTintList(ColorStateList tint) {
    }
}
