/*
 * Supplies BatchInfoPresenterImpl instances to dependency injection. The three providers give the
 * constructor its DataManager, SchedulerProvider and CompositeDisposable, in that order. create()
 * is the static way to wrap them together with the members injector.
 */
package co.valmera.app.ui.tutor.createbatch.batchinfo;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds a new BatchInfoPresenterImpl on each get() and then runs member injection on it.
 */
public final class BatchInfoPresenterFactory<V extends BatchInfoMvpView> implements Factory {
	private final MembersInjector<BatchInfoPresenterImpl<V>> membersInjector;

	private final Provider<DataManager> dataManagerProvider;

	/**
	 * Supplies the SchedulerProvider, which is the presenter's second constructor argument.
	 */
	private final Provider<SchedulerProvider> utilsProvider;

	/**
	 * Supplies the CompositeDisposable, which is the presenter's third constructor argument.
	 */
	private final Provider<CompositeDisposable> schedulerProvider;

	public BatchInfoPresenterFactory(MembersInjector<BatchInfoPresenterImpl<V>> paramMembersInjector, Provider<DataManager> paramProvider,
			Provider<SchedulerProvider> paramProvider2, Provider<CompositeDisposable> paramProvider3) {
		// These asserts reject a null provider only when the JVM runs with assertions enabled;
		// otherwise the null is stored and fails later in get().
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
	public BatchInfoPresenterImpl<V> get() {
		// Each call pulls a value from every provider, so whether dependencies are shared between
		// presenters depends on how those providers are scoped.
		return MembersInjectors
				.injectMembers(this.membersInjector, new BatchInfoPresenterImpl<V>(this.dataManagerProvider.get(), this.utilsProvider.get(), this.schedulerProvider.get()));
	}

	public static <V extends BatchInfoMvpView> Factory<BatchInfoPresenterImpl<V>> create(MembersInjector<BatchInfoPresenterImpl<V>> paramMembersInjector,
			Provider<DataManager> paramProvider, Provider<SchedulerProvider> paramProvider2, Provider<CompositeDisposable> paramProvider3) {
		return new BatchInfoPresenterFactory<V>(paramMembersInjector, paramProvider, paramProvider2, paramProvider3);
	}
}
