/*
 * Writes the provider's current presenter into a FeeStructureActivity's presenter field; create is
 * a static shorthand for the constructor. Because injectMembers assigns the field directly, that
 * field cannot be private.
 */
package co.valmera.app.ui.tutor.feemanagement.structure;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeeStructureActivity_MembersInjector
    implements MembersInjector<FeeStructureActivity> {
  private final Provider<FeeStructurePresenter<FeeStructureView>> presenterProvider;

  public FeeStructureActivity_MembersInjector(
      Provider<FeeStructurePresenter<FeeStructureView>> presenterProvider) {
    // The assert is only checked when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeeStructureActivity> create(
      Provider<FeeStructurePresenter<FeeStructureView>> presenterProvider) {
    return new FeeStructureActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeeStructureActivity instance) {
    // A null activity fails here with a clear message rather than at the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes whatever instance the provider returns at that moment.
    instance.presenter = presenterProvider.get();
  }
}
