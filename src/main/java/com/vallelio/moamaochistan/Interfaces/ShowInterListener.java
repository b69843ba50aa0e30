package com.vallelio.moamaochistan.Interfaces;

public interface ShowInterListener {
    /**
     * True only when an AdMob interstitial was shown and closed.
     */
    void onShowInterResult(boolean stateShown);
}
