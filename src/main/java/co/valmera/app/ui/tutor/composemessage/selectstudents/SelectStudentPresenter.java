/*
 * Presenter for the student picker. It passes the data manager, scheduler provider and disposable
 * container to the base presenter and defines no behaviour of its own.
 */
package co.valmera.app.ui.tutor.composemessage.selectstudents;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.ui.base.MvpView;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class SelectStudentPresenter<V extends MvpView> extends BasePresenter<V> implements SelectStudentMvpPresenter<V> {

    /**
     * Marked for injection so the dependency graph can build it from these three dependencies.
     */
    @Inject
    public SelectStudentPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
