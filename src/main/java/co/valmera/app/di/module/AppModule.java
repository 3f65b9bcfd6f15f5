/*
 * Supplies app-wide Dagger bindings from one Application, which serves as both Context and
 * Application, plus two fixed String names. Four interfaces are each mapped to a concrete class
 * that Dagger builds itself. Those four are @Singleton, so one instance per component is reused,
 * while the Context, Application and String providers run again on each request.
 */
package co.valmera.app.di.module;

import android.app.Application;
import android.content.Context;

import co.valmera.app.data.AppDataManager;
import co.valmera.app.data.DataManager;
import co.valmera.app.data.chatstore.ChatDao;
import co.valmera.app.data.chatstore.ChatDaoImpl;
import co.valmera.app.data.network.ValmeraApi;
import co.valmera.app.data.network.ValmeraApiImpl;
import co.valmera.app.data.preferences.PreferenceStore;
import co.valmera.app.data.preferences.SharedPrefsStore;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    /**
     * Returned by both the Context and the Application provider, so the two bindings hand out the
     * same object.
     */
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    Context provideContext() {
        return application;
    }

    @Provides
    Application provideApplication() {
        return application;
    }


    @Provides
    String provideDatabaseName() {
        return "valmera_v2.db";
    }

    @Provides
    String providePrefName() {
        return "valmera_pref";
    }

    /**
     * Dagger builds the AppDataManager argument itself; this method only narrows its type to the
     * DataManager interface.
     */
    @Provides
    @Singleton
    DataManager provideDataManager(AppDataManager appDataManager) {
        return appDataManager;
    }

    @Provides
    @Singleton
    PreferenceStore provideDataStore(SharedPrefsStore appDataManager) {
        return appDataManager;
    }

    @Provides
    @Singleton
    ValmeraApi provideValmeraApi(ValmeraApiImpl imageHostApi) {
        return imageHostApi;
    }

    @Provides
    @Singleton
    ChatDao provideChatDao(ChatDaoImpl chatDaoService){
        return chatDaoService;
    }

}
