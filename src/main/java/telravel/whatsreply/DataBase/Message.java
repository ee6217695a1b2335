/*
 * An OrmLite row that pairs keyword text with its reply text for one owner id. A flag records
 * whether the keyword text lists several keywords.
 */
package telravel.whatsreply.DataBase;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A keyword and its reply. userId 0 is the default set that reply-to-all uses.
 */
@DatabaseTable
public class Message {
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * The column takes the field's name, so queries by owner use the string "userId", as in
     * queryForEq("userId", 0).
     */
    @DatabaseField
    private int userId;
    @DatabaseField
    private String keyword;
    @DatabaseField
    private String message;
    /**
     * True when the keyword text is a comma-separated list. The text itself is still stored as one
     * string, for example "hi, hello ,hey".
     */
    @DatabaseField
    private boolean separated;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean getSeparated() {
        return separated;
    }

    public void setSeparated(boolean separated) {
        this.separated = separated;
    }
}
