package co.valmera.app.ui.base;

import android.os.Parcelable;

/**
 * An item the single and multi item selectors can list. Items travel between screens in intents,
 * and a selection is matched by getItemId, not by identity.
 */
public interface Selectable extends Parcelable {

    String getItemId();

    String getItemName();

    boolean isSelected();

    void setSelected(boolean selected);
}
