package co.valmera.app.ui.student.batchdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentBatchDetailsActivity_MembersInjector
    implements MembersInjector<StudentBatchDetailsActivity> {
  private final Provider<StudentBatchDetailsPresenter<StudentBatchDetailsView>>
      presenterProvider;

  public StudentBatchDetailsActivity_MembersInjector(
      Provider<StudentBatchDetailsPresenter<StudentBatchDetailsView>>
          presenterProvider) {
    // Assertions run only when enabled at runtime. Otherwise a null provider fails later, in
    // injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StudentBatchDetailsActivity> create(
      Provider<StudentBatchDetailsPresenter<StudentBatchDetailsView>>
          presenterProvider) {
    return new StudentBatchDetailsActivity_MembersInjector(presenterProvider);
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
