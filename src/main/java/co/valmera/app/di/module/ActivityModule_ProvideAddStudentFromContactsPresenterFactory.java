package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentContactsPresenter;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentContactsPresenterImpl;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentContactsView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds AddStudentContactsPresenter for AddStudentContactsView via
 * PresenterModule.provideAddStudentFromContactsPresenter; the view type argument must match on both the provider
 * and the result.
 */
public final class ActivityModule_ProvideAddStudentFromContactsPresenterFactory implements Factory<AddStudentContactsPresenter<AddStudentContactsView>> {
  private final PresenterModule module;

  private final Provider<AddStudentContactsPresenterImpl<AddStudentContactsView>> provider;

  public ActivityModule_ProvideAddStudentFromContactsPresenterFactory(
      PresenterModule module, Provider<AddStudentContactsPresenterImpl<AddStudentContactsView>> provider) {
    // These null checks run only with assertions enabled; without them a null module or provider
    // surfaces as NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public AddStudentContactsPresenter<AddStudentContactsView> get() {
    // Each call gets a new provider result and returns it only if non-null.
    return Preconditions.checkNotNull(
        module.provideAddStudentFromContactsPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddStudentContactsPresenter<AddStudentContactsView>> create(
      PresenterModule module, Provider<AddStudentContactsPresenterImpl<AddStudentContactsView>> provider) {
    return new ActivityModule_ProvideAddStudentFromContactsPresenterFactory(module, provider);
  }
}
