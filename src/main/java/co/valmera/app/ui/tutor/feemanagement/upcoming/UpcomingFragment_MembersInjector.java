package co.valmera.app.ui.tutor.feemanagement.upcoming;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpcomingFragment_MembersInjector implements MembersInjector<UpcomingFragment> {
  private final Provider<UpcomingPresenter<UpcomingView>> presenterProvider;

  public UpcomingFragment_MembersInjector(
      Provider<UpcomingPresenter<UpcomingView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpcomingFragment> create(
      Provider<UpcomingPresenter<UpcomingView>> presenterProvider) {
    return new UpcomingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UpcomingFragment instance) {
    // A null instance fails with NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get(). Whether that yields a shared or a new presenter is decided by
    // the provider.
    instance.presenter = presenterProvider.get();
  }
}
