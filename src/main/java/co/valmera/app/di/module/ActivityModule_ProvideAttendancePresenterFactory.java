package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.attendance.AttendancePresenter;
import co.valmera.app.ui.tutor.attendance.AttendancePresenterImpl;
import co.valmera.app.ui.tutor.attendance.AttendanceView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds AttendancePresenter for AttendanceView via PresenterModule.provideAttendance, using an
 * AttendancePresenterImpl from the provider.
 */
public final class ActivityModule_ProvideAttendancePresenterFactory implements Factory<AttendancePresenter<AttendanceView>> {
  private final PresenterModule module;

  private final Provider<AttendancePresenterImpl<AttendanceView>> provider;

  public ActivityModule_ProvideAttendancePresenterFactory(
      PresenterModule module, Provider<AttendancePresenterImpl<AttendanceView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public AttendancePresenter<AttendanceView> get() {
    // Each call takes a new provider.get() result; a null from provideAttendance throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideAttendance(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AttendancePresenter<AttendanceView>> create(
      PresenterModule module, Provider<AttendancePresenterImpl<AttendanceView>> provider) {
    // Returns a new factory on every call; separate instances share no state.
    return new ActivityModule_ProvideAttendancePresenterFactory(module, provider);
  }
}
