/*
 * Gson shape of a white-label group configuration: only the Android section is mapped, holding the
 * published version and store URL, and an absent section or field reads as null.
 */
package com.ixberio.klikinapp.model.entities;

public class WhiteLabelGroupConfigDTO {

    private AndroidConfig androidConfig;

    public AndroidConfig getAndroidConfig() { return androidConfig; }

    public static class AndroidConfig {

        private String publishedVersion;
        private String storeUrl;

        public String getPublishedVersion() { return publishedVersion; }
        public String getStoreUrl() { return storeUrl; }
    }
}
