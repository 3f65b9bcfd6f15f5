package co.valmera.app.ui.tutor.batchdetails.students;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field of a StudentsFragment to whatever the provider returns on each
 * injection.
 */
public final class StudentsFragment_MembersInjector implements MembersInjector<StudentsFragment> {
  private final Provider<StudentsMvpPresenter<StudentsMvpView>> presenterProvider;

  public StudentsFragment_MembersInjector(
      Provider<StudentsMvpPresenter<StudentsMvpView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StudentsFragment> create(
      Provider<StudentsMvpPresenter<StudentsMvpView>> presenterProvider) {
    return new StudentsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StudentsFragment instance) {
    // A null fragment is rejected with NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

}
