package co.valmera.app;

import android.app.Application;

import co.valmera.app.component.AppComponent;
import co.valmera.app.component.DaggerAppComponent;
import co.valmera.app.data.DataManager;
import co.valmera.app.di.module.AppModule;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import javax.inject.Inject;

/**
 * Builds the application component once and keeps the few values that screens share across the
 * app's life.
 */
public class ValmeraApplication extends Application {

    /** The conversation whose chat window is on screen, or null: set on resume and when a conversation starts there. */
    public static String openConversationId;

    /** True until a home screen has run the force-update check once in this process. */
    public static boolean updateCheckPending = true;

    @Inject
    DataManager dataManager;

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();

        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        appComponent.inject(this);

        // ImageLoaderUtils loads every picture through the shared ImageLoader.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public DataManager getDataManager() {
        return dataManager;
    }
}
