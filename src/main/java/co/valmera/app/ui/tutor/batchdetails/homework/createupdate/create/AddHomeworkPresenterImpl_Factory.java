package co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Constructs the presenter, then applies member injection. A new instance comes from each get().
 */
public final class AddHomeworkPresenterImpl_Factory<V extends AddHomeworkView>
    implements Factory<AddHomeworkPresenterImpl<V>> {
  private final MembersInjector<AddHomeworkPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public AddHomeworkPresenterImpl_Factory(
      MembersInjector<AddHomeworkPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    // These asserts only run with assertions on.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert disposableProvider != null;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public AddHomeworkPresenterImpl<V> get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new AddHomeworkPresenterImpl<V>(
            dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get()));
  }

  public static <V extends AddHomeworkView> Factory<AddHomeworkPresenterImpl<V>> create(
      MembersInjector<AddHomeworkPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new AddHomeworkPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
