/*
 * Fills the fragment's presenter field from a Provider. The constructor asserts the provider is
 * non-null, and injectMembers rejects a null fragment, then calls get() on the provider each time
 * it injects.
 */
package co.valmera.app.ui.tutor.createtest.selectchapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectChapterFragment_MembersInjector implements MembersInjector<SelectChapterFragment> {
  private final Provider<SelectChapterPresenter<SelectChapterView>> presenterProvider;

  public SelectChapterFragment_MembersInjector(
      Provider<SelectChapterPresenter<SelectChapterView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectChapterFragment> create(
      Provider<SelectChapterPresenter<SelectChapterView>> presenterProvider) {
    return new SelectChapterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectChapterFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is the only member set; the fragment reaches it through getActivityComponent().inject
    // in setupView.
    instance.presenter = presenterProvider.get();
  }
}
