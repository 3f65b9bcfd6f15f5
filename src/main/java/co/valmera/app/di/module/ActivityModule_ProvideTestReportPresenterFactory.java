/*
 * Produces TestReportPresenter instances for Dagger by taking a TestReportPresenterImpl from the
 * provider. It passes that instance through PresenterModule.provideTestReportPresenter, which
 * returns it unchanged. The factory caches nothing, so repeated get() calls each reach the
 * provider.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.student.cms.report.TestReportPresenter;
import co.valmera.app.ui.student.cms.report.TestReportPresenterImpl;
import co.valmera.app.ui.student.cms.report.TestReportView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds TestReportPresenter for TestReportView via PresenterModule.provideTestReportPresenter, fed by the
 * TestReportPresenterImpl provider.
 */
public final class ActivityModule_ProvideTestReportPresenterFactory implements Factory<TestReportPresenter<TestReportView>> {
  private final PresenterModule module;

  private final Provider<TestReportPresenterImpl<TestReportView>> provider;

  public ActivityModule_ProvideTestReportPresenterFactory(
      PresenterModule module, Provider<TestReportPresenterImpl<TestReportView>> provider) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public TestReportPresenter<TestReportView> get() {
    // provider.get() runs before the module method. A null outcome throws NullPointerException
    // instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideTestReportPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TestReportPresenter<TestReportView>> create(
      PresenterModule module, Provider<TestReportPresenterImpl<TestReportView>> provider) {
    return new ActivityModule_ProvideTestReportPresenterFactory(module, provider);
  }
}
