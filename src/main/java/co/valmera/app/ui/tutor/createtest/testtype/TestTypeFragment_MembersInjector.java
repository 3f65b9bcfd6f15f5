/*
 * Fills TestTypeFragment's presenter field. create wraps a provider, and injectMembers takes one
 * presenter from that provider and writes it into the fragment's package-private field.
 */
package co.valmera.app.ui.tutor.createtest.testtype;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestTypeFragment_MembersInjector implements MembersInjector<TestTypeFragment> {
  private final Provider<TestTypePresenter<TestTypeView>> presenterProvider;

  public TestTypeFragment_MembersInjector(
      Provider<TestTypePresenter<TestTypeView>> presenterProvider) {
    // Asserts run only when assertions are enabled; otherwise a null provider is accepted here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TestTypeFragment> create(
      Provider<TestTypePresenter<TestTypeView>> presenterProvider) {
    return new TestTypeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TestTypeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider, so the provider's scope decides whether fragments share a
    // presenter.
    instance.presenter = presenterProvider.get();
  }
}
