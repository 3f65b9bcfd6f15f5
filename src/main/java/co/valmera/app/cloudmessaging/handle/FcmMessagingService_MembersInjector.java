/*
 * Sets the presenter field of an FcmMessagingService from a provider, pulling a new value from
 * that provider on every injectMembers call. A null service is rejected with NullPointerException
 * before the provider is read, and create() just wraps the given provider.
 */
package co.valmera.app.cloudmessaging.handle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FcmMessagingService_MembersInjector implements MembersInjector<FcmMessagingService> {
  private final Provider<FcmMessagingContract> presenterProvider;

  public FcmMessagingService_MembersInjector(Provider<FcmMessagingContract> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FcmMessagingService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<FcmMessagingService> create(
      Provider<FcmMessagingContract> presenterProvider) {
    return new FcmMessagingService_MembersInjector(presenterProvider);
  }
}
