package co.valmera.app.ui.tutor.enquiry.edit;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Creates an EditEnquiryPresenterImpl with fresh dependencies from the providers on each get().
 */
public final class EditEnquiryPresenterImpl_Factory<V extends EditEnquiryView> implements Factory<EditEnquiryPresenterImpl<V>> {
    private final MembersInjector<EditEnquiryPresenterImpl<V>> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public EditEnquiryPresenterImpl_Factory(MembersInjector<EditEnquiryPresenterImpl<V>> membersInjector,
                                        Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
                                        Provider<CompositeDisposable> compositeDisposableProvider) {
        // These null checks run only when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public EditEnquiryPresenterImpl<V> get() {
        // The constructor gets its three dependencies first. Member injection then runs on the
        // built instance, so members can rely on constructor state already being set.
        return MembersInjectors.injectMembers(membersInjector,
                new EditEnquiryPresenterImpl<V>(
                        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }

    /**
     * Static entry point. It is equivalent to calling the constructor with the same four
     * arguments.
     */
    public static <V extends EditEnquiryView> Factory<EditEnquiryPresenterImpl<V>> create(
            MembersInjector<EditEnquiryPresenterImpl<V>> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new EditEnquiryPresenterImpl_Factory<V>(
                membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
