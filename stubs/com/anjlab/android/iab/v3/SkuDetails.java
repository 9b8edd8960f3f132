// Stand-in for the billing library's product details: only the price text.
package com.anjlab.android.iab.v3;

public class SkuDetails {
    public String o;
}
