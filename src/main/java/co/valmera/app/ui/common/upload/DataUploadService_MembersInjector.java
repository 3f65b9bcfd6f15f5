package co.valmera.app.ui.common.upload;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter field of DataUploadService. That field must stay non-private for the
 * assignment below to compile.
 */
public final class DataUploadService_MembersInjector implements MembersInjector<DataUploadService> {

  private final Provider<DataUploadView> presenterProvider;

  public DataUploadService_MembersInjector(
      Provider<DataUploadView> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DataUploadService> create(
      Provider<DataUploadView> presenterProvider) {
    return new DataUploadService_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DataUploadService instance) {
    // A null instance fails with an explicit message instead of a bare NullPointerException on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, and nothing is cached here.
    instance.presenter = presenterProvider.get();
  }
}
