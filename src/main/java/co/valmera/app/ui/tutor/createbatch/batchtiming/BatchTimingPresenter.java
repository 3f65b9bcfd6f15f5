/*
 * Presenter for the timing step. It makes no requests of its own, so its only override is
 * retryRequest.
 */
package co.valmera.app.ui.tutor.createbatch.batchtiming;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class BatchTimingPresenter<V extends BatchTimingMvpView> extends BasePresenter<V> implements BatchTimingMvpPresenter<V> {

	@Inject public BatchTimingPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
		super(dataManager, schedulerProvider, compositeDisposable);
	}

    /**
     * Does nothing for any tag or bundle, so a retry routed here has no effect.
     */
    @Override
    public void retryRequest(Bundle data, String tag) {

    }
}
