/*
 * Supplies one screen's Dagger bindings from a single AppCompatActivity held for the module's
 * lifetime, and inherits the presenter bindings from PresenterModule.
 */
package co.valmera.app.di.module;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import co.valmera.app.utils.scheduler.SchedulerProvider;
import co.valmera.app.utils.scheduler.SchedulerProviderImpl;

import dagger.Module;
import dagger.Provides;

/**
 * The bindings of one screen: its activity, and through PresenterModule the presenters.
 */
@Module
public class ActivityModule extends PresenterModule {

    private final AppCompatActivity activity;

    public ActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Provides
    Context provideContext() {
        // Context requests get the activity itself, not an application-wide context, so anything
        // injected with it is tied to this screen.
        return activity;
    }

    @Provides
    AppCompatActivity provideActivity() {
        return activity;
    }

    @Provides
    SchedulerProvider provideSchedulerProvider() {
        // This method has no scope annotation, so each injection gets its own new
        // SchedulerProviderImpl rather than a shared one.
        return new SchedulerProviderImpl();
    }
}
