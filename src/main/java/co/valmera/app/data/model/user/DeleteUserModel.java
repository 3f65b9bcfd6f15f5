package co.valmera.app.data.model.user;

import co.valmera.app.data.model.base.UserBaseModel;

/**
 * A user listed for deletion: the user fields plus the list's local selection flag.
 */
public class DeleteUserModel extends UserBaseModel {

    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
