/*
 * Dagger members injector for the folder-details activity, created through the static create from
 * a single presenter provider and then applied to each activity instance it is handed.
 */
package co.valmera.app.ui.common.freeresources.multilevelFolderDetails;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter from the provider on each inject call.
 */
public final class MultilevelFolderDetailsActivity_MembersInjector implements MembersInjector<MultilevelFolderDetailsActivity> {
  private final Provider<MultilevelFolderDetailsPresenter<MultilevelFolderDetailsView>> presenterProvider;

  public MultilevelFolderDetailsActivity_MembersInjector(Provider<MultilevelFolderDetailsPresenter<MultilevelFolderDetailsView>> presenterProvider) {
    // The assert only runs when assertions are enabled, so a null provider otherwise gets through
    // and fails later, at presenterProvider.get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MultilevelFolderDetailsActivity> create(Provider<MultilevelFolderDetailsPresenter<MultilevelFolderDetailsView>> presenterProvider) {
    return new MultilevelFolderDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MultilevelFolderDetailsActivity instance) {
    // A null activity is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field must be at least package-visible for this class in the same package to
    // assign it.
    instance.presenter = presenterProvider.get();
  }
}
