// Stand-in for the AdMob SDK's ad error, under the name the game's code imports.
package com.google.android.gms.ads;

public class a {
    private final String message;

    public a(String message) {
        this.message = message;
    }

    /** The error's message. */
    public String c() {
        return message;
    }
}
