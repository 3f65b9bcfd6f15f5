/*
 * Opens the chat database through greenDAO's DaoMaster, and on a schema version change it discards
 * every chat table and rebuilds it empty.
 */
package co.valmera.app.data.chatstore;

import android.content.Context;

import co.valmera.app.data.model.chat.DaoMaster;

import javax.inject.Inject;

import org.greenrobot.greendao.database.Database;

public class ChatDbOpenHelper extends DaoMaster.OpenHelper {
    @Inject
    public ChatDbOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        // Drop all tables and re-create them
        DaoMaster.dropAllTables(db, true);
        // The ifExists flag passed to the drop above lets tables missing from the older schema be
        // skipped without error.
        onCreate(db);
    }
}
