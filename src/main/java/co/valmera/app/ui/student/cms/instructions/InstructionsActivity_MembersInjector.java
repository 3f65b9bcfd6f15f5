package co.valmera.app.ui.student.cms.instructions;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets InstructionsActivity.presenter to whatever the provider returns, once per injectMembers
 * call.
 */
public final class InstructionsActivity_MembersInjector implements MembersInjector<InstructionsActivity> {
  private final Provider<InstructionsPresenter<InstructionsView>> presenterProvider;

  public InstructionsActivity_MembersInjector(Provider<InstructionsPresenter<InstructionsView>> presenterProvider) {
    // Checked only with assertions enabled; otherwise a null provider fails at the first
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(InstructionsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<InstructionsActivity> create(Provider<InstructionsPresenter<InstructionsView>> presenterProvider) {
    return new InstructionsActivity_MembersInjector(presenterProvider);
  }
}
