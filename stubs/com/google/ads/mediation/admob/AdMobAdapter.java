// Stand-in for AdMob's mediation adapter class: only its name is used, to key a request's extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
