package co.valmera.app.ui.common.utils.callbacks;

/**
 * Text from an input, as in CommonInputDialog: the left button reports it through onTextSelected
 * and the right one through onTextCleared.
 */
public interface TextListener {
    void onTextSelected(String text);

    void onTextCleared(String text);
}
