/*
 * Supplies StudentDashboardPresenter: the module and a StudentDashboardPresenterImpl provider are
 * captured once, and each get() combines them, returning the module's interface-typed result or
 * throwing NullPointerException if it is null.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.student.dashboard.StudentDashboardPresenter;
import co.valmera.app.ui.student.dashboard.StudentDashboardPresenterImpl;
import co.valmera.app.ui.student.dashboard.StudentDashboardView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds StudentDashboardPresenter for StudentDashboardView via PresenterModule.provideStudentDashboardPresenter, fed by the
 * StudentDashboardPresenterImpl provider.
 */
public final class ActivityModule_ProvideStudentDashboardPresenterFactory implements Factory<StudentDashboardPresenter<StudentDashboardView>> {
  /**
   * Its provideStudentDashboardPresenter decides what instance is finally returned.
   */
  private final PresenterModule module;

  /**
   * get() calls this provider every time, so instance reuse is up to the provider.
   */
  private final Provider<StudentDashboardPresenterImpl<StudentDashboardView>> provider;

  public ActivityModule_ProvideStudentDashboardPresenterFactory(
      PresenterModule module, Provider<StudentDashboardPresenterImpl<StudentDashboardView>> provider) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public StudentDashboardPresenter<StudentDashboardView> get() {
    // Exceptions thrown by the provider or the module propagate to the caller unchanged.
    return Preconditions.checkNotNull(
        module.provideStudentDashboardPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StudentDashboardPresenter<StudentDashboardView>> create(
      PresenterModule module, Provider<StudentDashboardPresenterImpl<StudentDashboardView>> provider) {
    return new ActivityModule_ProvideStudentDashboardPresenterFactory(module, provider);
  }
}
