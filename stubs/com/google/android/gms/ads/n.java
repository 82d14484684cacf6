// Stand-in for the AdMob SDK's load error, under the name the game's code imports.
package com.google.android.gms.ads;

public class n extends a {
    public n(String message) {
        super(message);
    }
}
