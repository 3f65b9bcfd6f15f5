/*
 * Sets the fragment's presenter field from a Provider. Each injectMembers call asks the provider
 * for a value, so whether instances are shared depends on how the provider is scoped.
 */
package co.valmera.app.ui.tutor.testdetails.stats;

import co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksMvpPresenter;
import co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestStatsFragment_MembersInjector implements MembersInjector<TestStatsFragment> {
  private final Provider<EditTestMarksMvpPresenter<EditTestMarksView>> presenterProvider;

  public TestStatsFragment_MembersInjector(
      Provider<EditTestMarksMvpPresenter<EditTestMarksView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TestStatsFragment> create(
      Provider<EditTestMarksMvpPresenter<EditTestMarksView>> presenterProvider) {
    return new TestStatsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TestStatsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This works because the field is package-private and this class is in the same package. A
    // null instance is rejected with NullPointerException before the provider is called.
    instance.presenter = presenterProvider.get();
  }
}
