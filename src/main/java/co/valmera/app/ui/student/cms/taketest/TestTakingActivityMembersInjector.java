package co.valmera.app.ui.student.cms.taketest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestTakingActivityMembersInjector implements MembersInjector<TestTakingActivity> {
  private final Provider<TestTakingPresenter<TakeTestView>> presenterProvider;

  public TestTakingActivityMembersInjector(
      Provider<TestTakingPresenter<TakeTestView>> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TestTakingActivity> create(
      Provider<TestTakingPresenter<TakeTestView>> presenterProvider) {
    return new TestTakingActivityMembersInjector(presenterProvider);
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
