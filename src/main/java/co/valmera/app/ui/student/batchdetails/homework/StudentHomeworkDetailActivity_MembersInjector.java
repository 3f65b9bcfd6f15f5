package co.valmera.app.ui.student.batchdetails.homework;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets StudentHomeworkDetailActivity.presenter to a fresh provider get() on each injectMembers call.
 */
public final class StudentHomeworkDetailActivity_MembersInjector implements MembersInjector<StudentHomeworkDetailActivity> {
  private final Provider<StudentHomeworkDetailPresenter<StudentHomeworkDetailView>> presenterProvider;

  public StudentHomeworkDetailActivity_MembersInjector(Provider<StudentHomeworkDetailPresenter<StudentHomeworkDetailView>> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StudentHomeworkDetailActivity> create(Provider<StudentHomeworkDetailPresenter<StudentHomeworkDetailView>> presenterProvider) {
    return new StudentHomeworkDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StudentHomeworkDetailActivity instance) {
    // A null activity fails here with a clear message, before any field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
