/*
 * Provides StudentHomeworkDetailPresenter on demand: construction captures the module and a
 * StudentHomeworkDetailPresenterImpl provider, and each get() pulls one implementation, routes it
 * through provideStudentHomeworkDetailPresenter and null-checks the result before returning it.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailPresenter;
import co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailPresenterImpl;
import co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds StudentHomeworkDetailPresenter for StudentHomeworkDetailView via PresenterModule.provideStudentHomeworkDetailPresenter, fed by the
 * StudentHomeworkDetailPresenterImpl provider.
 */
public final class ActivityModule_ProvideStudentHomeworkDetailPresenterFactory implements Factory<StudentHomeworkDetailPresenter<StudentHomeworkDetailView>> {
  /**
   * Set once; its provide method maps the implementation to the interface type.
   */
  private final PresenterModule module;

  /**
   * Invoked on every get(); the factory keeps no reference to earlier results.
   */
  private final Provider<StudentHomeworkDetailPresenterImpl<StudentHomeworkDetailView>> provider;

  public ActivityModule_ProvideStudentHomeworkDetailPresenterFactory(
      PresenterModule module, Provider<StudentHomeworkDetailPresenterImpl<StudentHomeworkDetailView>> provider) {
    // Assertion-only guards; they do nothing unless assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public StudentHomeworkDetailPresenter<StudentHomeworkDetailView> get() {
    // A null module result raises NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        module.provideStudentHomeworkDetailPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StudentHomeworkDetailPresenter<StudentHomeworkDetailView>> create(
      PresenterModule module, Provider<StudentHomeworkDetailPresenterImpl<StudentHomeworkDetailView>> provider) {
    return new ActivityModule_ProvideStudentHomeworkDetailPresenterFactory(module, provider);
  }
}
