package co.valmera.app.ui.tutor.editstudentparent;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get(). Nothing is cached here.
 */
public final class EditStudentParentPresenterImpl_Factory<V extends EditStudentParentView> implements Factory<EditStudentParentPresenterImpl<V>> {
  private final MembersInjector<EditStudentParentPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public EditStudentParentPresenterImpl_Factory(MembersInjector<EditStudentParentPresenterImpl<V>> membersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    // These asserts run only with assertions enabled, so a null provider may otherwise fail later,
    // at get().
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
  public EditStudentParentPresenterImpl<V> get() {
    return newInstance();
  }

  public EditStudentParentPresenterImpl<V> newInstance() {
    // The presenter is constructed first, then member-injected, and then returned.
    return MembersInjectors.injectMembers(membersInjector, new EditStudentParentPresenterImpl<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends EditStudentParentView> Factory<EditStudentParentPresenterImpl<V>> create(MembersInjector<EditStudentParentPresenterImpl<V>> membersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EditStudentParentPresenterImpl_Factory<V>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
