package co.valmera.app.ui.common.drawer;

import co.valmera.app.data.model.login_signup_otp.OrganizationDetails;
import co.valmera.app.data.model.login_signup_otp.ParentLoginDetails;
import co.valmera.app.data.model.login_signup_otp.StudentLoginDetails;
import co.valmera.app.data.model.login_signup_otp.TutorLoginDetails;
import co.valmera.app.ui.base.MvpPresenter;

/**
 * Extends the MVP presenter contract for DrawerView views with accessors for the current user
 * type, the login details of tutor, student and parent users, and the stored organization details.
 */
public interface DrawerPresenter<V extends DrawerView> extends MvpPresenter<V> {
    int getUserType();

    TutorLoginDetails getTutorLoginDetails();

    StudentLoginDetails getStudentLoginDetails();

    ParentLoginDetails getParentLoginDetails();

    /**
     * The organization stored at login (BasePresenter's), or null when none is stored.
     */
    OrganizationDetails getOrganizationDetails();
}
