package co.valmera.app.ui.tutor.feemanagement.structure.installments;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter field from the provider. The activity calls this through its
 * component in onCreate.
 */
public final class StructureInstallmentsActivity_MembersInjector
    implements MembersInjector<StructureInstallmentsActivity> {
  private final Provider<StructureInstallmentsPresenter<StructureInstallmentsView>> presenterProvider;

  @Override
  public void injectMembers(StructureInstallmentsActivity instance) {
    injectPresenter(instance);
  }

  public StructureInstallmentsActivity_MembersInjector(
      Provider<StructureInstallmentsPresenter<StructureInstallmentsView>> presenterProvider) {
    // This check runs only when assertions are enabled. Otherwise a null provider fails later, in
    // injectPresenter.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StructureInstallmentsActivity> create(
      Provider<StructureInstallmentsPresenter<StructureInstallmentsView>> presenterProvider) {
    return new StructureInstallmentsActivity_MembersInjector(presenterProvider);
  }

  public void injectPresenter(StructureInstallmentsActivity instance) {
    // Null instances are rejected with a clear message instead of an NPE on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
