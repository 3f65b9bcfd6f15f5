/*
 * Turns a provider of InstructionsPresenterImpl into a Factory for the interface type by routing
 * every requested instance through the module's provide method.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.student.cms.instructions.InstructionsPresenter;
import co.valmera.app.ui.student.cms.instructions.InstructionsPresenterImpl;
import co.valmera.app.ui.student.cms.instructions.InstructionsView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds InstructionsPresenter for InstructionsView via PresenterModule.provideInstructionsPresenter, fed by the
 * InstructionsPresenterImpl provider.
 */
public final class ActivityModule_ProvideInstructionsPresenterFactory implements Factory<InstructionsPresenter<InstructionsView>> {
  private final PresenterModule module;

  /**
   * Queried once per get(); whether callers share one presenter depends on how this provider is
   * scoped, not on this factory, which caches nothing.
   */
  private final Provider<InstructionsPresenterImpl<InstructionsView>> provider;

  public ActivityModule_ProvideInstructionsPresenterFactory(
      PresenterModule module, Provider<InstructionsPresenterImpl<InstructionsView>> provider) {
    // Checked only with assertions enabled, so a null can slip through and fail later in get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public InstructionsPresenter<InstructionsView> get() {
    // checkNotNull turns a null module result into a NullPointerException with this message
    // instead of returning it.
    return Preconditions.checkNotNull(
        module.provideInstructionsPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InstructionsPresenter<InstructionsView>> create(
      PresenterModule module, Provider<InstructionsPresenterImpl<InstructionsView>> provider) {
    return new ActivityModule_ProvideInstructionsPresenterFactory(module, provider);
  }
}
