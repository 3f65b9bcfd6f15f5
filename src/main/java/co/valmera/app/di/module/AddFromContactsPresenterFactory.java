package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddFromContactsPresenter;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddFromContactsPresenterImpl;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddFromContactsView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds AddFromContactsPresenter for AddFromContactsView via
 * PresenterModule.provideAddFromContacts; the view type argument must match on both the provider
 * and the result.
 */
public final class AddFromContactsPresenterFactory implements Factory<AddFromContactsPresenter<AddFromContactsView>> {
  private final PresenterModule module;

  private final Provider<AddFromContactsPresenterImpl<AddFromContactsView>> provider;

  public AddFromContactsPresenterFactory(
      PresenterModule module, Provider<AddFromContactsPresenterImpl<AddFromContactsView>> provider) {
    // These null checks run only with assertions enabled; without them a null module or provider
    // surfaces as NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public AddFromContactsPresenter<AddFromContactsView> get() {
    // Each call gets a new provider result and returns it only if non-null.
    return Preconditions.checkNotNull(
        module.provideAddFromContacts(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddFromContactsPresenter<AddFromContactsView>> create(
      PresenterModule module, Provider<AddFromContactsPresenterImpl<AddFromContactsView>> provider) {
    return new AddFromContactsPresenterFactory(module, provider);
  }
}
