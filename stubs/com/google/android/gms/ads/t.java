// Stand-in for the AdMob SDK's request configuration and its builder (a), under the names the
// game's code imports: b sets test device ids, a builds.
package com.google.android.gms.ads;

import java.util.List;

public class t {
    public static class a {
        /**
         * Ids are dropped, unlike the real builder.
         */
        public a b(List<String> ids) {
            return this;
        }

        public t a() {
            return new t();
        }
    }
}
