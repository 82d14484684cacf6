// Stand-in for the AdMob SDK's rewarded-ad load callback, under the name the game's code
// imports: b loaded, a failed to load.
package com.google.android.gms.ads.h0;

import com.google.android.gms.ads.n;

public abstract class c_2 {
    public abstract void b(b_2 ad);

    public abstract void a(n loadAdError);
}
