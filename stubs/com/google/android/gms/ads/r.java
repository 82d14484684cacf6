// Stand-in for the AdMob SDK's reward listener, under the name the game's code imports.
package com.google.android.gms.ads;

public interface r {
    void a(com.google.android.gms.ads.h0.a rewardItem);
}
