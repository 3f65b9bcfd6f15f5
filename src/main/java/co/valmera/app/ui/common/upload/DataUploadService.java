package co.valmera.app.ui.common.upload;

import android.app.IntentService;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.component.DaggerServiceComponent;
import co.valmera.app.di.module.ServiceModule;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.inject.Inject;

/**
 * Sends the phone's contacts (name and number) to the server, on its own thread, so that the chat
 * contacts can tell which of them use the app.
 */
public class DataUploadService extends IntentService {

    @Inject
    DataUploadView presenter;

    public DataUploadService() {
        super("DataUploadService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerServiceComponent.builder()
                .serviceModule(new ServiceModule(this))
                .appComponent(((ValmeraApplication) getApplication()).getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        JsonArray contacts = new JsonArray();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                JsonObject contact = new JsonObject();
                contact.addProperty("name", cursor.getString(0));
                contact.addProperty("mobile", cursor.getString(1));
                contacts.add(contact);
            }
        } catch (SecurityException e) {
            // Without the contacts permission there is nothing to send.
            return;
        }
        JsonObject body = new JsonObject();
        body.add("contacts", contacts);
        presenter.uploadContacts(body);
    }
}
