/*
 * Supplies the student-search presenter interface for SearchStudentView. The stored provider
 * yields a SearchStudentPresenter on each get(), the module method maps it to the interface type,
 * and a null result is rejected.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.parent.linkstudent.SearchStudentMvpPresenter;
import co.valmera.app.ui.parent.linkstudent.SearchStudentPresenter;
import co.valmera.app.ui.parent.linkstudent.SearchStudentView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds SearchStudentMvpPresenter for SearchStudentView via PresenterModule.provideSearchStudentPresenter, fed by the
 * SearchStudentPresenter provider.
 */
public final class ActivityModule_ProvideSearchStudentPresenterFactory implements Factory<SearchStudentMvpPresenter<SearchStudentView>> {
  private final PresenterModule module;

  /**
   * Called once per get(); since this factory caches nothing, instance sharing depends on the
   * provider's scope.
   */
  private final Provider<SearchStudentPresenter<SearchStudentView>> provider;

  public ActivityModule_ProvideSearchStudentPresenterFactory(
      PresenterModule module, Provider<SearchStudentPresenter<SearchStudentView>> provider) {
    // Active only with assertions enabled; otherwise a null argument fails later inside get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SearchStudentMvpPresenter<SearchStudentView> get() {
    // checkNotNull raises NullPointerException with the message when the module returns null.
    return Preconditions.checkNotNull(
        module.provideSearchStudentPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchStudentMvpPresenter<SearchStudentView>> create(
      PresenterModule module, Provider<SearchStudentPresenter<SearchStudentView>> provider) {
    return new ActivityModule_ProvideSearchStudentPresenterFactory(module, provider);
  }
}
