/*
 * An OrmLite row for one contact's own reply settings: a name, a status flag, a reply-to-all flag
 * and that contact's reply message.
 */
package telravel.whatsreply.DataBase;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A contact that gets replies of its own. The field names are also its JSON keys in the "user"
 * extra.
 */
@DatabaseTable
public class User {
    /**
     * Generated on insert. OrmLite writes it back into the object passed to create, which is how
     * callers get the row id afterwards.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String name;
    @DatabaseField
    private boolean status;
    /**
     * The field name is both the column name and the JSON key, so renaming it changes the table
     * column and the "user" extra together.
     */
    @DatabaseField
    private boolean defualtEnable;
    @DatabaseField
    private String message;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isDefualtEnable() {
        return defualtEnable;
    }

    /**
     * Takes a boxed Boolean and unboxes it on assignment, so passing null throws
     * NullPointerException.
     */
    public void setDefualtEnable(Boolean defualtEnable) {
        this.defualtEnable = defualtEnable;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
