// Stand-in for the AdMob SDK's banner listener, under the name the game's code imports: e
// impression, g failed to load, l loaded, q overlay closed.
package com.google.android.gms.ads;

public abstract class d_2 {
    public abstract void e();

    public abstract void g(n error);

    public abstract void l();

    public abstract void onAdClicked();

    public abstract void q();
}
