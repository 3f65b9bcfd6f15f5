/*
 * Joins chat storage, preferences and the network API into one type, adding clearAllData.
 */
package co.valmera.app.data;

import co.valmera.app.data.chatstore.ChatDao;
import co.valmera.app.data.network.ValmeraApi;
import co.valmera.app.data.preferences.PreferenceStore;

public interface DataManager extends ChatDao, PreferenceStore, ValmeraApi {

    void clearAllData();

}
