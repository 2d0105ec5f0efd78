package com.galvonex.screenmirroring.sdkad.AMAD;

/**
 * Style for TemplateView. CommonAds only builds the default one, so it carries no settings.
 */
public class NativeTemplateStyle {

    private NativeTemplateStyle() {
    }

    public static class Builder {

        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
