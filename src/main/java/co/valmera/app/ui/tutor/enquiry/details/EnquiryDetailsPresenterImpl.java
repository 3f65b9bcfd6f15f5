/*
 * Carries out the enquiry details screen's requests against DataManager. Each server method shows
 * loading and subscribes to a request with the access token on the io scheduler. It handles the
 * result on the ui scheduler and touches the view only if it is still attached. On failure, a
 * method saves its own arguments in a Bundle and passes it, with an API name, to handleApiError.
 * retryRequest reads the same keys back and calls the method again, so names and keys must agree
 * in both places. Every subscription goes into the shared CompositeDisposable, and changes to
 * activities end by reloading the list.
 */
package co.valmera.app.ui.tutor.enquiry.details;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.enquiry.EnquiryActivity;
import co.valmera.app.data.model.enquiry.EnquiryStatus;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.FormatUtils;
import co.valmera.app.utils.scheduler.SchedulerProvider;
import co.valmera.zenith.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

public class EnquiryDetailsPresenterImpl<V extends EnquiryDetailsView> extends BasePresenter<V> implements EnquiryDetailsPresenter<V> {

    /**
     * The three dependencies go to BasePresenter, which the getters used below read from.
     */
    @Inject
    public EnquiryDetailsPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadEnquiryActivities(int enquiryId, int caretakerTutorId) {
        // showLoading runs before any attachment check, so callers must invoke this while a view
        // is attached.
        getMvpView().showLoading();
        // A caretakerTutorId of -1 is sent as null, so the request carries no caretaker; any other
        // id, say 42, is sent as 42. The four other enquiry calls below use the same mapping.
        getCompositeDisposable().add(getDataManager()
                .getEnquiryActivities(getDataManager().getAccessToken(), enquiryId, caretakerTutorId == -1 ? null : caretakerTutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // The response can arrive after the view has detached; the isAttached check
                    // then drops it silently.
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showEnquiryActivities(response.getEnquiryActivities());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // These keys are the ones the Get_Enquiry_Activities_API branch of
                        // retryRequest reads back.
                        Bundle bundle = new Bundle();
                        bundle.putInt("param_enquiry_id", enquiryId);
                        bundle.putInt("ENQUIRY_CARETAKER_TUTOR_ID", caretakerTutorId);
                        handleApiError((RetrofitException) throwable, bundle, "Get_Enquiry_Activities_API");
                    }
                }));
    }

    @Override
    public void updateEnquiryStatus(int enquiryId, EnquiryStatus status, int caretakerTutorId) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .updateEnquiry(getDataManager().getAccessToken(), enquiryId, createStatusRequest(status), caretakerTutorId == -1 ? null : caretakerTutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(apiCommonResponse -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // The view is shown the status that was sent, not one read back from the
                        // response.
                        getMvpView().showEnquiryStatus(status);
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putInt("param_enquiry_id", enquiryId);
                        // The status is stored as a Parcelable so that retryRequest can rebuild
                        // the same call.
                        bundle.putParcelable("param_enquiry_status", status);
                        bundle.putInt("ENQUIRY_CARETAKER_TUTOR_ID", caretakerTutorId);
                        handleApiError((RetrofitException) throwable, bundle, "Update_Enquiry_Status_API");
                    }
                }));
    }

    /**
     * Produces a body with one property, status, that holds the enum's value.
     */
    private JsonObject createStatusRequest(EnquiryStatus status) {
        JsonObject request = new JsonObject();
        request.addProperty("status", status.getValue());
        return request;
    }

    @Override
    public void updateActivityStatus(int enquiryId, int activityId, String status, int caretakerTutorId) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .updateEnquiryActivity(getDataManager().getAccessToken(), enquiryId, activityId, createActivityStatusRequest(status), caretakerTutorId == -1 ? null : caretakerTutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(apiCommonResponse -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // Reloading shows loading again and refreshes the list so that the changed
                        // activity status appears.
                        loadEnquiryActivities(enquiryId, caretakerTutorId);
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putInt("param_enquiry_id", enquiryId);
                        bundle.putInt("param_activity_id", activityId);
                        bundle.putString("param_activity_status", status);
                        bundle.putInt("ENQUIRY_CARETAKER_TUTOR_ID", caretakerTutorId);
                        handleApiError((RetrofitException) throwable, bundle, "Update_Activity_API");
                    }
                }));
    }

    private JsonObject createActivityStatusRequest(String status) {
        JsonObject request = new JsonObject();
        request.addProperty("status", status);
        return request;
    }

    @Override
    public void deleteEnquiry(int enquiryId, int caretakerTutorId) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .deleteEnquiry(getDataManager().getAccessToken(), enquiryId, caretakerTutorId == -1 ? null : caretakerTutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(apiCommonResponse -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // The toast, the refresh request and closing the screen run in this order,
                        // all after loading is hidden.
                        getMvpView().showToast("Enquiry Deleted successfully !!");
                        getMvpView().refreshEnquiryData();
                        getMvpView().finishActivity();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putInt("param_enquiry_id", enquiryId);
                        bundle.putInt("ENQUIRY_CARETAKER_TUTOR_ID", caretakerTutorId);
                        handleApiError((RetrofitException) throwable, bundle, "Delete_Enquiry_API");
                    }
                }));
    }

    @Override
    public void addActivity(int enquiryId, EnquiryActivity enquiryActivity, int caretakerTutorId) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .addEnquiryActivity(getDataManager().getAccessToken(), enquiryId, createActivityRequest(enquiryActivity), caretakerTutorId == -1 ? null : caretakerTutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(apiCommonResponse -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // The list reload starts before the form is cleared; clearing the form
                        // does not wait for the reload to finish.
                        loadEnquiryActivities(enquiryId, caretakerTutorId);
                        getMvpView().clearActivityForm();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putInt("param_enquiry_id", enquiryId);
                        bundle.putParcelable("param_enquiry_activity", enquiryActivity);
                        bundle.putInt("ENQUIRY_CARETAKER_TUTOR_ID", caretakerTutorId);
                        handleApiError((RetrofitException) throwable, bundle, "Add_Activity_API");
                    }
                }));
    }

    /**
     * Only the type and the end time go into the request, the end time under the key time; the
     * activity's other fields are left out.
     */
    private JsonObject createActivityRequest(EnquiryActivity enquiryActivity) {
        JsonObject request = new JsonObject();
        request.addProperty("type", enquiryActivity.getType());
        request.addProperty("time", enquiryActivity.getEndTime());
        return request;
    }

    @Override
    public boolean isTimeInPast(Calendar calendar, int hourOfDay, int minute) {
        // Starts from the current instant and overwrites the date, hour and minute, so seconds and
        // milliseconds stay those of this moment.
        Calendar selectedDateTime = Calendar.getInstance();
        selectedDateTime.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        selectedDateTime.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        selectedDateTime.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
        selectedDateTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        selectedDateTime.set(Calendar.MINUTE, minute);

        // now is read after the selection was built. Choosing the present date and minute
        // therefore gives a selection a few milliseconds earlier than now, and the strict before
        // check returns true. A minute later than now returns false.
        Calendar now = Calendar.getInstance();
        return selectedDateTime.getTime().before(now.getTime());
    }

    @Override
    public String formatDate(String inputDate, String inputFormat) {
        // The output pattern gives a two-digit day, an abbreviated month name and a four-digit
        // year.
        return FormatUtils.convertDateFormat(inputDate, inputFormat, "dd MMM yyyy");
    }

    @Override
    public String formatTime(String inputTime, String inputFormat) {
        // The output pattern is a 12-hour clock with an AM or PM marker, for example 02:05 PM for
        // 14:05.
        return FormatUtils.convertDateFormat(inputTime, inputFormat, "hh:mm a");
    }

    @Override
    public String formatDisplayDate(Calendar calendar) {
        // The pattern comes from the string resources of the view's activity, so this needs an
        // attached view.
        return FormatUtils.formatDate(calendar.getTime(), getMvpView().getBaseActivity().getString(R.string.valmera_date_format));
    }

    @Override
    public boolean isAccountVerified() {
        // Only a premium status of exactly 1 counts as verified; any other value gives false.
        return getDataManager().getTutorPremiumStatus() == 1;
    }

    @Override
    public void loadBatches() {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .getTutorBatches(getDataManager().getAccessToken(), AppConstants.Permission.CAN_MANAGE_STUDENTS.getValue())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(batchListResponse -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showBatches(batchListResponse.getData());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // No bundle is passed because loadBatches takes no arguments; the retry
                        // branch for this name reads nothing from it.
                        handleApiError((RetrofitException) throwable, null, "BATCH_LIST_API");
                    }
                }));
    }

    @Override
    public void addStudent(String name, String mobile, ArrayList<BatchBaseModel> batches) {
        getMvpView().showLoading();
        // The request is built before any network call, so an invalid mobile is caught without a
        // request.
        JsonObject request = createAddStudentRequest(name, mobile, batches);
        // A null request means the mobile number failed normalising; loading is hidden, the error
        // is shown and nothing is sent.
        if (request == null) {
            getMvpView().hideLoading();
            getMvpView().showInvalidMobileError();
            return;
        }
        getCompositeDisposable().add(getDataManager()
                .addStudentsToBatches(getDataManager().getAccessToken(), request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(studentModel -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showStudentAdded();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putString("PARAM_NAME", name);
                        bundle.putString("PARAM_MOBILE", mobile);
                        // The mobile is kept as the user typed it, so a retry normalises it again.
                        bundle.putParcelableArrayList("PARAM_BATCHES", batches);
                        handleApiError((RetrofitException) throwable, bundle, "API_ADD_STUDENT");
                    }
                }));
    }

    // Returns null when the mobile number is not valid.
    private JsonObject createAddStudentRequest(String name, String mobile, ArrayList<BatchBaseModel> batches) {
        JsonObject request = new JsonObject();
        JsonArray batchCodeColl = new JsonArray();
        // Batch codes go in list order; an empty list still sends an empty batchCodeColl array.
        for (BatchBaseModel batch : batches)
            batchCodeColl.add(batch.getBatchCode());
        request.add("batchCodeColl", batchCodeColl);
        request.addProperty("name", name);
        mobile = normalizeMobile(mobile);
        if (mobile != null)
            request.addProperty("mobile", mobile);
        else
            request = null;
        return request;
    }

    // Strips spaces and dashes and prefixes the country code; null unless the result has 12 digits.
    private String normalizeMobile(String mobile) {
        // Example: "98 765-43210" becomes "9876543210", ten characters, which passes the length
        // check below. The trim only removes other leading or trailing whitespace, since spaces
        // are already gone.
        mobile = mobile.replaceAll(" ", "");
        mobile = mobile.replaceAll("-", "");
        mobile = mobile.trim();
        // Fewer than ten characters after cleaning return null without calling the formatter.
        if (mobile.length() >= 10) {
            mobile = FormatUtils.formatMobileNumber(mobile, FormatUtils.getCountryCode(getMvpView().getBaseActivity()));
            // The twelve-character check applies to whatever formatMobileNumber returns, so any
            // other length is rejected.
            return mobile.length() == 12 ? mobile : null;
        }
        return null;
    }

    // -1 when the logged-in user is not a tutor.
    @Override
    public int getTutorId() {
        // Compares the stored user type with the tutor value and reads the stored tutor id only
        // when they match.
        return getDataManager().getCurrentUserType() != AppConstants.UserType.TUTOR.getValue() ? -1 : getDataManager().getCurrentTutorId();
    }

    @Override
    public int getEnquiryCaretakerTutorId() {
        // Reads the id from DataManager; no request is made.
        return getDataManager().getEnquiryCaretakerTutorId();
    }

    @Override
    public void retryRequest(Bundle bundle, String apiName) {
        // An apiName that matches no case does nothing. Each case reads the keys its method
        // stored; a caretaker id of -1 comes back as -1 and is again sent as null.
        switch (apiName) {
            case "Get_Enquiry_Activities_API":
                loadEnquiryActivities(
                        bundle.getInt("param_enquiry_id"),
                        bundle.getInt("ENQUIRY_CARETAKER_TUTOR_ID")
                );
                break;
            case "Update_Enquiry_Status_API":
                updateEnquiryStatus(
                        bundle.getInt("param_enquiry_id"),
                        bundle.getParcelable("param_enquiry_status"),
                        bundle.getInt("ENQUIRY_CARETAKER_TUTOR_ID")
                );
                break;
            case "Update_Activity_API":
                updateActivityStatus(
                        bundle.getInt("param_enquiry_id"),
                        bundle.getInt("param_activity_id"),
                        bundle.getString("param_activity_status"),
                        bundle.getInt("ENQUIRY_CARETAKER_TUTOR_ID")
                );
                break;
            case "Delete_Enquiry_API":
                deleteEnquiry(
                        bundle.getInt("param_enquiry_id"),
                        bundle.getInt("ENQUIRY_CARETAKER_TUTOR_ID")
                );
                break;
            case "Add_Activity_API":
                addActivity(
                        bundle.getInt("param_enquiry_id"),
                        bundle.getParcelable("param_enquiry_activity"),
                        bundle.getInt("ENQUIRY_CARETAKER_TUTOR_ID")
                );
                break;
            case "BATCH_LIST_API":
                loadBatches();
                break;
            case "API_ADD_STUDENT":
                addStudent(
                        bundle.getString("PARAM_NAME"),
                        bundle.getString("PARAM_MOBILE"),
                        bundle.getParcelableArrayList("PARAM_BATCHES")
                );
                break;
        }
    }
}
