/*
 * Gson model for one cross-promotion entry, with each field bound to a JSON key by
 * @SerializedName. The ad helpers read its name, package, logo, description and promo banner to
 * fill their cards and store links. Every field is a String, and any key missing from the JSON
 * leaves its field null.
 */
package com.galvonex.screenmirroring.sdkad.SDK_AD;

import com.galvonex.screenmirroring.sdkad.AppData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Inherits from AppData, so instances can be used wherever that type is expected.
 */
public class CrossPlatformDatum extends AppData {

    @SerializedName("AppName")
    @Expose
    private String appName;
    @SerializedName("PackageName")
    @Expose
    private String packageName;
    @SerializedName("Logo")
    @Expose
    private String logo;
    /**
     * The JSON key is spelled ShortDiscription. It must match the incoming spelling exactly, or
     * the description stays null.
     */
    @SerializedName("ShortDiscription")
    @Expose
    private String shortDiscription;
    @SerializedName("PrimaryLogos")
    @Expose
    private String primaryLogos;
    @SerializedName("PromoBanner")
    @Expose
    private String promoBanner;
    /**
     * Field names keep the key casing with a lowercase first letter, while the accessors are named
     * getAId, getDAId and getTId.
     */
    @SerializedName("AId")
    @Expose
    private String aId;
    @SerializedName("DAId")
    @Expose
    private String dAId;
    @SerializedName("Downloads")
    @Expose
    private String downloads;
    @SerializedName("Views")
    @Expose
    private String views;
    @SerializedName("Icon")
    @Expose
    private String icon;
    /**
     * This key is lowercase ssbanner, unlike the capitalised keys above, and Gson matching is
     * case-sensitive.
     */
    @SerializedName("ssbanner")
    @Expose
    private String ssbanner;

    @SerializedName("TId")
    @Expose
    private String tId;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Used to build the store URI. A null value is concatenated as the text "null", giving a link
     * ending in id=null.
     */
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAId() {
        return aId;
    }

    public void setAId(String aId) {
        this.aId = aId;
    }

    public String getDAId() {
        return dAId;
    }

    public void setDAId(String dAId) {
        this.dAId = dAId;
    }

    public String getDownloads() {
        return downloads;
    }

    public void setDownloads(String downloads) {
        this.downloads = downloads;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getPromoBanner() {
        return promoBanner;
    }

    public void setPromoBanner(String promoBanner) {
        this.promoBanner = promoBanner;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getShortDiscription() {
        return shortDiscription;
    }

    public void setShortDiscription(String shortDiscription) {
        this.shortDiscription = shortDiscription;
    }

    public String getPrimaryLogos() {
        return primaryLogos;
    }

    public void setPrimaryLogos(String primaryLogos) {
        this.primaryLogos = primaryLogos;
    }

    public String getSsbanner() {
        return ssbanner;
    }

    public void setSsbanner(String ssbanner) {
        this.ssbanner = ssbanner;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTId() {
        return tId;
    }

    public void setTId(String tId) {
        this.tId = tId;
    }

}
