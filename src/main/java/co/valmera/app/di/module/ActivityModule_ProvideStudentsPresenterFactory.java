/*
 * Produces StudentsMvpPresenter for StudentsMvpView: get() takes a StudentsPresenter from the
 * provider, hands it to provideStudentsPresenter on the module and returns the outcome if it is
 * not null.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.batchdetails.students.StudentsMvpPresenter;
import co.valmera.app.ui.tutor.batchdetails.students.StudentsPresenter;
import co.valmera.app.ui.tutor.batchdetails.students.StudentsMvpView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds StudentsMvpPresenter for StudentsMvpView via PresenterModule.provideStudentsPresenter, fed by the StudentsPresenter
 * provider.
 */
public final class ActivityModule_ProvideStudentsPresenterFactory implements Factory<StudentsMvpPresenter<StudentsMvpView>> {
  private final PresenterModule module;

  /**
   * Provider of the concrete presenter; consulted once per get().
   */
  private final Provider<StudentsPresenter<StudentsMvpView>> provider;

  public ActivityModule_ProvideStudentsPresenterFactory(
      PresenterModule module, Provider<StudentsPresenter<StudentsMvpView>> provider) {
    // Runs only with assertions enabled.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public StudentsMvpPresenter<StudentsMvpView> get() {
    // Null from the module throws NullPointerException; any exception from the provider or module
    // propagates unchanged.
    return Preconditions.checkNotNull(
        module.provideStudentsPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory around the given module and provider.
   */
  public static Factory<StudentsMvpPresenter<StudentsMvpView>> create(
      PresenterModule module, Provider<StudentsPresenter<StudentsMvpView>> provider) {
    return new ActivityModule_ProvideStudentsPresenterFactory(module, provider);
  }
}
