package co.valmera.app.di.module;

import co.valmera.app.ui.parent.linkstudent.SearchStudentPresenter;
import co.valmera.app.ui.parent.linkstudent.SearchStudentPresenterImpl;
import co.valmera.app.ui.parent.linkstudent.SearchStudentView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds SearchStudentPresenter for SearchStudentView via PresenterModule.provideSearchStudentPresenter, fed by the
 * SearchStudentPresenterImpl provider.
 */
public final class ActivityModule_ProvideSearchStudentPresenterFactory implements Factory<SearchStudentPresenter<SearchStudentView>> {
  private final PresenterModule module;

  private final Provider<SearchStudentPresenterImpl<SearchStudentView>> provider;

  public ActivityModule_ProvideSearchStudentPresenterFactory(
      PresenterModule module, Provider<SearchStudentPresenterImpl<SearchStudentView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SearchStudentPresenter<SearchStudentView> get() {
    return Preconditions.checkNotNull(
        module.provideSearchStudentPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchStudentPresenter<SearchStudentView>> create(
      PresenterModule module, Provider<SearchStudentPresenterImpl<SearchStudentView>> provider) {
    return new ActivityModule_ProvideSearchStudentPresenterFactory(module, provider);
  }
}
