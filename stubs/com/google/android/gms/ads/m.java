// Stand-in for the AdMob SDK's full-screen callback, under the name the game's code imports: a
// clicked, b dismissed, c failed to show, d impression, e shown.
package com.google.android.gms.ads;

public abstract class m {
    public void a() {
    }

    public void b() {
    }

    public void c(a adError) {
    }

    public void d() {
    }

    public void e() {
    }
}
