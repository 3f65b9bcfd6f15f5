/*
 * Loads enquiries page by page through the DataManager and hands each page to the attached view.
 * Between calls it keeps the paging offset, the loading flag and the current type, filters and
 * search query. fetchEnquiries builds its request parameters from that state, runs the call on the
 * io scheduler and delivers the result on the ui scheduler. A success moves the offset forward
 * only after a full page, so the next call fetches the following page. Failures pass a tag and
 * bundle to handleApiError, and retryRequest uses the same tag to rerun the matching call.
 */
package co.valmera.app.ui.tutor.enquiry.list;

import android.os.Bundle;
import android.text.TextUtils;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.enquiry.EnquiryFollowup;
import co.valmera.app.data.model.enquiry.EnquiryStatus;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

public class EnquiriesPresenterImpl<V extends EnquiriesView> extends BasePresenter<V> implements EnquiriesPresenter<V> {
    /**
     * Count of enquiries received so far, sent as the start of the next page.
     */
    private int offset = 0;
    /**
     * Also decides whether paging continues: a result with fewer items than this ends it.
     */
    private int pageSize = 30;
    private boolean hasMore = false;
    /**
     * Only setLoading changes this outside resetFilters. fetchEnquiries clears it when it finishes
     * but never sets it to true, so callers set it before fetching.
     */
    private boolean loading = false;
    private AppConstants.EnquiryType selectedType;
    private ArrayList<EnquiryFollowup> followupFilters;
    private ArrayList<EnquiryStatus> statusFilters;
    private String searchQuery;

    @Inject
    public EnquiriesPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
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
    public AppConstants.EnquiryType getSelectedType() {
        return selectedType;
    }

    @Override
    public void setSelectedType(AppConstants.EnquiryType selectedType) {
        this.selectedType = selectedType;
    }

    @Override
    public ArrayList<EnquiryFollowup> getFollowupFilters() {
        return followupFilters;
    }

    @Override
    public void setFollowupFilters(ArrayList<EnquiryFollowup> followupFilters) {
        this.followupFilters = followupFilters;
    }

    @Override
    public ArrayList<EnquiryStatus> getStatusFilters() {
        return statusFilters;
    }

    @Override
    public void setStatusFilters(ArrayList<EnquiryStatus> statusFilters) {
        this.statusFilters = statusFilters;
    }

    @Override
    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    @Override
    public void resetFilters() {
        // Returns paging to the first page but leaves the selected type, the filters and the
        // search query as they are.
        offset = 0;
        pageSize = 30;
        hasMore = false;
        loading = false;
    }

    @Override
    public void fetchEnquiries(int caretakerTutorId) {
        // The request's disposable joins the composite disposable, so disposing that container
        // cancels it along with the presenter's other requests.
        getMvpView().showLoading();
        // A tutor id of -1 sends no tutor filter
        getCompositeDisposable().add(getDataManager().getEnquiries(getDataManager().getAccessToken(), pageSize,
                offset, selectedTypeValue(), searchQuery, followupFilterValues(), statusFilterValues(),
                caretakerTutorId == -1 ? null : caretakerTutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(enquiryListModel -> {
                    // Results that arrive after the view detaches are dropped without touching
                    // paging state.
                    if (isAttached()) {
                        setLoading(false);

                        // A full page means more enquiries may follow
                        if (enquiryListModel.getEnquiries().size() < pageSize) {
                            hasMore = false;
                        } else {
                            hasMore = true;
                            offset += enquiryListModel.getEnquiries().size();
                        }
                        getMvpView().hideLoading();
                        getMvpView().showEnquiries(enquiryListModel.getEnquiries());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        setLoading(false);
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        // The tutor id goes into the bundle so retryRequest can repeat the call
                        // with the same id.
                        bundle.putInt("ENQUIRY_CARETAKER_TUTOR_ID", caretakerTutorId);
                        handleApiError((RetrofitException) throwable, bundle, "Get_Enquiries_API");
                    }
                }));
    }

    @Override
    public void fetchCaretakerTutors() {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().getEnquiryCaretakerTutors(getDataManager().getAccessToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(getTutorsModel -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showCaretakerTutors(getTutorsModel);
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        handleApiError((RetrofitException) throwable, null, "API_GET_CARETAKER_TUTORS");
                    }
                }));
    }


    /**
     * Returns null when no type has been chosen.
     */
    private String selectedTypeValue() {
        return selectedType != null ? selectedType.getValue() : null;
    }

    /**
     * Joins the values of the selected follow-up filters with commas. For example, with values a,
     * b and c and only a and c selected, it returns "a,c". A null or empty list, or one with
     * nothing selected, gives null rather than an empty string. The emptiness check on the builder
     * decides whether a comma goes before the next value.
     */
    private String followupFilterValues() {
        String values = null;
        if (followupFilters != null && followupFilters.size() > 0) {
            StringBuilder valuesBuilder = new StringBuilder("");
            for (EnquiryFollowup followupFilter : followupFilters) {
                if (followupFilter.isSelected()) {
                    if (TextUtils.isEmpty(valuesBuilder)) {
                        valuesBuilder.append(followupFilter.getValue());
                    } else {
                        valuesBuilder.append(",").append(followupFilter.getValue());
                    }
                }
            }
            if (!TextUtils.isEmpty(valuesBuilder.toString())) {
                values = valuesBuilder.toString();
            }
        }
        return values;
    }

    /**
     * Works the same way as followupFilterValues, but over the status filters.
     */
    private String statusFilterValues() {
        String values = null;
        if (statusFilters != null && statusFilters.size() > 0) {
            StringBuilder valuesBuilder = new StringBuilder("");
            for (EnquiryStatus statusFilter : statusFilters) {
                if (statusFilter.isSelected()) {
                    if (TextUtils.isEmpty(valuesBuilder)) {
                        valuesBuilder.append(statusFilter.getValue());
                    } else {
                        valuesBuilder.append(",").append(statusFilter.getValue());
                    }
                }
            }
            if (!TextUtils.isEmpty(valuesBuilder.toString())) {
                values = valuesBuilder.toString();
            }
        }
        return values;
    }

    @Override
    public boolean isTimeBefore(String createdTime, String dateFormat) {
        // The current time is formatted and then parsed with the same pattern as createdTime, so
        // both dates are read alike before they are compared.
        String currentTime = CommonUtils.formatCurrentDate(dateFormat);
        Date current = CommonUtils.parseDate(currentTime, dateFormat);
        Date created = CommonUtils.parseDate(createdTime, dateFormat);
        // Strictly earlier than now. A time equal to the parsed current time counts as not before.
        return created.before(current);
    }

    @Override
    public String formatTime(String time, String dateFormat) {
        // The output is 12-hour time with an AM/PM marker, followed by the abbreviated month, the
        // day and the four-digit year.
        return CommonUtils.reformatDate(time, dateFormat, "hh:mm a MMM dd, yyyy");
    }

    @Override
    public boolean isAccountVerified() {
        int verifiedStatus = getDataManager().getTutorPremiumStatus();
        // Only a premium status of 1 counts as verified. Any other value gives false.
        return verifiedStatus == 1;
    }

    @Override
    public void setCaretakerTutorId(int tutorId) {
        getDataManager().setEnquiryCaretakerTutorId(tutorId);
    }

    @Override
    public int getCaretakerTutorId() {
        // A tutor gets their own id. Any other user type gets -1, which fetchEnquiries turns into
        // no tutor filter.
        int tutorId = getDataManager().getCurrentUserType() == AppConstants.UserType.TUTOR.getValue()
                ? getDataManager().getCurrentTutorId() : -1;
        return tutorId;
    }

    @Override
    public void retryRequest(Bundle bundle, String requestTag) {
        // These tags match the ones fetchEnquiries and fetchCaretakerTutors pass to
        // handleApiError. Any other tag does nothing.
        if (requestTag.equals("Get_Enquiries_API")) {
            fetchEnquiries(bundle.getInt("ENQUIRY_CARETAKER_TUTOR_ID"));
        } else if (requestTag.equals("API_GET_CARETAKER_TUTORS")) {
            fetchCaretakerTutors();
        }
    }
}
