/*
 * Supplies StudentListActivity with its presenter: it holds a provider of the presenter and, when
 * asked to inject an activity, fills its presenter field from that provider.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentListActivity_MembersInjector implements MembersInjector<StudentListActivity> {
  private final Provider<StudentListMvpPresenter<StudentListView>> presenterProvider;

  public StudentListActivity_MembersInjector(Provider<StudentListMvpPresenter<StudentListView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StudentListActivity> create(Provider<StudentListMvpPresenter<StudentListView>> presenterProvider) {
    return new StudentListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StudentListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether activities share one presenter depends on
    // the provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
