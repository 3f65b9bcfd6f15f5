package co.valmera.app.ui.tutor.home.timetable.list;

import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.student.TestLinkModel;
import co.valmera.app.data.model.timetable.TimetableEvent;
import co.valmera.app.ui.base.MvpView;

import java.util.ArrayList;

/**
 * The timetable tab: the events of the chosen date, a deleted event, and the link of an online
 * test a student starts from the list.
 */
public interface TimetableListView extends MvpView {

    void showTimetableEvents(ArrayList<TimetableEvent> events, String date);

    void onEventDeleted();

    void showTestLink(TestLinkModel.TestLink testLink, TestBaseModel testModel);
}
