/*
 * An OrmLite row that holds one name. The database generates the id on insert, and the class gives
 * no accessor for it, so callers work with the name alone.
 */
package telravel.whatsreply.DataBase;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A conversation name that never gets a reply.
 */
@DatabaseTable
public class Exclude {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
