package co.valmera.app.ui.tutor.enquiry.edit;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.enquiry.Enquiry;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Sends enquiry edits and reports the result to an EditEnquiryView.
 */
public class EditEnquiryPresenterImpl <V extends EditEnquiryView> extends BasePresenter<V> implements EditEnquiryPresenter<V> {

    @Inject
    public EditEnquiryPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void updateEnquiry(final Enquiry enquiry, int caretakerTutorId) {
        // Every path that reaches an attached view hides this loading state again.
        getMvpView().showLoading();
        // The -1 sentinel becomes null here. The request runs on the io scheduler and results are
        // delivered on the ui scheduler.
        getCompositeDisposable().add(getDataManager().updateEnquiry(getDataManager().getAccessToken(),
                enquiry.getId(), buildEnquiryParams(enquiry), caretakerTutorId == -1 ? null : caretakerTutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<BaseResponseModel>() {
                    @Override
                    public void accept(BaseResponseModel baseResponseModel) throws Exception {
                        // The view may have detached while the request was in flight, so nothing
                        // touches it then.
                        if (isAttached()) {
                            getMvpView().hideLoading();
                            getMvpView().showMessage("Enquiry Edited successfully !!");
                            getMvpView().onEnquiryEdited(enquiry);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isAttached()) {
                            getMvpView().hideLoading();
                            // Saves everything needed to repeat the call. retryRequest reads these
                            // same keys back under the "Edit_Enquiry_API" tag.
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("param_enquiry", enquiry);
                            bundle.putInt("ENQUIRY_CARETAKER_TUTOR_ID", caretakerTutorId);
                            handleApiError((RetrofitException) throwable, bundle,
                                    "Edit_Enquiry_API");
                        }
                    }
                }));
    }

    /**
     * Only these five fields are sent. Followup type, time and status set on the enquiry are not.
     * With Gson, a null value is written as JSON null.
     */
    private JsonObject buildEnquiryParams(Enquiry enquiry) {
        JsonObject params = new JsonObject();
        params.addProperty("name", enquiry.getName());
        params.addProperty("mobile", enquiry.getMobile());
        params.addProperty("subject", enquiry.getSubject());
        params.addProperty("source", enquiry.getSource());
        params.addProperty("notes", enquiry.getNotes());
        return params;
    }

    @Override
    public int getLoggedInTutorId() {
        return getDataManager().getCurrentUserType() == AppConstants.UserType.TUTOR.getValue() ?
                getDataManager().getCurrentTutorId() : -1;
    }

    @Override
    public int getEnquiryCaretakerTutorId() {
        return getDataManager().getEnquiryCaretakerTutorId();
    }

    @Override
    public void retryRequest(Bundle data, String tagApi) {
        // Only this presenter's own tag is replayed; other tags are ignored. A stored -1 caretaker
        // id maps to null again.
        if (tagApi.equals("Edit_Enquiry_API")) {
           updateEnquiry((Enquiry) data.getParcelable("param_enquiry"),
                   data.getInt("ENQUIRY_CARETAKER_TUTOR_ID"));
        }
    }
}
