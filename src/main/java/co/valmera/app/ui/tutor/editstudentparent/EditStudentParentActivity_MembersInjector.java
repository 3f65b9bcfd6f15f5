package co.valmera.app.ui.tutor.editstudentparent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditStudentParentActivity_MembersInjector implements MembersInjector<EditStudentParentActivity> {
  private final Provider<EditStudentParentPresenter<EditStudentParentView>> provider;

  public EditStudentParentActivity_MembersInjector(Provider<EditStudentParentPresenter<EditStudentParentView>> provider) {
    // This runs only with assertions enabled. Otherwise a null provider shows up at the first
    // injection.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<EditStudentParentActivity> create(Provider<EditStudentParentPresenter<EditStudentParentView>> provider) {
    return new EditStudentParentActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(EditStudentParentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fills the field that onCreate uses, so injection must happen before attachView.
    instance.presenter = provider.get();
  }
}
