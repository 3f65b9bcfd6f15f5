/*
 * Sets the presenter field of a ResourcesFragment from a Provider when Dagger injects the
 * fragment's members; create wraps the provider and injectMembers does the assignment.
 */
package co.valmera.app.ui.tutor.batchdetails.resources;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResourcesFragment_MembersInjector implements MembersInjector<ResourcesFragment> {
  private final Provider<ResourcesMvpPresenter<ResourcesView>> presenterProvider;

  public ResourcesFragment_MembersInjector(
      Provider<ResourcesMvpPresenter<ResourcesView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResourcesFragment> create(
      Provider<ResourcesMvpPresenter<ResourcesView>> presenterProvider) {
    return new ResourcesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResourcesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fragment gets whatever the provider returns at this call, and it has no presenter until
    // injectMembers has run.
    instance.presenter = presenterProvider.get();
  }
}
