package com.galvonex.screenmirroring.sdkad;

/**
 * One promoted app of the cross-promotion lists, as the adapters show it. The config's entries,
 * SDK_AD.CrossPlatformDatum, are AppData, so SplashActivity hands them on as they are.
 */
public abstract class AppData {

    public abstract String getAppName();

    /**
     * The logo is an image URL, loaded by Glide in the adapters.
     */
    public abstract String getLogo();

    public abstract String getPackageName();
}
