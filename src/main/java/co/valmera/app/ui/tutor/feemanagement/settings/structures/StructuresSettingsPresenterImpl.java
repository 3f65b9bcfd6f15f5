package co.valmera.app.ui.tutor.feemanagement.settings.structures;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class StructuresSettingsPresenterImpl<V extends StructuresSettingsView> extends BasePresenter<V> implements StructuresSettingsPresenter<V> {

    @Inject
    public StructuresSettingsPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    // A tutor id of -1 means the request is not made on behalf of a caretaker
    @Override
    public void fetchFeeStructures(int caretakerPermissionTutorId) {
        getMvpView().showLoading();
        // The request joins the composite disposable so it can be disposed with it. Network work
        // runs on io and the callbacks run on the ui scheduler.
        getCompositeDisposable().add(getDataManager()
                .getFeeStructures(getDataManager().getAccessToken(), null, null, caretakerPermissionTutorId == -1 ? null : caretakerPermissionTutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(feeStructureModel -> {
                    // Results that arrive after the view detached are dropped.
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showStructures(feeStructureModel);
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // The view is closed before the error is handled.
                        getMvpView().showLoadError();
                        Bundle bundle = new Bundle();
                        // The raw id, -1 included, is stored so a retry repeats the same request.
                        bundle.putInt("CARETAKER_TUTOR_ID", caretakerPermissionTutorId);
                        handleApiError((RetrofitException) throwable, bundle, "API_GET_STRUCTURES");
                    }
                }));

    }

    @Override
    public void deleteStructure(int id, int caretakerPermissionTutorId) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .deleteFeeStructure(getDataManager().getAccessToken(), id, caretakerPermissionTutorId == -1 ? null : caretakerPermissionTutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponseModel -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().onStructureDeleted(id);
                        // The row is removed first, then the delete event is recorded.
                        getMvpView().logScreenEvent();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putInt("PARAM_STRUCTURE_ID", id);
                        bundle.putInt("CARETAKER_TUTOR_ID", caretakerPermissionTutorId);
                        handleApiError((RetrofitException) throwable, bundle, "API_DELETE_STRUCTURE");
                    }
                }));
    }

    @Override
    public void retryRequest(Bundle bundle, String tag) {
        // The tag chooses which request to repeat; unknown tags do nothing. getInt returns 0 for a
        // missing key.
        if (tag.equals("API_GET_STRUCTURES")) {
            fetchFeeStructures(bundle.getInt("CARETAKER_TUTOR_ID"));
        } else if (tag.equals("API_DELETE_STRUCTURE")) {
            deleteStructure(bundle.getInt("PARAM_STRUCTURE_ID"), bundle.getInt("CARETAKER_TUTOR_ID"));
        }
    }

    /**
     * The tutor whose fees are shown (PaymentsActivity stores it), -1 for the user's own.
     */
    @Override
    public int getStoredTutorId() {
        return getDataManager().getCaretakerTutorId();
    }
}
