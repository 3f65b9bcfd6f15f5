/*
 * Loads sign-up students page by page, loads the tutor's batches, and adds students to batches
 * either one at a time or from picked contacts, reporting results to the attached SignUpsView.
 * Each request runs on the io scheduler and delivers on the ui scheduler, and every callback first
 * checks isAttached so that a detached view is left alone. On failure the call's arguments are
 * packed into a Bundle under a tag and passed to handleApiError; retryRequest reads the same tag
 * and keys back and repeats the call. offset and hasMore hold the paging state shared between
 * successive fetchSignUps calls.
 */
package co.valmera.app.ui.tutor.signups;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.contact.ContactModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

public class SignUpsPresenter<V extends SignUpsView> extends BasePresenter<V> implements SignUpsMvpPresenter<V> {

    /**
     * Count of sign-ups already requested. It grows by 20 after each full page and returns to 0 on
     * reset.
     */
    private int offset;
    private boolean hasMore;
    /**
     * Set to true when a fetch starts; other code reads it through isLoading.
     */
    private boolean loading;

    @Inject
    public SignUpsPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
        offset = 0;
        hasMore = true;
        loading = false;
    }

    @Override
    public void fetchSignUps(boolean toClear, String searchQuery) {
        getMvpView().showLoading();
        setLoading(true);
        // Resetting before the request is built makes a cleared fetch ask from offset 0.
        if (toClear) {
            resetPaging();
        }
        // Paging applies only when no search query is given
        getCompositeDisposable().add(getDataManager().getSignUps(getDataManager().getAccessToken(), searchQuery == null ? 20 : null, searchQuery == null ? offset : null, searchQuery, 1)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(signUpsResponse -> {
                    if (isAttached()) {
                        // A page shorter than 20 is taken as the last one. For example, if offsets
                        // 0 and 20 each return 20 rows and the next returns 7, offset stops at 40
                        // and hasMore becomes false.
                        if (signUpsResponse.getSignUps().getUsersList().size() < 20) {
                            setHasMore(false);
                        } else {
                            setHasMore(true);
                            offset += 20;
                        }
                        getMvpView().hideLoading();
                        // toClear is handed on with the response, so the view knows whether this
                        // page starts a fresh list.
                        getMvpView().showSignUps(toClear, signUpsResponse);
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // These keys are the ones the API_SIGN_UPS case of retryRequest reads
                        // back.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("PARAM_TO_CLEAR", toClear);
                        bundle.putString("PARAM_SEARCH_QUERY", searchQuery);
                        handleApiError((RetrofitException) throwable, bundle, "API_SIGN_UPS");
                    }
                }));
    }

    private void resetPaging() {
        offset = 0;
        setHasMore(true);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void loadBatches() {
        getMvpView().showLoading();
        // The CAN_MANAGE_STUDENTS permission value is sent with the request.
        getCompositeDisposable().add(getDataManager().getTutorBatches(getDataManager().getAccessToken(), AppConstants.Permission.CAN_MANAGE_STUDENTS.getValue())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(batchBaseListModel -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showBatches(batchBaseListModel.getData());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // Retrying needs no arguments, so the bundle is null and the matching
                        // retry case reads nothing from it.
                        handleApiError((RetrofitException) throwable, null, "BATCH_LIST_API");
                    }
                }));
    }

    @Override
    public void addStudent(String name, String mobile, ArrayList<BatchBaseModel> batches) {
        getMvpView().showLoading();
        JsonObject request = buildAddStudentRequest(name, mobile, batches);
        // A rejected number ends the call before any network request, with the loading indicator
        // hidden again.
        if (request == null) {
            getMvpView().hideLoading();
            getMvpView().showInvalidMobileError();
            return;
        }
        getCompositeDisposable().add(getDataManager().addStudentsToBatches(getDataManager().getAccessToken(), request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponse -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().onAddStudentSuccess();
                        getMvpView().logScreenEvent();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putString("PARAM_NAME", name);
                        bundle.putString("PARAM_MOBILE", mobile);
                        // The whole batch list is stored so that a retry sends the same batch
                        // codes.
                        bundle.putParcelableArrayList("PARAM_BATCHES", batches);
                        handleApiError((RetrofitException) throwable, bundle, "API_ADD_STUDENT");
                    }
                }));
    }

    @Override
    public String formatMobileNumber(String number) {
        String formattedString = "+91";
        String str = number;
        if (str.length() >= 10) {
            str = str.substring(str.length() - 10);
        }
        formattedString = formattedString.concat(str);
        return formattedString;
    }

    // Returns null when the mobile number is not valid
    private JsonObject buildAddStudentRequest(String name, String mobile, ArrayList<BatchBaseModel> batches) {
        JsonObject request = new JsonObject();
        JsonArray batchArray = new JsonArray();
        // Only batch codes are sent, and an empty batch list yields an empty batchCodeColl array.
        for (BatchBaseModel batchBaseModel : batches) {
            batchArray.add(batchBaseModel.getBatchCode());
        }
        request.add("batchCodeColl", batchArray);
        request.addProperty("name", name);
        String formattedMobile = normalizeMobile(mobile);
        if (formattedMobile != null) {
            request.addProperty("mobile", formattedMobile);
        } else {
            return null;
        }
        return request;
    }

    private String normalizeMobile(String mobile) {
        // Only spaces and hyphens are stripped; other symbols such as + or brackets stay and count
        // toward the length. "98765 43210" becomes "9876543210" and passes the ten-character
        // check.
        String cleanMobile = mobile.replaceAll(" ", "").replaceAll("-", "").trim();
        if (cleanMobile.length() < 10) {
            return null;
        }
        String formattedContactNumber = CommonUtils.formatPhoneWithPrefix(
                cleanMobile, CommonUtils.getCountryCallingCode(getMvpView().getBaseActivity()));
        // The prefixed number is accepted only at exactly 12 characters; any other length rejects
        // the student.
        return formattedContactNumber.length() == 12 ? formattedContactNumber : null;
    }

    @Override
    public void addStudentsFromContacts(ArrayList<ContactModel> listSelectedContacts, String batchCode) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().addStudentsToBatch(getDataManager().getAccessToken(), batchCode, buildContactsRequest(listSelectedContacts))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponse -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // A response without an error object is reported as every student being
                        // added.
                        if (baseResponse.getAddStudentError() == null) {
                            getMvpView().showMessage("Student(s) added successfully !!");
                            getMvpView().onAddStudentsFinished();
                        } else {
                            ArrayList<StudentBaseModel> studentsNotAdded = new ArrayList<>();
                            // Duplicates and invalid contacts are merged into one count, so 2
                            // duplicates and 1 invalid contact give "3 students could not be added
                            // !!". An error object with both lists null or empty still reports
                            // success.
                            if (baseResponse.getAddStudentError().getDuplicateStudents() != null && baseResponse.getAddStudentError().getDuplicateStudents().size() > 0) {
                                studentsNotAdded.addAll(baseResponse.getAddStudentError().getDuplicateStudents());
                            }
                            if (baseResponse.getAddStudentError().getInvalidContacts() != null && baseResponse.getAddStudentError().getInvalidContacts().size() > 0) {
                                studentsNotAdded.addAll(baseResponse.getAddStudentError().getInvalidContacts());
                            }
                            if (studentsNotAdded.size() > 0) {
                                getMvpView().showMessage(studentsNotAdded.size() + " students could not be added !!");
                            } else {
                                getMvpView().showMessage("Student(s) added successfully !!");
                            }
                            getMvpView().onAddStudentsFinished();
                        }
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putString("PARAM_BATCH_CODE", batchCode);
                        bundle.putParcelableArrayList("param_contact", listSelectedContacts);
                        handleApiError((RetrofitException) throwable, bundle, "Add_Students_Contacts_API");
                    }
                }));
    }

    // Contacts without a valid mobile number are skipped
    private JsonObject buildContactsRequest(ArrayList<ContactModel> contacts) {
        JsonObject requestJsonObject = new JsonObject();
        JsonArray contactsJsonArray = new JsonArray();
        for (ContactModel contactModel : contacts) {
            JsonObject contactObj = new JsonObject();
            // Names keep only ASCII letters, digits and spaces, so "A-B. C" is sent as "AB C".
            contactObj.addProperty("name", contactModel.getName().replaceAll("[^a-zA-Z0-9 ]", "").trim());
            // Mobiles keep digits only, so "+91 98765-43210" becomes "919876543210".
            String contact = contactModel.getMobile().replaceAll("[^0-9]", "").trim();
            if (contact.length() < 10) {
                // A short number drops the whole contact, so the request can hold fewer entries
                // than were picked, or none at all.
                continue;
            }
            String formattedContactNumber = CommonUtils.formatPhoneWithPrefix(
                    contact, CommonUtils.getCountryCallingCode(getMvpView().getBaseActivity()));
            // The same 12-character rule as in normalizeMobile applies, and contacts that fail it
            // are left out without notice.
            if (formattedContactNumber.length() == 12) {
                contactObj.addProperty("mobile", formattedContactNumber);
                contactsJsonArray.add(contactObj);
            }
        }
        requestJsonObject.add("studentContacts", contactsJsonArray);
        return requestJsonObject;
    }

    @Override
    public void retryRequest(Bundle bundle, String what) {
        // Each case reads the keys its error handler wrote and calls the same method again; an
        // unknown tag does nothing.
        switch (what) {
            case "API_SIGN_UPS": {
                boolean toClear = bundle.getBoolean("PARAM_TO_CLEAR");
                String searchQuery = bundle.getString("PARAM_SEARCH_QUERY");
                fetchSignUps(toClear, searchQuery);
                break;
            }
            case "BATCH_LIST_API": {
                loadBatches();
                break;
            }
            case "API_ADD_STUDENT": {
                String name = bundle.getString("PARAM_NAME");
                String mobile = bundle.getString("PARAM_MOBILE");
                ArrayList<BatchBaseModel> batches = bundle.getParcelableArrayList("PARAM_BATCHES");
                addStudent(name, mobile, batches);
                break;
            }

            case "Add_Students_Contacts_API": {
                ArrayList<ContactModel> listSelectedContacts = bundle.getParcelableArrayList("param_contact");
                String batchCode = bundle.getString("PARAM_BATCH_CODE");
                addStudentsFromContacts(listSelectedContacts, batchCode);
                break;
            }
        }
    }
}
