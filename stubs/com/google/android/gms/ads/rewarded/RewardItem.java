// Stand-in for the ads SDK's reward item.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
