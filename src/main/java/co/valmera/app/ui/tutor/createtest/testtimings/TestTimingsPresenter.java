/*
 * Declares the formatting, date-parsing and past-time checks that TestTimingsFragment delegates,
 * on top of MvpPresenter's view attach and detach.
 */
package co.valmera.app.ui.tutor.createtest.testtimings;

import co.valmera.app.ui.base.MvpPresenter;

import java.util.Calendar;

public interface TestTimingsPresenter<V extends TestTimingsView> extends MvpPresenter<V> {

    long getDateInMillis(String createdDate);

    String formatDate(Calendar date);

    boolean isTimeInPast(Calendar date, int hourOfDay, int minute);

    String formatTime(Calendar time);

    String formatStartDateTime(Calendar startTime);

    String formatEndDateTime(Calendar endTime);

    boolean isBeforeNow(Calendar endTime);

}
