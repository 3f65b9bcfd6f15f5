package co.valmera.app.ui.tutor.enquiry.details.history;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.scheduler.SchedulerProvider;
import co.valmera.zenith.R;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Pages enquiry history 25 rows at a time. offset and hasMore live in this instance and are never
 * reset here.
 */
public class EnquiryHistoryPresenterImpl<V extends EnquiryHistoryView> extends BasePresenter<V> implements EnquiryHistoryPresenter<V> {

    /**
     * offset advances only after a full page, so requests go out with offsets 0, 25, 50 and so on.
     */
    private int offset = 0, pageSize = 25;
    private boolean hasMore = true;
    private boolean loading = false;

    @Inject
    public EnquiryHistoryPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadEnquiryHistory(int enquiryId, int caretakerId) {

        // loading is set before the request so scroll callbacks do not start a duplicate one.
        getMvpView().showLoading();
        setLoading(true);
        // A caretakerId of -1 is sent as null.
        getCompositeDisposable().add(getDataManager()
                .getEnquiryHistory(getDataManager().getAccessToken(), enquiryId, pageSize, offset, caretakerId == -1 ? null : caretakerId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                            // A response arriving after detach is dropped, and offset is not
                            // advanced for it.
                            if (isAttached()) {
                                // A short page means there is nothing more to load
                                if (response.getEnquiryHistoryList().size() < pageSize) {
                                    setHasMore(false);
                                } else {
                                    offset += pageSize;
                                    setHasMore(true);
                                }
                                getMvpView().hideLoading();
                                getMvpView().showEnquiryHistory(response.getEnquiryHistoryList());
                            }
                        },
                        throwable -> {
                            if (isAttached()) {
                                getMvpView().hideLoading();
                                // The bundle carries the original arguments so retryRequest can
                                // repeat the same call under the same tag.
                                Bundle bundle = new Bundle();
                                bundle.putInt("PARAM_ENQUIRY_ID", enquiryId);
                                bundle.putInt("ENQUIRY_CARETAKER_TUTOR_ID", caretakerId);
                                handleApiError((RetrofitException) throwable, bundle, "API_ENQUIRY_HISTORY");
                            }
                        }));
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public boolean isLoggedIn() {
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
    public String formatDateTime(String dateString) {
        // Parses with date_format_Z_gmt, then formats as time, the unicode_bullet_black string,
        // and day, month and year. Needs an attached view for its resources.
        return CommonUtils.convertToIst(dateString, getMvpView().getBaseActivity().getString(R.string.date_format_Z_gmt), "hh:mm a " + getMvpView().getBaseActivity().getString(R.string.unicode_bullet_black) + " dd MMM yyyy");
    }

    @Override
    public int getCaretakerId() {
        // Only tutor users get their tutor id; every other user type gets -1.
        return getDataManager().getCurrentUserType() == AppConstants.UserType.TUTOR.getValue() ? getDataManager().getCurrentTutorId() : -1;
    }

    @Override
    public int getEnquiryCaretakerTutorId() {
        return getDataManager().getEnquiryCaretakerTutorId();
    }

    @Override
    public void retryRequest(Bundle bundle, String tag) {
        // Retries for any other tag are ignored.
        if (tag.equals("API_ENQUIRY_HISTORY")) {
            loadEnquiryHistory(bundle.getInt("PARAM_ENQUIRY_ID"), bundle.getInt("ENQUIRY_CARETAKER_TUTOR_ID"));
        }
    }
}
