// Stand-in for the Unity Ads SDK's show options; the stand-in show takes none.
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
