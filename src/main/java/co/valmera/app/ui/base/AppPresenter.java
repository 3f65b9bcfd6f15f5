package co.valmera.app.ui.base;

/**
 * A presenter whose screen lists attachments (AttachmentsAdapter asks it about them).
 * BasePresenter implements these helpers.
 */
public interface AppPresenter<V extends MvpView> extends MvpPresenter<V> {

    /**
     * The part of a path or URL after its last slash.
     */
    String getFileName(String path);

    /**
     * The extension from the last dot, dot included ("notes.v2.pdf" gives ".pdf"), or "" when
     * there is no dot.
     */
    String getFileExtension(String fileName);

    /**
     * The folder tag under which this screen's attachments are downloaded.
     */
    String getDownloadLocation();

    /**
     * The URL an image attachment is loaded from.
     */
    String getImageUrl(String url);
}
