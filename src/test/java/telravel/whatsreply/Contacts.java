/*
 * Answers contact queries in tests. Each query returns a cursor with _id, display name and number
 * columns: every name for an ordinary URI, or, for a phone_lookup URI, only the name equal to its
 * last path segment. The other operations store nothing.
 */
package telravel.whatsreply;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.Arrays;
import java.util.List;

/**
 * The device contacts for the tests: a phone lookup finds these names, and a picked contact
 * reads as the first of them.
 */
public class Contacts extends ContentProvider {
    /**
     * Order matters: a picked contact reads the first row, so "Anna Picked" must stay first.
     */
    static final List<String> NAMES = Arrays.asList("Anna Picked", "Family Group");

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id",
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
        // A phone_lookup URI ends with the looked-up text, so one ending in "Family Group" yields
        // one row, while any other URI yields both rows.
        boolean lookup = uri.getPathSegments().contains("phone_lookup");
        for (String name : NAMES) {
            if (!lookup || name.equals(uri.getLastPathSegment())) {
                // Every row has _id 1 and the same number; only the name differs between rows.
                cursor.addRow(new Object[]{1, name, "+1 555 0100"});
            }
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        // Returning true reports that the provider loaded. The write methods below change nothing
        // and report zero rows or no URI.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
