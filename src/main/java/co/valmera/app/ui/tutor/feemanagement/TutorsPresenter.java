package co.valmera.app.ui.tutor.feemanagement;

import co.valmera.app.ui.base.MvpPresenter;

/**
 * Presenter for choosing among caretaker tutors.
 */
public interface TutorsPresenter<V extends TutorsView> extends MvpPresenter<V> {

    void isLoggedIn2();

    void showErrorRes(int tutorId);

    /**
     * Tutor id for tutor users, -1 otherwise.
     */
    int getSelectedTutorId();
}
