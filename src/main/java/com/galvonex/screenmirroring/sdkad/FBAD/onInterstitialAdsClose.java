/*
 * Declares one no-argument void callback method for implementers to supply.
 */
package com.galvonex.screenmirroring.sdkad.FBAD;

public interface onInterstitialAdsClose {
    void onAdsClose();
}
