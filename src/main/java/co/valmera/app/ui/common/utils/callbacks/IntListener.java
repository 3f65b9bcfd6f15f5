package co.valmera.app.ui.common.utils.callbacks;

/**
 * Reports one index, such as the position of a tapped row.
 */
public interface IntListener {
    void onIndexSelected(int index);
}
