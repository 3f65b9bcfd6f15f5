package co.valmera.app.ui.common.freeresources;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter from the provider on each inject call.
 */
public final class FreeResourcesActivity_MembersInjector implements MembersInjector<FreeResourcesActivity> {
  private final Provider<FreeResourcesPresenter<FreeResourcesView>> presenterProvider;

  public FreeResourcesActivity_MembersInjector(Provider<FreeResourcesPresenter<FreeResourcesView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FreeResourcesActivity> create(Provider<FreeResourcesPresenter<FreeResourcesView>> presenterProvider) {
    return new FreeResourcesActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FreeResourcesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
