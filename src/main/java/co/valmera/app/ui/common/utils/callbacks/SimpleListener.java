package co.valmera.app.ui.common.utils.callbacks;

/**
 * An event with no data.
 */
public interface SimpleListener {
    void onEvent();
}
