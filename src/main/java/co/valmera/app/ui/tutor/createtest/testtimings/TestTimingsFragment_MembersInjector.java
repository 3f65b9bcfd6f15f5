/*
 * Dagger MembersInjector for TestTimingsFragment: create wraps a presenter provider, and
 * injectMembers or injectFragment writes one value from it into the fragment's public presenter
 * field, which is why that field is public.
 */
package co.valmera.app.ui.tutor.createtest.testtimings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestTimingsFragment_MembersInjector implements MembersInjector<TestTimingsFragment> {
  private final Provider<TestTimingsPresenter<TestTimingsView>> presenterProvider;

  @Override
  public void injectMembers(TestTimingsFragment fragment) {
    injectFragment(fragment);
  }

  public TestTimingsFragment_MembersInjector(
      Provider<TestTimingsPresenter<TestTimingsView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TestTimingsFragment> create(
      Provider<TestTimingsPresenter<TestTimingsView>> presenterProvider) {
    return new TestTimingsFragment_MembersInjector(presenterProvider);
  }

  public void injectFragment(TestTimingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; whether that yields a shared presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
