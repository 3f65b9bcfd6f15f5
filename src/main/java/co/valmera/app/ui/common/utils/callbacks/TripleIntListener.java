package co.valmera.app.ui.common.utils.callbacks;

/**
 * Reports three ints, such as the year, zero-based month and day picked in
 * DatePickerDialogFragment.
 */
public interface TripleIntListener {
    void onTripleInt(int first, int second, int third);
}
