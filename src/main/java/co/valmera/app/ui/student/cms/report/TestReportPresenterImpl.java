/*
 * Test report presenter that only passes the data manager, scheduler provider and disposable set
 * to BasePresenter and defines no behavior of its own.
 */
package co.valmera.app.ui.student.cms.report;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import javax.inject.Inject;

public class TestReportPresenterImpl<V extends TestReportView> extends BasePresenter<V> implements TestReportPresenter<V> {

    @Inject
    public TestReportPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
