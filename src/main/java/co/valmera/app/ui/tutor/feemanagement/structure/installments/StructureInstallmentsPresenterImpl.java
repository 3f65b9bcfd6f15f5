/*
 * Creates or updates a fee structure on the server and reports the saved structure to the view.
 * Each call shows the loader, runs the request on the io scheduler and handles the result on the
 * ui scheduler. A result that arrives after the view detaches is ignored. On failure, the
 * arguments are packed into a Bundle with a tag and passed to handleApiError. retryRequest later
 * reads the same keys and tag to repeat the call.
 */
package co.valmera.app.ui.tutor.feemanagement.structure.installments;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.payments.structure.FeeStructure;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Sends the structure as its JSON form (the model's serialized names). An update also says
 * whether the auto-structure switch changed.
 */
public class StructureInstallmentsPresenterImpl<V extends StructureInstallmentsView> extends BasePresenter<V>
        implements StructureInstallmentsPresenter<V> {

    @Inject
    public StructureInstallmentsPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider,
                                              CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void createFeeStructure(FeeStructure feeStructure, int caretakerTutorId) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .createFeeStructure(getDataManager().getAccessToken(), new Gson().toJsonTree(feeStructure),
                        caretakerTutorId == -1 ? null : caretakerTutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // Create shows the structure the server returned, which may carry fields
                        // the local object lacks.
                        getMvpView().onStructureSaved(model.getFeeStructure());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        // The original argument values are saved so a retry sends an identical
                        // request. Because -1 is saved as-is, it turns into null again on retry.
                        bundle.putParcelable("param_fee_structure", feeStructure);
                        bundle.putInt("CARETAKER_TUTOR_ID", caretakerTutorId);
                        handleApiError((RetrofitException) throwable, bundle, "API_CREATE_STRUCTURE");
                    }
                }));
    }

    @Override
    public void updateFeeStructure(FeeStructure feeStructure, boolean autoStructureChanged, int caretakerTutorId) {
        getMvpView().showLoading();
        // The serialized structure gets one extra top-level property. For example, a structure
        // serialized as {"name":...} is sent as {"name":...,"autoStructureChanged":true}.
        JsonObject body = new Gson().toJsonTree(feeStructure).getAsJsonObject();
        body.addProperty("autoStructureChanged", autoStructureChanged);
        getCompositeDisposable().add(getDataManager()
                .updateFeeStructure(getDataManager().getAccessToken(), body,
                        caretakerTutorId == -1 ? null : caretakerTutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // The response body is not read. The view gets back the same object that
                        // was sent.
                        getMvpView().onStructureSaved(feeStructure);
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("param_fee_structure", feeStructure);
                        bundle.putBoolean("PARAM_IS_AUTO_CHANGED", autoStructureChanged);
                        bundle.putInt("CARETAKER_TUTOR_ID", caretakerTutorId);
                        handleApiError((RetrofitException) throwable, bundle, "API_UPDATE_STRUCTURE");
                    }
                }));
    }

    @Override
    public int getStoredTutorId() {
        // Returns the caretaker tutor id held by the DataManager, which callers can pass back as
        // caretakerTutorId.
        return getDataManager().getCaretakerTutorId();
    }

    @Override
    public void retryRequest(Bundle bundle, String tag) {
        // Tags and keys here must match the ones written in the two error handlers. Any other tag
        // does nothing.
        if (tag.equals("API_CREATE_STRUCTURE")) {
            createFeeStructure(bundle.getParcelable("param_fee_structure"), bundle.getInt("CARETAKER_TUTOR_ID"));
        } else if (tag.equals("API_UPDATE_STRUCTURE")) {
            updateFeeStructure(bundle.getParcelable("param_fee_structure"),
                    bundle.getBoolean("PARAM_IS_AUTO_CHANGED"), bundle.getInt("CARETAKER_TUTOR_ID"));
        }
    }
}
