package co.valmera.app.ui.common.freeresources.selecttags;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on SelectTagsActivity from its provider.
 */
public final class SelectTagsActivityMembersInjector
    implements MembersInjector {
  private final Provider<SelectTagsMvpPresenter<SelectTagsMvpView>> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    injectActivity((SelectTagsActivity) instance);
  }

  public SelectTagsActivityMembersInjector(
      Provider<SelectTagsMvpPresenter<SelectTagsMvpView>> presenterProvider) {
    // The assert runs only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectTagsActivity> create(
      Provider<SelectTagsMvpPresenter<SelectTagsMvpView>> presenterProvider) {
    return new SelectTagsActivityMembersInjector(presenterProvider);
  }

  public void injectActivity(SelectTagsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again for the presenter.
    instance.presenter = presenterProvider.get();
  }
}
