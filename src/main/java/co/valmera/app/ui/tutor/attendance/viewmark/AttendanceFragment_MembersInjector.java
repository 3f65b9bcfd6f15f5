package co.valmera.app.ui.tutor.attendance.viewmark;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger MembersInjector that fills AttendanceFragment's package-private presenter field from a
 * Provider. create only wraps the constructor. injectMembers rejects a null fragment with
 * NullPointerException and otherwise asks the provider for a value on each call.
 */
public final class AttendanceFragment_MembersInjector
    implements MembersInjector<AttendanceFragment> {
  private final Provider<ViewMarkPresenter<ViewMarkView>> presenterProvider;

  public AttendanceFragment_MembersInjector(
      Provider<ViewMarkPresenter<ViewMarkView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AttendanceFragment> create(
      Provider<ViewMarkPresenter<ViewMarkView>> presenterProvider) {
    return new AttendanceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AttendanceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider's scope decides whether repeated injections share one presenter or each get a
    // new one.
    instance.presenter = presenterProvider.get();
  }
}
