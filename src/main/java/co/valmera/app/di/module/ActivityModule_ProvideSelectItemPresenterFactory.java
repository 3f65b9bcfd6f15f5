/*
 * Yields the item-selection presenter interface for SelectItemView by pulling a
 * SelectItemPresenterImpl from its provider on every get() and routing it through
 * PresenterModule.provideSelectItemPresenter, with a null result rejected.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.createbatch.selectitem.SelectItemPresenter;
import co.valmera.app.ui.tutor.createbatch.selectitem.SelectItemPresenterImpl;
import co.valmera.app.ui.tutor.createbatch.selectitem.SelectItemView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds SelectItemPresenter for SelectItemView via PresenterModule.provideSelectItemPresenter, fed by the SelectItemPresenterImpl
 * provider.
 */
public final class ActivityModule_ProvideSelectItemPresenterFactory implements Factory<SelectItemPresenter<SelectItemView>> {
  private final PresenterModule module;

  /**
   * Asked once per get(); the factory keeps no instance, so sharing depends on the provider.
   */
  private final Provider<SelectItemPresenterImpl<SelectItemView>> provider;

  public ActivityModule_ProvideSelectItemPresenterFactory(
      PresenterModule module, Provider<SelectItemPresenterImpl<SelectItemView>> provider) {
    // Checked only with assertions enabled; otherwise a null argument is kept and fails later in
    // get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SelectItemPresenter<SelectItemView> get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideSelectItemPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectItemPresenter<SelectItemView>> create(
      PresenterModule module, Provider<SelectItemPresenterImpl<SelectItemView>> provider) {
    return new ActivityModule_ProvideSelectItemPresenterFactory(module, provider);
  }
}
