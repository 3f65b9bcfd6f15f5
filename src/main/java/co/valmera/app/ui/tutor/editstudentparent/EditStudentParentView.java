/*
 * View contract whose extra callback hands back the saved name and mobile.
 */
package co.valmera.app.ui.tutor.editstudentparent;

import co.valmera.app.ui.base.MvpView;

public interface EditStudentParentView extends MvpView {

    void returnUpdatedProfile(String name, String mobile);

}
