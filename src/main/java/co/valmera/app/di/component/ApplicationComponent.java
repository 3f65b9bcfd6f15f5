package co.valmera.app.di.component;

import co.valmera.app.data.DataManager;

/**
 * What an activity component needs from the application component: its DataManager.
 */
public interface ApplicationComponent {

    DataManager getDataManager();
}
