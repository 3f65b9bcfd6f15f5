/*
 * Sends a new enquiry to the server and tells the screen how it went. addEnquiry turns the enquiry
 * into a JSON body, maps the caretaker id -1 to no id, and runs the call on the io scheduler with
 * results on the ui scheduler, touching the view only while it is attached. On failure the enquiry
 * and the unmapped caretaker id go into a bundle tagged Add_Enquiry_API. retryRequest reads them
 * back under the same keys and sends the same request again.
 */
package co.valmera.app.ui.tutor.enquiry.create;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.enquiry.Enquiry;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class AddEnquiryPresenterImpl<V extends AddEnquiryView> extends BasePresenter<V>
implements AddEnquiryPresenter<V> {


    @Inject
    public AddEnquiryPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void addEnquiry(final Enquiry enquiry, int caretakerTutorId) {
        getMvpView().showLoading();
        // The conditional has type Integer, so -1 becomes null and any other id is boxed.
        getCompositeDisposable().add(getDataManager().addEnquiry(getDataManager().getAccessToken(), buildEnquiryRequest(enquiry), caretakerTutorId == -1 ? null : caretakerTutorId)
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(baseResponseModel -> {
            if (isAttached()) {
                getMvpView().hideLoading();
                getMvpView().showMessage("Enquiry Added successfully !!");
                getMvpView().logScreenEvent();
                getMvpView().finishWithResult();
            }
        }, error -> {
            if (isAttached()) {
                getMvpView().hideLoading();
                final Bundle bundle = new Bundle();
                bundle.putParcelable("param_enquiry", enquiry);
                // Storing the raw value keeps -1 intact, so a retry maps it to null again.
                bundle.putInt("ENQUIRY_CARETAKER_TUTOR_ID", caretakerTutorId);

                handleApiError((RetrofitException) error, bundle, "Add_Enquiry_API");
            }
        }));


    }

    /**
     * Copies eight enquiry fields as they are, with the follow-up keys taking the enquiry's most
     * recent follow-up type and time.
     */
    private JsonObject buildEnquiryRequest(final Enquiry enquiry) {
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("name", enquiry.getName());
        jsonObject.addProperty("mobile", enquiry.getMobile());
        jsonObject.addProperty("subject", enquiry.getSubject());
        jsonObject.addProperty("source", enquiry.getSource());
        jsonObject.addProperty("status", enquiry.getStatus());
        jsonObject.addProperty("notes", enquiry.getNotes());
        jsonObject.addProperty("followUpType", enquiry.getRecentFollowUpType());
        jsonObject.addProperty("followUpAt", enquiry.getRecentFollowUpTime());

        return jsonObject;
    }

    @Override
    public int getLoggedInTutorId() {
        // Only a tutor session has a tutor id, so any other user type returns -1, the same
        // sentinel the activity sends for no caretaker.
        return getDataManager().getCurrentUserType() == AppConstants.UserType.TUTOR.getValue() ? getDataManager().getCurrentTutorId() : -1;
    }

    @Override
    public int getEnquiryCaretakerTutorId() {
        return getDataManager().getEnquiryCaretakerTutorId();
    }

    @Override
    public void retryRequest(Bundle paramsOnApiFailure, String tag) {
        switch (tag) {
            case "Add_Enquiry_API": {
                addEnquiry((Enquiry) paramsOnApiFailure.getParcelable("param_enquiry"), paramsOnApiFailure.getInt("ENQUIRY_CARETAKER_TUTOR_ID"));
                break;
            }
        }
    }
}
