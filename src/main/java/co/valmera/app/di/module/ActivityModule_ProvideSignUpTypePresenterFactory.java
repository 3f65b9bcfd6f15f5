/*
 * Resolves SignUpTypePresenter for injection by running one step per get() call: fetch the
 * implementation from the provider, pass it through the module's provide method, and null-check
 * what comes back.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.common.signupType.SignUpTypePresenter;
import co.valmera.app.ui.common.signupType.SignUpTypePresenterImpl;
import co.valmera.app.ui.common.signupType.SignUpTypeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds SignUpTypePresenter for SignUpTypeView via PresenterModule.provideSignUpTypePresenter, fed by the SignUpTypePresenterImpl provider.
 */
public final class ActivityModule_ProvideSignUpTypePresenterFactory implements Factory<SignUpTypePresenter<SignUpTypeView>> {
  private final PresenterModule module;

  /**
   * Queried once per get() call; the factory itself caches nothing.
   */
  private final Provider<SignUpTypePresenterImpl<SignUpTypeView>> provider;

  public ActivityModule_ProvideSignUpTypePresenterFactory(
      PresenterModule module, Provider<SignUpTypePresenterImpl<SignUpTypeView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SignUpTypePresenter<SignUpTypeView> get() {
    // checkNotNull returns the module's value unchanged when non-null and otherwise throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideSignUpTypePresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to calling the constructor directly.
   */
  public static Factory<SignUpTypePresenter<SignUpTypeView>> create(
      PresenterModule module, Provider<SignUpTypePresenterImpl<SignUpTypeView>> provider) {
    return new ActivityModule_ProvideSignUpTypePresenterFactory(module, provider);
  }
}
