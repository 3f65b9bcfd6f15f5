/*
 * Dagger can construct this presenter for StudentHwView screens, and all of its behaviour comes
 * from the base class.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.studenthw;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Adds no methods of its own. It only passes its dependencies to BasePresenter.
 */
public class StudentHwPresenterImpl<V extends StudentHwView> extends BasePresenter<V> implements StudentHwPresenter<V> {

    /**
     * StudentHwPresenterImpl_Factory calls this constructor with fresh provider values on each
     * get(), so each injection gets a new presenter.
     */
    @Inject
    public StudentHwPresenterImpl(DataManager dataManager,
                              SchedulerProvider schedulerProvider,
                              CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
