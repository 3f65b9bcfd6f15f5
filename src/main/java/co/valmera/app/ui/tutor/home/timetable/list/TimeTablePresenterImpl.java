/*
 * Drives the timetable list: each network call shows loading, runs on the io scheduler, comes back
 * on the ui scheduler, and touches the view only while the presenter is still attached. On
 * failure, each call passes handleApiError a bundle of its arguments and a tag, and retryRequest
 * reads the same keys and tags back to repeat that call. A key or tag renamed in one place must
 * therefore be renamed in the other. The date helpers use the default Calendar, so "today" follows
 * the device's time zone.
 */
package co.valmera.app.ui.tutor.home.timetable.list;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

/**
 * Loads the events of one date (loadEvents), deletes a tutor's event (deleteEvent) and
 * fetches the link of an online test. The date checks compare whole days with today.
 */
public class TimeTablePresenterImpl<V extends TimetableListView> extends BasePresenter<V> implements TimeTablePresenter<V> {

    @Inject
    public TimeTablePresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadEvents(String date) {
        getMvpView().showLoading();
        // A parent sees the events of the student being viewed; -1 means none is chosen.
        getCompositeDisposable().add(getDataManager().getTutorEvents(getDataManager().getAccessToken(), date,
                getDataManager().getViewingStudentId() == -1 ? null : getDataManager().getViewingStudentId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(eventModel -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // A null event list from the server is replaced with an empty one, so the
                        // view always receives a list, together with the date that was requested.
                        getMvpView().showTimetableEvents(eventModel.getTimetableEvents() == null
                                ? new ArrayList<>() : eventModel.getTimetableEvents(), date);
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putString("param_date", date);
                        handleApiError((RetrofitException) throwable, bundle, "Timetable_Events_API");
                    }
                }));
    }

    @Override
    public void deleteEvent(int eventId) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().deleteTutorEvent(getDataManager().getAccessToken(), eventId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // On success the view is only told that the event is gone; reloading the
                        // list is up to the view.
                        getMvpView().onEventDeleted();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putInt("param_event_id", eventId);
                        handleApiError((RetrofitException) throwable, bundle, "Delete_Event_API");
                    }
                }));
    }

    @Override
    public void startOnlineTest(TestBaseModel test) {
        getMvpView().showLoading();
        // The link is requested by the test's batch test id, not by the model itself.
        getCompositeDisposable().add(getDataManager().getTestAppearLink(getDataManager().getAccessToken(), test.getBatchTestId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(linkModel -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showTestLink(linkModel.getTestLink(), test);
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        // The whole test is stored as a Parcelable, so a retry rebuilds the same
                        // call and showTestLink still receives the original model.
                        bundle.putParcelable("param_test", test);
                        handleApiError((RetrofitException) throwable, bundle, "Test_Link_API");
                    }
                }));
    }

    @Override
    public boolean isDateBefore(String timeStamp, String format) {
        // This is true only when the timestamp falls on a calendar day before today. An earlier
        // time on today's date compares equal and gives false.
        return dayOf(CommonUtils.parseDate(timeStamp, format)) < dayOf(new Date());
    }

    @Override
    public boolean isDateInRange(String timeStamp, String format) {
        // This is true only when the timestamp falls on the same calendar day as now, whatever the
        // time of day.
        return dayOf(CommonUtils.parseDate(timeStamp, format)) == dayOf(new Date());
    }

    /**
     * The heading of the list for a "yyyy-MM-dd" date, for example "Mon, 07 Jan 2019".
     */
    @Override
    public String formatHeadingDate(String date) {
        return CommonUtils.reformatDate(date, "yyyy-MM-dd", "EEE, dd MMM yyyy");
    }

    /**
     * Year and day of the year as one number, so that days compare in order.
     */
    private static int dayOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The day of the year is at most 366, which is below 1000, so the numbers keep their order
        // across years. The last day of a year gives year*1000+365 or year*1000+366, still below
        // the next year's first day at (year+1)*1000+1.
        return calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public void retryRequest(Bundle bundle, String tag) {
        // A tag that matches none of the three branches is ignored, so nothing is retried.
        if (tag.equals("Timetable_Events_API")) {
            loadEvents(bundle.getString("param_date"));
        } else if (tag.equals("Delete_Event_API")) {
            deleteEvent(bundle.getInt("param_event_id"));
        } else if (tag.equals("Test_Link_API")) {
            startOnlineTest(bundle.getParcelable("param_test"));
        }
    }
}
