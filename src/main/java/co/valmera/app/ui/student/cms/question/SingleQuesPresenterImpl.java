package co.valmera.app.ui.student.cms.question;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * All behaviour comes from BasePresenter. This class only narrows the view type, so Dagger can
 * build it for this screen.
 */
public class SingleQuesPresenterImpl<V extends SingleQuesView> extends BasePresenter<V> implements SingleQuesPresenter<V> {

    @Inject
    public SingleQuesPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider,
                               CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

}
