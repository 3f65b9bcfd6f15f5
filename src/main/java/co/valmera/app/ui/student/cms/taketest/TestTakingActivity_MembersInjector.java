package co.valmera.app.ui.student.cms.taketest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestTakingActivity_MembersInjector implements MembersInjector<TestTakingActivity> {
  private final Provider<TestTakingPresenter<TestTakingView>> presenterProvider;

  public TestTakingActivity_MembersInjector(
      Provider<TestTakingPresenter<TestTakingView>> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TestTakingActivity> create(
      Provider<TestTakingPresenter<TestTakingView>> presenterProvider) {
    return new TestTakingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TestTakingActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(TestTakingActivity activity) {
    // Rejects a null activity before the provider is called.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider on every injection; presenter must not be private.
    activity.presenter = presenterProvider.get();
  }
}
