/*
 * Provides StudentAttendancePresenter values: the factory keeps a module and a
 * StudentAttendancePresenterImpl provider, and get() asks the provider for an instance, feeds it
 * to provideStudentAttendancePresenter and returns the result after a null check.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.student.attendance.StudentAttendancePresenter;
import co.valmera.app.ui.student.attendance.StudentAttendancePresenterImpl;
import co.valmera.app.ui.student.attendance.StudentAttendanceView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds StudentAttendancePresenter for StudentAttendanceView via PresenterModule.provideStudentAttendancePresenter, fed by the
 * StudentAttendancePresenterImpl provider.
 */
public final class ActivityModule_ProvideStudentAttendancePresenterFactory implements Factory<StudentAttendancePresenter<StudentAttendanceView>> {
  private final PresenterModule module;

  /**
   * Consulted once per get() call.
   */
  private final Provider<StudentAttendancePresenterImpl<StudentAttendanceView>> provider;

  public ActivityModule_ProvideStudentAttendancePresenterFactory(
      PresenterModule module, Provider<StudentAttendancePresenterImpl<StudentAttendanceView>> provider) {
    // Null arguments pass unnoticed here when assertions are off and fail later in get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public StudentAttendancePresenter<StudentAttendanceView> get() {
    // checkNotNull turns a null module result into a NullPointerException; a non-null result is
    // returned as is.
    return Preconditions.checkNotNull(
        module.provideStudentAttendancePresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a fresh factory on each call; nothing is shared between factories.
   */
  public static Factory<StudentAttendancePresenter<StudentAttendanceView>> create(
      PresenterModule module, Provider<StudentAttendancePresenterImpl<StudentAttendanceView>> provider) {
    return new ActivityModule_ProvideStudentAttendancePresenterFactory(module, provider);
  }
}
