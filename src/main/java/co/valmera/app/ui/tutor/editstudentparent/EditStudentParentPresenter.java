package co.valmera.app.ui.tutor.editstudentparent;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.ui.base.MvpPresenter;

/**
 * The values given to setName and setMobile are what updateProfile sends, so set them
 * first.
 */
public interface EditStudentParentPresenter<V extends EditStudentParentView> extends MvpPresenter<V> {
    void updateProfile();

    void setName(String name);

    void setMobile(String mobile);

    void setUser(UserBaseModel user);

    void setBatch(BatchBaseModel batch);

    UserBaseModel getUser();
}
