package co.valmera.app.ui.tutor.feemanagement.structure;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.ui.tutor.feemanagement.FeeTax;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import java.util.ArrayList;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class FeeStructurePresenterImpl<V extends FeeStructureView> extends BasePresenter<V> implements FeeStructurePresenter<V> {

    @Inject
    public FeeStructurePresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
        super(dataManager, schedulerProvider, disposable);
    }

    /**
     * Runs the request on the io scheduler and delivers on the ui scheduler. A tutor id of -1 is
     * sent as null.
     */
    @Override
    public void loadBatches(int caretakerTutorId) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .getBatchesForOrg(getDataManager().getAccessToken(), caretakerTutorId == -1 ? null : caretakerTutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // The result is dropped once the view has detached.
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().onBatchesFetched(response.getBatchesModel());
                    }
                }, error -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        // The tutor id is stored in the bundle so retryRequest can repeat the same
                        // call.
                        bundle.putInt("CARETAKER_TUTOR_ID", caretakerTutorId);
                        handleApiError((RetrofitException) error, bundle, "API_GET_BATCHES");
                    }
                }));
    }

    @Override
    public String getBatchNames(ArrayList<BatchBaseModel> selectedBatches) {
        StringBuilder batchNames = new StringBuilder();
        for (int i = 0; i < selectedBatches.size(); i++) {
            if (i == selectedBatches.size() - 1) {
                batchNames.append(selectedBatches.get(i).getName());
            } else {
                batchNames.append(selectedBatches.get(i).getName()).append(",");
            }
        }

        return batchNames.toString();
    }

    @Override
    public void retryRequest(Bundle bundle, String tag) {
        // Only "API_GET_BATCHES" is retried; any other tag is ignored.
        switch (tag) {
            case "API_GET_BATCHES":
                loadBatches(bundle.getInt("CARETAKER_TUTOR_ID"));
                break;
        }
    }

    /**
     * The tutor whose fees are shown (PaymentsActivity stores it), -1 for the user's own.
     */
    @Override
    public int getStoredTutorId() {
        return getDataManager().getCaretakerTutorId();
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        // The screen waits for the tax percent: fetch it when none is stored yet.
        if (getTaxPercent() == -1) {
            FeeTax.load(this, () -> getMvpView().onTaxAmountAvailable());
        }
    }
}
