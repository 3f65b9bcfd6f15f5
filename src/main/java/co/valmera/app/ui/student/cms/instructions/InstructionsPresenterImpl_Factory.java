package co.valmera.app.ui.student.cms.instructions;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter from the current provider values, then applies member
 * injection to it.
 */
public final class InstructionsPresenterImpl_Factory<V extends InstructionsView> implements Factory<InstructionsPresenterImpl<V>> {
  private final MembersInjector<InstructionsPresenterImpl<V>> instructionsPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public InstructionsPresenterImpl_Factory(
      MembersInjector<InstructionsPresenterImpl<V>> instructionsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These asserts run only with assertions enabled; otherwise nulls are stored and surface when
    // get() uses them.
    assert instructionsPresenterMembersInjector != null;
    this.instructionsPresenterMembersInjector = instructionsPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public InstructionsPresenterImpl<V> get() {
    // Constructor arguments come first; member injection then runs on the finished instance.
    return MembersInjectors.injectMembers(
        instructionsPresenterMembersInjector,
        new InstructionsPresenterImpl<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Same as the constructor, but lets V be inferred at the call site.
   */
  public static <V extends InstructionsView> Factory<InstructionsPresenterImpl<V>> create(
      MembersInjector<InstructionsPresenterImpl<V>> instructionsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new InstructionsPresenterImpl_Factory<V>(
        instructionsPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
