// Stand-in for LitePal (org.litepal), not served on Maven Central: opens the app's SQLite database.
package org.litepal.tablemanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class Connector {
    private static Context context;
    private static SQLiteDatabase database;

    public static synchronized void init(Context ctx) {
        if (database != null && context == ctx.getApplicationContext()) return;
        if (database != null) database.close();
        context = ctx.getApplicationContext();
        database = null;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            if (context == null) throw new IllegalStateException("LitePal.initialize(context) was not called");
            // Fixed file name and no version. LitePal reads both from litepal.xml.
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        return database;
    }
}
