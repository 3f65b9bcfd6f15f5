/*
 * Gives an AttachmentUploadService its presenter: injectMembers asks the provider for an
 * AttachmentUploadContract and stores it in the service's presenter field, once per call.
 */
package co.valmera.app.ui.common.attachment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttachmentUploadService_MembersInjector implements MembersInjector<AttachmentUploadService> {

  private final Provider<AttachmentUploadContract> presenterProvider;

  public AttachmentUploadService_MembersInjector(
      Provider<AttachmentUploadContract> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AttachmentUploadService> create(
      Provider<AttachmentUploadContract> presenterProvider) {
    return new AttachmentUploadService_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AttachmentUploadService instance) {
    // A null target fails at once with NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
