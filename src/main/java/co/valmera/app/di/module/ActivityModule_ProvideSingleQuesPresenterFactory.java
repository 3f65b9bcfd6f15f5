/*
 * Yields a SingleQuesPresenter per request by pulling a SingleQuesPresenterImpl from the provider
 * and routing it through the module's provideSingleQuesPresenter, with a null check on the
 * outcome.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.student.cms.question.SingleQuesPresenter;
import co.valmera.app.ui.student.cms.question.SingleQuesPresenterImpl;
import co.valmera.app.ui.student.cms.question.SingleQuesView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds SingleQuesPresenter for SingleQuesView via PresenterModule.provideSingleQuesPresenter, fed by the
 * SingleQuesPresenterImpl provider.
 */
public final class ActivityModule_ProvideSingleQuesPresenterFactory implements Factory<SingleQuesPresenter<SingleQuesView>> {
  /**
   * Module instance whose provide method performs the conversion; it is fixed for the factory's
   * lifetime.
   */
  private final PresenterModule module;

  private final Provider<SingleQuesPresenterImpl<SingleQuesView>> provider;

  public ActivityModule_ProvideSingleQuesPresenterFactory(
      PresenterModule module, Provider<SingleQuesPresenterImpl<SingleQuesView>> provider) {
    // Assertions catch null arguments only when enabled at runtime.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SingleQuesPresenter<SingleQuesView> get() {
    // Returns the module's value as is when non-null; null becomes a NullPointerException with the
    // message shown.
    return Preconditions.checkNotNull(
        module.provideSingleQuesPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SingleQuesPresenter<SingleQuesView>> create(
      PresenterModule module, Provider<SingleQuesPresenterImpl<SingleQuesView>> provider) {
    return new ActivityModule_ProvideSingleQuesPresenterFactory(module, provider);
  }
}
