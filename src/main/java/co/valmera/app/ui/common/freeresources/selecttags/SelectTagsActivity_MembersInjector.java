package co.valmera.app.ui.common.freeresources.selecttags;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on SelectTagsActivity from its provider.
 */
public final class SelectTagsActivity_MembersInjector
    implements MembersInjector {
  private final Provider<SelectTagsPresenter<SelectTagsView>> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    injectActivity((SelectTagsActivity) instance);
  }

  public SelectTagsActivity_MembersInjector(
      Provider<SelectTagsPresenter<SelectTagsView>> presenterProvider) {
    // The assert runs only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectTagsActivity> create(
      Provider<SelectTagsPresenter<SelectTagsView>> presenterProvider) {
    return new SelectTagsActivity_MembersInjector(presenterProvider);
  }

  public void injectActivity(SelectTagsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again for the presenter.
    instance.presenter = presenterProvider.get();
  }
}
