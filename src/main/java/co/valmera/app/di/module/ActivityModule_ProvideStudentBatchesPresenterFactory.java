/*
 * Produces StudentBatchesPresenter instances: each get() retrieves a StudentBatchesPresenterImpl
 * from the stored provider, runs it through the module's provideStudentBatchesPresenter, and
 * throws if that returns null.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.student.home.batcheslist.StudentBatchesPresenter;
import co.valmera.app.ui.student.home.batcheslist.StudentBatchesPresenterImpl;
import co.valmera.app.ui.student.home.batcheslist.StudentBatchesView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds StudentBatchesPresenter for StudentBatchesView via PresenterModule.provideStudentBatchesPresenter, fed by the
 * StudentBatchesPresenterImpl provider.
 */
public final class ActivityModule_ProvideStudentBatchesPresenterFactory implements Factory<StudentBatchesPresenter<StudentBatchesView>> {
  private final PresenterModule module;

  /**
   * Source of concrete presenters; this factory does not cache what it returns.
   */
  private final Provider<StudentBatchesPresenterImpl<StudentBatchesView>> provider;

  public ActivityModule_ProvideStudentBatchesPresenterFactory(
      PresenterModule module, Provider<StudentBatchesPresenterImpl<StudentBatchesView>> provider) {
    // With assertions off, a null module or provider is accepted and fails with
    // NullPointerException on get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public StudentBatchesPresenter<StudentBatchesView> get() {
    // The message passed to checkNotNull is what appears in the exception when the module returns
    // null.
    return Preconditions.checkNotNull(
        module.provideStudentBatchesPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StudentBatchesPresenter<StudentBatchesView>> create(
      PresenterModule module, Provider<StudentBatchesPresenterImpl<StudentBatchesView>> provider) {
    return new ActivityModule_ProvideStudentBatchesPresenterFactory(module, provider);
  }
}
