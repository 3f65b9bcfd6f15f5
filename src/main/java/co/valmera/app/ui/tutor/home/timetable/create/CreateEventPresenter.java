/*
 * Handles the network side of creating and editing timetable events. Each request method shows
 * loading, subscribes on the io scheduler, delivers on the ui scheduler and adds the subscription
 * to the shared CompositeDisposable. On either outcome it acts only if a view is still attached.
 * Failures go to handleApiError with a tag and a Bundle of the original arguments, and
 * retryRequest reads the same tag and keys to repeat the call. Request bodies are built as JSON,
 * and only batches whose selected flag is set are sent.
 */
package co.valmera.app.ui.tutor.home.timetable.create;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

public class CreateEventPresenter<V extends CreateEventMvpView> extends BasePresenter<V> implements CreateEventMvpPresenter<V> {

    @Inject
    public CreateEventPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadBatches() {
        // showLoading is called without an attach check, so these methods expect a view to be
        // attached when called.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .getTutorBatches(getDataManager().getAccessToken(), null)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(listBatchResponse -> {
                            // The view may have detached while the request ran, and in that case
                            // the result is dropped.
                            if (isAttached()) {
                                getMvpView().hideLoading();
                                getMvpView().onBatchesFetched(listBatchResponse.getData());
                            }
                        }, throwable -> {
                            if (isAttached()) {
                                getMvpView().hideLoading();
                                // A null Bundle is enough because a batch retry needs no
                                // arguments. The cast expects the data layer to report failures as
                                // RetrofitException.
                                handleApiError(((RetrofitException) throwable), null, "Batch_List_API");
                            }
                        }
                )
        );
    }

    @Override
    public void createEvent(String name, ArrayList<BatchBaseModel> listBatches, String dateTime, boolean canSendSms) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .createTutorEvent(getDataManager().getAccessToken(), buildCreateEventRequest(name, listBatches, dateTime, canSendSms))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponseModel -> {
                            if (isAttached()) {
                                getMvpView().hideLoading();
                                // Multiple batches means more than one entry has its selected flag
                                // set. For example, three entries with two selected gives true.
                                getMvpView().onEventCreated(canSendSms, countSelected(listBatches) > 1);
                                getMvpView().logScreenEvent();
                            }
                        }, throwable -> {
                            if (isAttached()) {
                                getMvpView().hideLoading();
                                // The arguments are saved under the keys retryRequest reads for
                                // Create_Event_API, including the full batch list so the same
                                // selection is sent again.
                                Bundle params = new Bundle();
                                params.putString("param_event_name", name);
                                params.putString("param_date_time", dateTime);
                                params.putBoolean("PARAM_SEND_SMS", canSendSms);
                                params.putParcelableArrayList("param_batch_code", listBatches);
                                handleApiError(((RetrofitException) throwable), params, "Create_Event_API");
                            }
                        }
                )
        );
    }

    @Override
    public void updateEvent(int eventId, String dateTime, String name, boolean canSendSms) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .updateTutorEvent(getDataManager().getAccessToken(), buildUpdateEventRequest(eventId, dateTime, name, canSendSms))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponseModel -> {
                            if (isAttached()) {
                                getMvpView().hideLoading();
                                getMvpView().onEventUpdated();
                            }
                        }, throwable -> {
                            if (isAttached()) {
                                getMvpView().hideLoading();
                                Bundle params = new Bundle();
                                // Saved under the keys retryRequest reads back for
                                // UPDATE_EVENT_API.
                                params.putInt("PARAM_EVENT_ID", eventId);
                                params.putString("param_date_time", dateTime);
                                params.putString("param_event_name", name);
                                params.putBoolean("PARAM_SEND_SMS", canSendSms);
                                handleApiError(((RetrofitException) throwable), params, "UPDATE_EVENT_API");
                            }
                        }
                )
        );
    }

    private JsonObject buildCreateEventRequest(String name, ArrayList<BatchBaseModel> listBatches, String dateTime, boolean canSendSms) {
        JsonObject requestObject = new JsonObject();
        requestObject.addProperty("name", name);
        // sendSMS is sent as 1 or 0 rather than as a JSON boolean.
        requestObject.addProperty("sendSMS", canSendSms ? 1 : 0);
        JsonArray jBatch = new JsonArray();
        // Only selected entries add their codes. An empty list, or one with nothing selected,
        // yields an empty batchCode array.
        for (BatchBaseModel baseModel : listBatches) {
            if (baseModel.isSelected())
                jBatch.add(baseModel.getBatchCode());
        }
        requestObject.add("batchCode", jBatch);
        requestObject.addProperty("startTime", dateTime);
        return requestObject;
    }

    /**
     * The update body carries no batch codes, which matches the screen not letting an event's
     * batch change.
     */
    private JsonObject buildUpdateEventRequest(int eventId, String dateTime, String name, boolean canSendSms) {
        JsonObject requestObject = new JsonObject();
        requestObject.addProperty("id", eventId);
        requestObject.addProperty("name", name);
        requestObject.addProperty("startTime", dateTime);
        requestObject.addProperty("sendSMS", canSendSms ? 1 : 0);
        return requestObject;
    }

    /**
     * Counts the same selected entries that buildCreateEventRequest sends.
     */
    private static int countSelected(ArrayList<BatchBaseModel> listBatches) {
        int count = 0;
        for (BatchBaseModel baseModel : listBatches) {
            if (baseModel.isSelected())
                count++;
        }
        return count;
    }

    @Override
    public boolean isTimeInPast(Calendar date, int hour, int minute) {
        // Starts from the current moment and replaces only the date, hour and minute, so seconds
        // and milliseconds come from now. At 10:30:20, picking 10:30 gives a time just before now,
        // so the current minute counts as past while 10:31 passes.
        Calendar fetchedCalendar = Calendar.getInstance();
        fetchedCalendar.set(Calendar.YEAR, date.get(Calendar.YEAR));
        fetchedCalendar.set(Calendar.MONTH, date.get(Calendar.MONTH));
        fetchedCalendar.set(Calendar.DAY_OF_MONTH, date.get(Calendar.DAY_OF_MONTH));
        fetchedCalendar.set(Calendar.HOUR_OF_DAY, hour);
        fetchedCalendar.set(Calendar.MINUTE, minute);

        Calendar currentCalendar = Calendar.getInstance();
        return fetchedCalendar.getTime().before(currentCalendar.getTime());
    }

    @Override
    public String getBatchNames(ArrayList<BatchBaseModel> listBatches) {
        // Joins the names of selected entries with ", ". For example, selecting A and C out of A,
        // B, C gives "A, C", and selecting none gives an empty string.
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < listBatches.size(); i++) {
            if (listBatches.get(i).isSelected())
                names.append(listBatches.get(i).getName()).append(", ");
        }
        // drop the trailing ", "
        return names.length() < 2 ? names.toString() : names.substring(0, names.length() - 2);
    }

    @Override
    public void retryRequest(Bundle params, String tag) {
        // The tags and keys match those saved in the error handlers. An unknown tag does nothing,
        // and the batch retry ignores params.
        switch (tag) {
            case "Batch_List_API":
                loadBatches();
                break;

            case "Create_Event_API":
                createEvent(params.getString("param_event_name"),
                        params.getParcelableArrayList("param_batch_code"),
                        params.getString("param_date_time"), params.getBoolean("PARAM_SEND_SMS"));
                break;

            case "UPDATE_EVENT_API":
                updateEvent(params.getInt("PARAM_EVENT_ID"),
                        params.getString("param_date_time"),
                        params.getString("param_event_name"), params.getBoolean("PARAM_SEND_SMS"));
                break;
        }
    }
}
