/*
 * Sends the six add and delete requests for co-owners, fee caretakers and enquiry caretakers
 * through DataManager, using the stored access token. Each method shows loading and builds its
 * request on the calling thread. The request then runs on the io scheduler, its result is handled
 * on the ui scheduler, and the subscription goes into the shared CompositeDisposable. Both the
 * success and the failure paths check isAttached before touching the view. On failure the original
 * arguments go into a Bundle together with an API key, and retryRequest maps that key back to the
 * same method.
 */
package co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import javax.inject.Inject;

public class CownerDetailsPresenter<V extends CownerDetailsView> extends BasePresenter<V> implements CownerDetailsMvpPresenter<V> {

    @Inject
    public CownerDetailsPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void addCowner(String batchCode, String cownerName, String cownerMobile) {
        // The view has to be attached here, because showLoading and the getCountryCode call inside
        // buildCownerRequest run directly, before subscribing.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().addBatchCoowner(getDataManager().getAccessToken(), batchCode, buildCownerRequest(cownerName, cownerMobile))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponseModel -> {
                    // The view may detach while the request runs. Skipping the callbacks then
                    // leaves the closed screen untouched.
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // The screen starts closing through its result first, and the add event is
                        // tracked right after in the same pass.
                        getMvpView().onCownerAdded();
                        getMvpView().onCownerAddTracked();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // The keys put here must match the ones retryRequest reads for
                        // Add_Cowner_API, or the retry receives null values.
                        Bundle bundle = new Bundle();
                        bundle.putString("param_batch_code", batchCode);
                        bundle.putString("param_name", cownerName);
                        bundle.putString("param_mobile", cownerMobile);
                        // The cast assumes the error is a RetrofitException; any other throwable
                        // type makes this handler throw ClassCastException.
                        handleApiError((RetrofitException) throwable, bundle
                                , "Add_Cowner_API");
                    }
                }));
    }

    /**
     * Produces a flat body with name, mobile and countryCode as top-level string properties, with
     * countryCode taken from the view at build time.
     */
    private JsonObject buildCownerRequest(String cownerName, String cownerMobile) {
        JsonObject body = new JsonObject();
        body.addProperty("name", cownerName);
        body.addProperty("mobile", cownerMobile);
        body.addProperty("countryCode", getMvpView().getCountryCode());
        return body;
    }

    @Override
    public void deleteCowner(String batchCode, int tutorId) {
        getMvpView().showLoading();
        // The co-owner to remove travels in the body built by buildCownerIdRequest, while
        // batchCode is passed as a separate argument.
        getCompositeDisposable().add(getDataManager().removeBatchCoowner(getDataManager().getAccessToken(), batchCode, buildCownerIdRequest(tutorId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponseModel -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().onCownerDeleted();
                        getMvpView().onCownerDeleteTracked();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putString("param_batch_code", batchCode);
                        // The id is stored as an int, so retryRequest reads it back with getInt; a
                        // missing key there would read as 0.
                        bundle.putInt("param_cowner_id", tutorId);
                        handleApiError((RetrofitException) throwable, bundle
                                , "Delete_Cowner_API");
                    }
                }));
    }

    @Override
    public void addCaretaker(String cownerName, String cownerMobile) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().addFeeCaretaker(getDataManager().getAccessToken(), buildCaretakerRequest(cownerName, cownerMobile))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponseModel -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().onCaretakerAdded();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putString("param_name", cownerName);
                        bundle.putString("param_mobile", cownerMobile);
                        handleApiError((RetrofitException) throwable, bundle
                                , "API_ADD_CARETAKER");
                    }
                }));
    }

    @Override
    public void deleteCaretaker(int id) {
        getMvpView().showLoading();
        // Caretaker deletes pass the id directly rather than wrapping it in a JSON body.
        getCompositeDisposable().add(getDataManager().deleteFeeCaretaker(getDataManager().getAccessToken(), id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponseModel -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().onCaretakerDeleted();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putInt("param_cowner_id", id);
                        handleApiError((RetrofitException) throwable, bundle
                                , "API_DELETE_CARETAKER");
                    }
                }));
    }

    @Override
    public void addEnquiryCaretaker(String name, String mobile) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().addEnquiryCaretaker(getDataManager().getAccessToken(), buildEnquiryCaretakerRequest(name, mobile))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponseModel -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().onEnquiryCaretakerAdded();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putString("param_name", name);
                        bundle.putString("param_mobile", mobile);
                        handleApiError((RetrofitException) throwable, bundle
                                , "API_ADD_ENQUIRY_CARETAKER");
                    }
                }));
    }

    @Override
    public void deleteEnquiryCaretaker(int id) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().deleteEnquiryCaretaker(getDataManager().getAccessToken(), id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponseModel -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().onEnquiryCaretakerDeleted();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putInt("param_cowner_id", id);
                        handleApiError((RetrofitException) throwable, bundle
                                , "API_DELETE_ENQUIRY_CARETAKER");
                    }
                }));
    }

    /**
     * Unlike the co-owner body, mobile and countryCode sit inside a nested contact object next to
     * name.
     */
    private JsonObject buildCaretakerRequest(String cownerName, String cownerMobile) {
        JsonObject body = new JsonObject();
        body.addProperty("name", cownerName);
        JsonObject contact = new JsonObject();
        contact.addProperty("mobile", cownerMobile);
        contact.addProperty("countryCode", getMvpView().getCountryCode());
        body.add("contact", contact);
        return body;
    }

    /**
     * Produces exactly the same nested shape as buildCaretakerRequest.
     */
    private JsonObject buildEnquiryCaretakerRequest(String cownerName, String cownerMobile) {
        JsonObject body = new JsonObject();
        body.addProperty("name", cownerName);
        JsonObject contact = new JsonObject();
        contact.addProperty("mobile", cownerMobile);
        contact.addProperty("countryCode", getMvpView().getCountryCode());
        body.add("contact", contact);
        return body;
    }

    private JsonObject buildCownerIdRequest(int tutorId) {
        JsonObject body = new JsonObject();
        // The property key is coownerId, while the value passed in is the owner's tutor id.
        body.addProperty("coownerId", tutorId);
        return body;
    }

    @Override
    public void retryRequest(Bundle extras, String apiParams) {
        // Each case key must match the string passed to handleApiError. An unknown key matches no
        // case, so nothing is retried. A retry shows loading and subscribes again just like a
        // first call.
        switch (apiParams) {
            case "Add_Cowner_API":
                addCowner(extras.getString("param_batch_code"), extras.getString("param_name"),
                        extras.getString("param_mobile"));
                break;
            case "Delete_Cowner_API":
                deleteCowner(extras.getString("param_batch_code"), extras.getInt("param_cowner_id"));
                break;
            case "API_ADD_CARETAKER":
                addCaretaker(extras.getString("param_name"), extras.getString("param_mobile"));
                break;
            case "API_DELETE_CARETAKER":
                deleteCaretaker(extras.getInt("param_cowner_id"));
                break;
            case "API_ADD_ENQUIRY_CARETAKER":
                addEnquiryCaretaker(extras.getString("param_name"),extras.getString("param_mobile"));
                break;
            case "API_DELETE_ENQUIRY_CARETAKER":
                deleteEnquiryCaretaker(extras.getInt("param_cowner_id"));
                break;
        }
    }
}
