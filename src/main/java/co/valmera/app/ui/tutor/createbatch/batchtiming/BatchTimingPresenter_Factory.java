/*
 * Builds a BatchTimingPresenter from three providers, which pass the DataManager,
 * SchedulerProvider and CompositeDisposable in that order. It then runs the members injector on
 * the presenter before returning it. create() is the static way to obtain a factory.
 */
package co.valmera.app.ui.tutor.createbatch.batchtiming;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BatchTimingPresenter_Factory<V extends BatchTimingMvpView> implements Factory {
	private final MembersInjector<BatchTimingPresenter<V>> membersInjector;

	private final Provider<DataManager> dataManagerProvider;

	/**
	 * Supplies the SchedulerProvider, which is the second constructor argument.
	 */
	private final Provider<SchedulerProvider> utilsProvider;

	/**
	 * Supplies the CompositeDisposable, which is the third constructor argument.
	 */
	private final Provider<CompositeDisposable> schedulerProvider;

	public BatchTimingPresenter_Factory(MembersInjector<BatchTimingPresenter<V>> paramMembersInjector, Provider<DataManager> paramProvider,
			Provider<SchedulerProvider> paramProvider2, Provider<CompositeDisposable> paramProvider3) {
		// These asserts run only when assertions are enabled; otherwise a null provider is stored
		// and fails later in get().
		assert (paramMembersInjector != null);
		this.membersInjector = paramMembersInjector;
		assert (paramProvider != null);
		this.dataManagerProvider = paramProvider;
		assert (paramProvider2 != null);
		this.utilsProvider = paramProvider2;
		assert (paramProvider3 != null);
		this.schedulerProvider = paramProvider3;
	}

	@Override
	public BatchTimingPresenter<V> get() {
		// A new presenter is constructed on every call.
		return MembersInjectors
				.injectMembers(this.membersInjector, new BatchTimingPresenter<V>(this.dataManagerProvider.get(), this.utilsProvider.get(), this.schedulerProvider.get()));
	}

	public static <V extends BatchTimingMvpView> Factory<BatchTimingPresenter<V>> create(MembersInjector<BatchTimingPresenter<V>> paramMembersInjector,
			Provider<DataManager> paramProvider, Provider<SchedulerProvider> paramProvider2, Provider<CompositeDisposable> paramProvider3) {
		return new BatchTimingPresenter_Factory<V>(paramMembersInjector, paramProvider, paramProvider2, paramProvider3);
	}
}
