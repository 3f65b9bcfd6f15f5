/*
 * A spinner that calls its item-selected listener even when setSelection is given the same
 * position twice in a row, which the base spinner does not report.
 */
package co.valmera.app.ui.custom;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;

public class NoDefaultSpinner extends android.support.v7.widget.AppCompatSpinner {

    /**
     * Position from the last setSelection call. The value -1 means none yet, so the first call
     * never triggers the extra notification.
     */
    int previousPosition = -1;

    public NoDefaultSpinner(Context context) {
        super(context);
    }

    public NoDefaultSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoDefaultSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);

        // Selecting the same position again still notifies the listener
        if (position == getSelectedItemPosition() && previousPosition == position) {
            // The listener is called with a null parent and view and an id of 0. Example: calling
            // setSelection(3) twice fires here only on the second call.
            getOnItemSelectedListener().onItemSelected(null, null, position, 0);
        }

        previousPosition = position;
    }
}
