/*
 * Sets an activity's presenter from a provider, asking the provider once for each activity passed
 * to injectMembers.
 */
package co.valmera.app.ui.tutor.referearn;

import co.valmera.app.ui.base.MvpPresenter;
import co.valmera.app.ui.base.MvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the base presenter on the activity.
 */
public final class ReferEarnActivity_MembersInjector implements MembersInjector<ReferEarnActivity> {
  private final Provider<MvpPresenter<MvpView>> presenterProvider;

  /**
   * The assert runs only with assertions enabled; without them a null provider is stored and fails
   * at the first injectMembers.
   */
  public ReferEarnActivity_MembersInjector(Provider<MvpPresenter<MvpView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReferEarnActivity> create(Provider<MvpPresenter<MvpView>> presenterProvider) {
    return new ReferEarnActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReferEarnActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh get() from the provider, so whether activities share one presenter
    // is up to the provider.
    instance.presenter = presenterProvider.get();
  }
}
