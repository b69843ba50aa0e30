package com.vallelio.moamaochistan.Utils;

/**
 * Process-wide ad switches, set by SplashActivity from the ad config and read by every screen.
 */
public class Statistics {
    /**
     * AdMob ads (banner, interstitial, rewarded, app open) are in use.
     */
    public static boolean IS_GOOGLE_ADMOB = false;
    /**
     * AppBrain banner and interstitial are in use, alone or as the AdMob fallback.
     */
    public static boolean IS_GOOGLE_APPBRAIN = false;
}
