package co.valmera.app.ui.tutor.feemanagement;

import co.valmera.app.data.model.caretaker.GetTutorsModel;
import co.valmera.app.ui.base.MvpView;

public interface PaymentsView extends MvpView {

    /**
     * Called on the UI thread with the caretaker tutors, after loading is hidden.
     */
    void showTutors(GetTutorsModel getTutorsModel);

    /**
     * Builds the tabs again, for the tutor now being viewed.
     */
    void rebuildViewPager();
}
