/*
 * Turns PresenterModule.provideTestTakingPresenter into a Dagger factory. get() requests a
 * TestTakingPresenterImpl from the provider, runs it through the module and returns it as
 * TestTakingPresenter. Only the module and provider are kept, and no result is cached between
 * calls.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.student.cms.taketest.TestTakingPresenter;
import co.valmera.app.ui.student.cms.taketest.TestTakingPresenterImpl;
import co.valmera.app.ui.student.cms.taketest.TestTakingView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds TestTakingPresenter for TestTakingView via PresenterModule.provideTestTakingPresenter, fed by the
 * TestTakingPresenterImpl provider.
 */
public final class ActivityModule_ProvideTestTakingPresenterFactory implements Factory<TestTakingPresenter<TestTakingView>> {
  private final PresenterModule module;

  private final Provider<TestTakingPresenterImpl<TestTakingView>> provider;

  public ActivityModule_ProvideTestTakingPresenterFactory(
      PresenterModule module, Provider<TestTakingPresenterImpl<TestTakingView>> provider) {
    // Skipped unless assertions are enabled.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public TestTakingPresenter<TestTakingView> get() {
    // Whether two get() calls return the same object depends on the provider alone, because the
    // module hands back what it receives; a null throws.
    return Preconditions.checkNotNull(
        module.provideTestTakingPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TestTakingPresenter<TestTakingView>> create(
      PresenterModule module, Provider<TestTakingPresenterImpl<TestTakingView>> provider) {
    return new ActivityModule_ProvideTestTakingPresenterFactory(module, provider);
  }
}
