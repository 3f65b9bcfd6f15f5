package co.valmera.app.ui.tutor.feemanagement.students.paymentdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter field, which must not be private for this assignment to compile.
 */
public final class StudentPaymentDetailsInjector implements MembersInjector<StudentPaymentDetailsActivity> {
  private final Provider<StudentPaymentDetailsMvpPresenter<StudentPaymentDetailsMvpView>> presenterProvider;

  public StudentPaymentDetailsInjector(
      Provider<StudentPaymentDetailsMvpPresenter<StudentPaymentDetailsMvpView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StudentPaymentDetailsActivity> create(
      Provider<StudentPaymentDetailsMvpPresenter<StudentPaymentDetailsMvpView>> presenterProvider) {
    return new StudentPaymentDetailsInjector(presenterProvider);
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
