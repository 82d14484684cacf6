// Stand-in for the AdMob SDK's ad size, under the name the game's code imports: c gives an
// adaptive banner size for a width in dp, which the stand-in banner does not use.
package com.google.android.gms.ads;

import android.content.Context;

public class h {
    public static h c(Context context, int width) {
        return new h();
    }
}
