package co.valmera.app.ui.common.utils.callbacks;

/**
 * Outcome of a task that yields a string, such as the path of a downloaded file, or an error
 * message.
 */
public interface TextCallback {
    void onSuccess(String result);

    void onError(String message);
}
