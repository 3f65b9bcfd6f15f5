/*
 * Fills the fragment's presenter field from a presenter provider: create wraps the provider in a
 * new injector, and each injectMembers call asks the provider for a presenter and assigns it.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.createupdate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeworkCreateUpdateFragment_MembersInjector
    implements MembersInjector<HomeworkCreateUpdateFragment> {
  private final Provider<HomeworkCreateUpdatePresenter<HomeworkCreateUpdateView>> presenterProvider;

  public HomeworkCreateUpdateFragment_MembersInjector(
      Provider<HomeworkCreateUpdatePresenter<HomeworkCreateUpdateView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeworkCreateUpdateFragment> create(
      Provider<HomeworkCreateUpdatePresenter<HomeworkCreateUpdateView>> presenterProvider) {
    return new HomeworkCreateUpdateFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeworkCreateUpdateFragment instance) {
    // A null fragment fails at once with a NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
