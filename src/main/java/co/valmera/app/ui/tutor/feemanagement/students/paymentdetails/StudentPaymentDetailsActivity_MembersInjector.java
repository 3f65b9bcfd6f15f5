package co.valmera.app.ui.tutor.feemanagement.students.paymentdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter field, which must not be private for this assignment to compile.
 */
public final class StudentPaymentDetailsActivity_MembersInjector implements MembersInjector<StudentPaymentDetailsActivity> {
  private final Provider<StudentPaymentDetailsMvpPresenter<StudentPaymentDetailsView>> presenterProvider;

  public StudentPaymentDetailsActivity_MembersInjector(
      Provider<StudentPaymentDetailsMvpPresenter<StudentPaymentDetailsView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StudentPaymentDetailsActivity> create(
      Provider<StudentPaymentDetailsMvpPresenter<StudentPaymentDetailsView>> presenterProvider) {
    return new StudentPaymentDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StudentPaymentDetailsActivity instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(StudentPaymentDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection takes whatever the provider returns; its scope decides whether activities
    // share one presenter.
    instance.presenter = presenterProvider.get();
  }
}
