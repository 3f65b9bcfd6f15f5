package co.valmera.app.ui.student.batchdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentBatchDetailsActivityMembersInjector
    implements MembersInjector<StudentBatchDetailsActivity> {
  private final Provider<StudentBatchDetailsMvpPresenter<StudentBatchDetailsMvpView>>
      presenterProvider;

  public StudentBatchDetailsActivityMembersInjector(
      Provider<StudentBatchDetailsMvpPresenter<StudentBatchDetailsMvpView>>
          presenterProvider) {
    // Assertions run only when enabled at runtime. Otherwise a null provider fails later, in
    // injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StudentBatchDetailsActivity> create(
      Provider<StudentBatchDetailsMvpPresenter<StudentBatchDetailsMvpView>>
          presenterProvider) {
    return new StudentBatchDetailsActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StudentBatchDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again. Whether that yields a new presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
