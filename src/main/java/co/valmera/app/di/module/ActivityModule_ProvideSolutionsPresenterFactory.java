/*
 * Gives out SolutionsPresenter values: construction just captures the module and the
 * SolutionsPresenterImpl provider, and get() combines them, calling the provider, then the module,
 * then checking for null.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.student.cms.solutions.SolutionsPresenter;
import co.valmera.app.ui.student.cms.solutions.SolutionsPresenterImpl;
import co.valmera.app.ui.student.cms.solutions.SolutionsView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds SolutionsPresenter for SolutionsView via PresenterModule.provideSolutionsPresenter, fed by the
 * SolutionsPresenterImpl provider.
 */
public final class ActivityModule_ProvideSolutionsPresenterFactory implements Factory<SolutionsPresenter<SolutionsView>> {
  private final PresenterModule module;

  /**
   * Provider of the concrete presenter, read on each get().
   */
  private final Provider<SolutionsPresenterImpl<SolutionsView>> provider;

  public ActivityModule_ProvideSolutionsPresenterFactory(
      PresenterModule module, Provider<SolutionsPresenterImpl<SolutionsView>> provider) {
    // With assertions disabled a null slips through here and only fails once get() dereferences
    // it.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SolutionsPresenter<SolutionsView> get() {
    // The exception message is what a caller sees if the module returns null.
    return Preconditions.checkNotNull(
        module.provideSolutionsPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SolutionsPresenter<SolutionsView>> create(
      PresenterModule module, Provider<SolutionsPresenterImpl<SolutionsView>> provider) {
    // Same result as the public constructor.
    return new ActivityModule_ProvideSolutionsPresenterFactory(module, provider);
  }
}
