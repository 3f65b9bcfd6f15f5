/*
 * Fills the fragment's injected presenter field from a presenter provider. create wraps a provider
 * in a new injector. injectMembers takes one presenter from the provider for each fragment it
 * receives and throws NullPointerException for a null fragment.
 */
package co.valmera.app.ui.common.freeresources.studymaterial;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyMaterialFragment_MembersInjector implements MembersInjector<StudyMaterialFragment> {
  private final Provider<StudyMaterialPresenter<StudyMaterialView>> presenterProvider;

  public StudyMaterialFragment_MembersInjector(Provider<StudyMaterialPresenter<StudyMaterialView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StudyMaterialFragment> create(Provider<StudyMaterialPresenter<StudyMaterialView>> presenterProvider) {
    return new StudyMaterialFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StudyMaterialFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = presenterProvider.get();
  }
}
