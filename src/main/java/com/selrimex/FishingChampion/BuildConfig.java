package com.selrimex.FishingChampion;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
