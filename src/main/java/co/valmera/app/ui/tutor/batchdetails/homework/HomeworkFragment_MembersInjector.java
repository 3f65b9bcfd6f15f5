/*
 * Provides dependency injection of the presenter into a HomeworkFragment: create wraps a Provider,
 * and injectMembers sets the fragment's presenter field from it.
 */
package co.valmera.app.ui.tutor.batchdetails.homework;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeworkFragment_MembersInjector implements MembersInjector<HomeworkFragment> {
  private final Provider<HomeworkPresenter<HomeworkView>> presenterProvider;

  public HomeworkFragment_MembersInjector(Provider<HomeworkPresenter<HomeworkView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeworkFragment> create(Provider<HomeworkPresenter<HomeworkView>> presenterProvider) {
      return new HomeworkFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeworkFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh get from the provider; whether that is a new or shared instance
    // depends on the provider.
    instance.presenter = presenterProvider.get();
  }
}
