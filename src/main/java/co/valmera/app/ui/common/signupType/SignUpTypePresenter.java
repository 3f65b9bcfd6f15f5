package co.valmera.app.ui.common.signupType;

import co.valmera.app.ui.base.MvpPresenter;

import java.util.Calendar;

public interface SignUpTypePresenter<V extends SignUpTypeView> extends MvpPresenter<V> {

    /**
     * Asks the team to call the new tutor on the given date.
     */
    void scheduleAppointment(String mobile, String name, String date);

    String formatDate(Calendar calendar, String format);
}
