/*
 * Declares one callback, onResult, which hands its receiver two strings named forceUpdate and typ.
 */
package co.valmera.app.ui.tutor.home;

public interface HomeResultCallback {
    void onResult(String forceUpdate, String typ);
}
