// Stand-in for the billing library's purchase record: the store's purchase data and its signature.
package com.anjlab.android.iab.v3;

public class PurchaseInfo {
    public final String responseData, signature;

    public PurchaseInfo(String responseData, String signature) {
        this.responseData = responseData;
        this.signature = signature;
    }
}
