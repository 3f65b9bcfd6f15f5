/*
 * Fills the presenter field of an EnquiryDetailsFragment: create wraps a presenter provider in an
 * injector, and each injectMembers call assigns whatever that provider returns to the fragment's
 * presenter.
 */
package co.valmera.app.ui.tutor.enquiry.enterdetails;

import co.valmera.app.ui.tutor.home.timetable.create.CreateEventMvpPresenter;
import co.valmera.app.ui.tutor.home.timetable.create.CreateEventMvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnquiryDetailsFragment_MembersInjector implements MembersInjector<EnquiryDetailsFragment> {
  private final Provider<CreateEventMvpPresenter<CreateEventMvpView>> presenterProvider;

  public EnquiryDetailsFragment_MembersInjector(
      Provider<CreateEventMvpPresenter<CreateEventMvpView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EnquiryDetailsFragment> create(
      Provider<CreateEventMvpPresenter<CreateEventMvpView>> presenterProvider) {
    return new EnquiryDetailsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EnquiryDetailsFragment instance) {
    // A null fragment fails here with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field receives a presenter typed for the create-event view.
    instance.presenter = presenterProvider.get();
  }
}
