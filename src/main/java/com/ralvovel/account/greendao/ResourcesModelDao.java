/*
 * Maps ResourcesModel objects to rows of the RESOURCES_MODEL table through greenDAO. The table has
 * three columns: an autoincrement _id key, DATA_TYPE and RESOURCES. createTable and dropTable
 * manage the table itself. The bindValues methods write an entity's fields into a prepared
 * statement by 1-based parameter index. The readEntity methods rebuild an entity from a cursor by
 * 0-based column offset. The id that SQLite assigns on insert is copied back onto the entity and
 * serves as its key.
 */
package com.ralvovel.account.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralvovel.account.database.ResourcesModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "RESOURCES_MODEL".
*/
public class ResourcesModelDao extends AbstractDao<ResourcesModel, Long> {

    public static final String TABLENAME = "RESOURCES_MODEL";

    /**
     * Properties of entity ResourcesModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The property ordinals 0 to 2 must match the column order in createTable and the cursor
         * offsets in readEntity, so these three places change together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DataType = new Property(1, String.class, "dataType", false, "DATA_TYPE");
        public final static Property Resources = new Property(2, String.class, "resources", false, "RESOURCES");
    }


    public ResourcesModelDao(DaoConfig config) {
        super(config);
    }
    
    public ResourcesModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does not throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RESOURCES_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATA_TYPE\" TEXT," + // 1: dataType
                "\"RESOURCES\" TEXT);"); // 2: resources
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESOURCES_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ResourcesModel entity) {
        // The statement is reused between entities, so it is cleared first; a null field is then
        // skipped and its parameter stays NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, which lets the AUTOINCREMENT key pick a new
            // rowid on insert.
            stmt.bindLong(1, id);
        }
 
        String dataType = entity.getDataType();
        if (dataType != null) {
            stmt.bindString(2, dataType);
        }
 
        String resources = entity.getResources();
        if (resources != null) {
            stmt.bindString(3, resources);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but on the Android SQLiteStatement; both must
     * keep the same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ResourcesModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String dataType = entity.getDataType();
        if (dataType != null) {
            stmt.bindString(2, dataType);
        }
 
        String resources = entity.getResources();
        if (resources != null) {
            stmt.bindString(3, resources);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the entity start later in a wider cursor; with offset 3 the key is read
        // from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ResourcesModel readEntity(Cursor cursor, int offset) {
        ResourcesModel entity = new ResourcesModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dataType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // resources
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ResourcesModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDataType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setResources(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ResourcesModel entity, long rowId) {
        // Writing the new rowId back lets later updates and deletes of this same object find its
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ResourcesModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(ResourcesModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits update calls to write changed entities back to their rows.
        return true;
    }
    
}
