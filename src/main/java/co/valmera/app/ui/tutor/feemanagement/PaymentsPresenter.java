package co.valmera.app.ui.tutor.feemanagement;

import co.valmera.app.ui.base.MvpPresenter;

/**
 * Presenter for choosing among caretaker tutors.
 */
public interface PaymentsPresenter<V extends PaymentsView> extends MvpPresenter<V> {

    void fetchTutors();

    boolean isAccountVerified();

    void setCaretakerTutorId(int tutorId);

    /**
     * Tutor id for tutor users, -1 otherwise.
     */
    int getSelectedTutorId();

    /**
     * Keeps the tutor whose fees the tabs show (-1 for the user's own) and has the view build its
     * tabs for it.
     */
    void setViewingTutorId(int tutorId);
}
