package co.valmera.app.ui.common.utils.callbacks;

/**
 * Two-button choice, as in CommonMessageDialog: the left button calls onActionOne and the right
 * one onActionTwo.
 */
public interface ActionListener {
    void onActionOne();

    void onActionTwo();
}
