package co.valmera.app.utils;

/**
 * Keys of the outside services. They are not kept in the sources: each is read from a system
 * property and is empty when that is not set.
 */
public final class ApiKeys {

    private ApiKeys() {
    }

    /**
     * The Freshchat app id.
     */
    public static String getUuidOne() {
        return System.getProperty("valmera.freshchat.appId", "");
    }

    /**
     * The Freshchat app key.
     */
    public static String getUuidTwo() {
        return System.getProperty("valmera.freshchat.appKey", "");
    }

    /**
     * The key of the YouTube Data API.
     */
    public static String getGoogleKey() {
        return System.getProperty("valmera.google.apiKey", "");
    }
}
