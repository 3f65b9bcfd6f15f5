/*
 * Makes StudentBatchDetailsPresenter available for injection; construction only stores its two
 * inputs, and get() does the work, drawing a StudentBatchDetailsPresenterImpl from the provider
 * and returning what provideStudentBatchDetailsPresenter makes of it, provided that is not null.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsPresenter;
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsPresenterImpl;
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds StudentBatchDetailsPresenter for StudentBatchDetailsView via PresenterModule.provideStudentBatchDetailsPresenter, fed by the
 * StudentBatchDetailsPresenterImpl provider.
 */
public final class ActivityModule_ProvideStudentBatchDetailsPresenterFactory implements Factory<StudentBatchDetailsPresenter<StudentBatchDetailsView>> {
  /**
   * Supplies the provide method used by get(); set once and never replaced.
   */
  private final PresenterModule module;

  private final Provider<StudentBatchDetailsPresenterImpl<StudentBatchDetailsView>> provider;

  public ActivityModule_ProvideStudentBatchDetailsPresenterFactory(
      PresenterModule module, Provider<StudentBatchDetailsPresenterImpl<StudentBatchDetailsView>> provider) {
    // Checked only under enabled assertions.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public StudentBatchDetailsPresenter<StudentBatchDetailsView> get() {
    // Provider call, module call and null check run in that order on every invocation.
    return Preconditions.checkNotNull(
        module.provideStudentBatchDetailsPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory bound to the given module and provider.
   */
  public static Factory<StudentBatchDetailsPresenter<StudentBatchDetailsView>> create(
      PresenterModule module, Provider<StudentBatchDetailsPresenterImpl<StudentBatchDetailsView>> provider) {
    return new ActivityModule_ProvideStudentBatchDetailsPresenterFactory(module, provider);
  }
}
