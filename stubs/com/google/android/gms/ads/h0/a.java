// Stand-in for the AdMob SDK's reward item, under the name the game's code imports: b the
// amount, a the type.
package com.google.android.gms.ads.h0;

public class a {
    private final int amount;
    private final String type;

    public a(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public int b() {
        return amount;
    }

    public String a() {
        return type;
    }
}
