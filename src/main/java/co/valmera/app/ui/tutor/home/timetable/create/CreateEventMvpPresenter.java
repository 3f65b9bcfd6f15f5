/*
 * Declares what CreateEventActivity asks of its presenter: fetching batches, sending create and
 * update requests, checking that a picked time is not in the past, and building the batch label.
 */
package co.valmera.app.ui.tutor.home.timetable.create;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.ui.base.MvpPresenter;

import java.util.ArrayList;
import java.util.Calendar;

public interface CreateEventMvpPresenter<V extends CreateEventMvpView> extends MvpPresenter<V> {

    void loadBatches();

    void createEvent(String name, ArrayList<BatchBaseModel> listBatches, String dateTime, boolean canSendSms);

    void updateEvent(int eventId, String dateTime, String name, boolean canSendSms);

    boolean isTimeInPast(Calendar calendar, int hourOfDay, int minute);

    String getBatchNames(ArrayList<BatchBaseModel> listBatches);
}
