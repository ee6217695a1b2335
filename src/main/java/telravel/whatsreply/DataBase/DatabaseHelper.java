/*
 * Opens the app's SQLite database through OrmLite and builds the User, Message and Exclude tables,
 * in that order, only when the database file is first created. Table creation runs inside the one
 * onCreate call. onUpgrade does nothing, so raising the version leaves the existing tables as they
 * are.
 */
package telravel.whatsreply.DataBase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Opens the app's one database and creates its three tables.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    /**
     * The open helper receives this file name and version. It calls onUpgrade only when the stored
     * version is lower than this one.
     */
    private static final String DATABASE_NAME = "whatsreply.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, User.class);
            TableUtils.createTable(connectionSource, Message.class);
            TableUtils.createTable(connectionSource, Exclude.class);
        } catch (SQLException e) {
            // onCreate cannot declare SQLException, so a failed table creation is rethrown
            // unchecked and opening the database fails.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}
