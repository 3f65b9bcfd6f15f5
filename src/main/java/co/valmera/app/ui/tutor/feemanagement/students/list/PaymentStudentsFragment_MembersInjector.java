/*
 * Gives PaymentStudentsFragment its presenter by asking the stored Provider for one on each
 * injection. The constructor and create only keep the provider. injectMembers passes the fragment
 * to injectFragment, which rejects null and writes the presenter field directly.
 */
package co.valmera.app.ui.tutor.feemanagement.students.list;

import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListMvpPresenter;
import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentStudentsFragment_MembersInjector implements MembersInjector<PaymentStudentsFragment> {
  /**
   * Asked once per injection; whether each call yields a new presenter depends on how the provider
   * is bound.
   */
  private final Provider<StudentListMvpPresenter<StudentListView>> presenterProvider;

  public PaymentStudentsFragment_MembersInjector(Provider<StudentListMvpPresenter<StudentListView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentStudentsFragment> create(Provider<StudentListMvpPresenter<StudentListView>> presenterProvider) {
      return new PaymentStudentsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentStudentsFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(PaymentStudentsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field access is why the fragment's presenter field cannot be private.
    instance.presenter = presenterProvider.get();
  }
}
