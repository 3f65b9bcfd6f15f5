/*
 * Presenter for the add-homework screen that keeps the batch set by the activity and returns it
 * unchanged; it makes no requests of its own.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class AddHomeworkPresenterImpl<V extends AddHomeworkView> extends BasePresenter<V>
        implements AddHomeworkPresenter<V> {

    private BatchBaseModel batch;

    @Inject
    public AddHomeworkPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * No request here uses a retry tag, so every retry call does nothing.
     */
    @Override
    public void retryRequest(Bundle bundle, String retryTag) {

    }
    /**
     * Returns whatever setBatch last stored, or null before any call.
     */
    @Override
    public BatchBaseModel getBatch() {
        return batch;
    }

    @Override
    public void setBatch(BatchBaseModel batch) {
        this.batch = batch;
    }
}
