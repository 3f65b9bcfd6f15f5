package co.valmera.app.utils.linkpreview;

/**
 * Hears a link preview fetch. Both calls come on the main thread.
 */
public interface UrlMetaCallback {

    void onStart();

    /**
     * empty is true when the page gave no title, description or image.
     */
    void onResult(UrlMetaData urlMetaData, boolean empty);
}
