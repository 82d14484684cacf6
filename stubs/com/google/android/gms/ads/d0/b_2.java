// Stand-in for the AdMob SDK's interstitial load callback, under the name the game's code
// imports: b loaded, a failed to load.
package com.google.android.gms.ads.d0;

import com.google.android.gms.ads.n;

public abstract class b_2 {
    public abstract void b(a interstitialAd);

    public abstract void a(n loadAdError);
}
