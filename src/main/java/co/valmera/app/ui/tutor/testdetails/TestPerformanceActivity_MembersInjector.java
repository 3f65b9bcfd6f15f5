package co.valmera.app.ui.tutor.testdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the package-private presenter field, so it must stay in the same package as the activity.
 */
public final class TestPerformanceActivity_MembersInjector
    implements MembersInjector<TestPerformanceActivity> {
  private final Provider<TestPerformanceMvpPresenter<TestPerformanceView>> presenterProvider;

  public TestPerformanceActivity_MembersInjector(
      Provider<TestPerformanceMvpPresenter<TestPerformanceView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TestPerformanceActivity> create(
      Provider<TestPerformanceMvpPresenter<TestPerformanceView>> presenterProvider) {
    return new TestPerformanceActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TestPerformanceActivity instance) {
    // A null target fails at once rather than leaving the field unset.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a fresh value from the provider.
    instance.presenter = presenterProvider.get();
  }
}
