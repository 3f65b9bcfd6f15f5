/*
 * Injects a presenter into a TestReportActivity's presenter field, taking the value from the
 * supplied provider on each injection; create and the constructor only wrap that provider.
 */
package co.valmera.app.ui.student.cms.report;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestReportActivity_MembersInjector implements MembersInjector<TestReportActivity> {
  private final Provider<TestReportPresenter<TestReportView>> presenterProvider;

  public TestReportActivity_MembersInjector(Provider<TestReportPresenter<TestReportView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TestReportActivity> create(Provider<TestReportPresenter<TestReportView>> presenterProvider) {
    return new TestReportActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TestReportActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether two activities share one presenter depends on
    // how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }
}
