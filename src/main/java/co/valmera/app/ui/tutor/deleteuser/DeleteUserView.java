package co.valmera.app.ui.tutor.deleteuser;

import co.valmera.app.data.model.user.DeleteUserApiModel;
import co.valmera.app.ui.base.MvpView;

/**
 * Callbacks the presenter makes on the UI scheduler after users are loaded or deleted.
 */
public interface DeleteUserView extends MvpView {


    void onUsersLoaded(DeleteUserApiModel.DeleteUsersData deleteUsersData);

    void onUsersDeleted();

    void trackDeleteEvent(boolean isSingleDelete);
}
