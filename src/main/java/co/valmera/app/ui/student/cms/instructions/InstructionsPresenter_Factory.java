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
public final class InstructionsPresenter_Factory<V extends InstructionsMvpView> implements Factory<InstructionsPresenter<V>> {
  private final MembersInjector<InstructionsPresenter<V>> instructionsPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public InstructionsPresenter_Factory(
      MembersInjector<InstructionsPresenter<V>> instructionsPresenterMembersInjector,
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
  public InstructionsPresenter<V> get() {
    // Constructor arguments come first; member injection then runs on the finished instance.
    return MembersInjectors.injectMembers(
        instructionsPresenterMembersInjector,
        new InstructionsPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Same as the constructor, but lets V be inferred at the call site.
   */
  public static <V extends InstructionsMvpView> Factory<InstructionsPresenter<V>> create(
      MembersInjector<InstructionsPresenter<V>> instructionsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new InstructionsPresenter_Factory<V>(
        instructionsPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
