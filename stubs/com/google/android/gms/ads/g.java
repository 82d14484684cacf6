// Stand-in for the AdMob SDK's ad request and its builder (a), under the names the game's code
// imports: b adds a network's extras, c builds. The stand-in ads ignore what a request holds.
package com.google.android.gms.ads;

import android.os.Bundle;

public class g {
    public static class a {
        public a b(Class<?> adapter, Bundle networkExtras) {
            return this;
        }

        public g c() {
            return new g();
        }
    }
}
