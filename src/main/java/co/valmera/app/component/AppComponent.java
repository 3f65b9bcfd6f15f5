package co.valmera.app.component;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.DataManager;
import co.valmera.app.di.component.ApplicationComponent;
import co.valmera.app.di.module.AppModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The application-wide graph (DaggerAppComponent). Activity and service components read their
 * DataManager from it.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent extends ApplicationComponent {

    void inject(ValmeraApplication app);

    @Override
    DataManager getDataManager();
}
