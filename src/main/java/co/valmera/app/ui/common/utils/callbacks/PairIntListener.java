package co.valmera.app.ui.common.utils.callbacks;

/**
 * Reports two ints, such as the hour (0-23) and minute picked in TimePickerDialogFragment.
 */
public interface PairIntListener {
    void onPairSelected(int first, int second);
}
