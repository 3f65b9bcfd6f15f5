/*
 * Builds the application-wide object graph from one AppModule and hands out a single shared
 * DataManager. Context and a preference name feed a shared-preferences store that backs the
 * PreferenceStore. A static network provider backs the ValmeraApi, and context plus a database
 * name feed a chat database helper, its DAO and the ChatDao local source. Context, preferences,
 * API and local source meet in AppDataManager, which is exposed as DataManager. That DataManager
 * is injected into ValmeraApplication and returned by getDataManager. The only way to get an
 * instance is builder().appModule(...).build(), which wires every provider before any method can
 * run.
 */
package co.valmera.app.component;

import android.app.Application;
import android.content.Context;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.ValmeraApplication_MembersInjector;
import co.valmera.app.data.AppDataManager;
import co.valmera.app.data.DataManager;
import co.valmera.app.data.DataManager_Factory;
import co.valmera.app.data.chatstore.ChatDao;
import co.valmera.app.data.chatstore.ChatDaoImpl;
import co.valmera.app.data.chatstore.ChatDaoImpl_Factory;
import co.valmera.app.data.chatstore.ChatDbOpenHelper;
import co.valmera.app.data.chatstore.ChatDbOpenHelper_Factory;
import co.valmera.app.data.network.ValmeraApi;
import co.valmera.app.data.network.NetworkModule;
import co.valmera.app.data.network.ValmeraApiImpl;
import co.valmera.app.data.preferences.PreferenceStore;
import co.valmera.app.data.preferences.SharedPrefsStore;
import co.valmera.app.data.preferences.SharedPrefsStoreFactory;
import co.valmera.app.di.module.AppModule;
import co.valmera.app.di.module.ApplicationFactory;
import co.valmera.app.di.module.ContextFactory;
import co.valmera.app.di.module.DataManagerFactory;
import co.valmera.app.di.module.DatabaseNameFactory;
import co.valmera.app.di.module.LocalDataSourceFactory;
import co.valmera.app.di.module.NetworkServiceFactory;
import co.valmera.app.di.module.PrefNameFactory;
import co.valmera.app.di.module.PreferenceDataFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> contextProvider;

  private Provider<String> appNameProvider;

  private Provider<SharedPrefsStore> sharedPrefsProvider;

  private Provider<PreferenceStore> userRepositoryProvider;

  private Provider<ValmeraApiImpl> retrofitProvider;

  private Provider<ValmeraApi> apiServiceProvider;

  private Provider<String> databaseNameProvider;

  private Provider<ChatDbOpenHelper> roomDatabaseProvider;

  private Provider<ChatDaoImpl> daoProvider;

  private Provider<ChatDao> localRepositoryProvider;

  private Provider<AppDataManager> dataManagerProvider;

  private Provider<DataManager> dataManagerSourceProvider;

  private MembersInjector<ValmeraApplication> valmeraApplicationMembersInjector;

  private Provider<Application> provideApplicationProvider;

  /**
   * Private so that construction only happens through Builder.build, which has already checked
   * that appModule is present.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is passed into the factories that depend on it, so each must be assigned before
   * any factory that takes it. Moving a line above its inputs would hand a still-null field to
   * create.
   */
  private void initialize(final Builder builder) {

    this.contextProvider = ContextFactory.create(builder.appModule);

    this.appNameProvider = PrefNameFactory.create(builder.appModule);

    // DoubleCheck caches the first get() result, so every later request through this component
    // receives the same SharedPrefsStore. The context and name providers above get no such
    // wrapper.
    this.sharedPrefsProvider =
        DoubleCheck.provider(SharedPrefsStoreFactory.create(contextProvider, appNameProvider));

    this.userRepositoryProvider =
        DoubleCheck.provider(PreferenceDataFactory.create(builder.appModule, sharedPrefsProvider));

    // The network provider comes from a static method with no module instance from the builder,
    // and is then cached like the others.
    this.retrofitProvider = DoubleCheck.provider(NetworkModule.provideRetrofit());

    this.apiServiceProvider =
        DoubleCheck.provider(NetworkServiceFactory.create(builder.appModule, retrofitProvider));

    this.databaseNameProvider = DatabaseNameFactory.create(builder.appModule);

    // This helper provider is not wrapped in DoubleCheck, so this component adds no caching for
    // it. The DAO provider that consumes it on the next line is cached.
    this.roomDatabaseProvider = ChatDbOpenHelper_Factory.create(MembersInjectors.noOp(),
            contextProvider,
            databaseNameProvider);
    
    this.daoProvider = DoubleCheck.provider(ChatDaoImpl_Factory.create(roomDatabaseProvider));
    
    this.localRepositoryProvider = DoubleCheck.provider(LocalDataSourceFactory.create(builder.appModule, daoProvider));

    // Combines context, preferences, API and local chat store into one AppDataManager. Every input
    // except context is a cached provider, so the manager shares those single instances.
    this.dataManagerProvider =
        DoubleCheck.provider(
                DataManager_Factory.create(
                        contextProvider,
                        userRepositoryProvider,
                        apiServiceProvider,
                        localRepositoryProvider));
    
    // Cached again at the interface level, so inject and getDataManager both hand out the same
    // DataManager object.
    this.dataManagerSourceProvider =
        DoubleCheck.provider(DataManagerFactory.create(builder.appModule, dataManagerProvider));
    
    this.valmeraApplicationMembersInjector =
        ValmeraApplication_MembersInjector.create(dataManagerSourceProvider);
    
    this.provideApplicationProvider = ApplicationFactory.create(builder.appModule);
  }

  @Override
  public void inject(ValmeraApplication app) {
    // Fills the application's injected fields with the DataManager from dataManagerSourceProvider.
    valmeraApplicationMembersInjector.injectMembers(app);
  }

  @Override
  public DataManager getDataManager() {
    // ServiceComponent reads its DataManager through this method.
    return dataManagerSourceProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // Fires only when appModule(...) was never called, because the setter already rejects null
      // with a NullPointerException.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
