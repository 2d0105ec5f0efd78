package com.galvonex.screenmirroring.sdkad;

/**
 * One promoted app of the cross-promotion lists; SplashActivity fills it from the ad config and
 * the adapters show it.
 */
public class AppData {

    private String appName;
    private String logo;
    private String packageName;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * The logo is an image URL, loaded by Glide in the adapters.
     */
    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
