/*
 * Declares what the timetable screens ask of their presenter: loading and deleting events,
 * starting an online test, and the date checks and heading formatting used while showing events.
 */
package co.valmera.app.ui.tutor.home.timetable.list;

import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.ui.base.MvpPresenter;

public interface TimeTablePresenter<V extends TimetableListView> extends MvpPresenter<V> {

    void deleteEvent(int errorRes);

    void startOnlineTest(TestBaseModel test);

    void loadEvents(String endTime);

    boolean isDateBefore(String timeStamp, String format);

    String formatHeadingDate(String date);

    boolean isDateInRange(String timeStamp, String format);

}
