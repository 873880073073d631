/*
 * Saves, changes, removes and reads back Material rows in the materials table through Room's
 * RoomDatabase. The constructor builds three statement adapters that share the one database
 * handle. insert, update and delete each run one adapter call inside its own transaction. rawQuery
 * runs a query the caller builds and turns each row into a Material with readMaterial. Bind
 * indexes in each adapter must follow the placeholder order of its SQL string, so adding a column
 * means changing both the query text and every bind.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tank.model.Material;

/**
 * Its only state is the database handle and the three adapters, all fixed in the constructor and
 * reused for every call.
 */
public final class MaterialDao extends MaterialDaoBase {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<Material> __insertionAdapterOfMaterial;
    public final EntityDeletionOrUpdateAdapter<Material> __deletionAdapterOfMaterial;
    public final EntityDeletionOrUpdateAdapter<Material> __updateAdapterOfMaterial;
    public MaterialDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMaterial = new EntityInsertionAdapter<Material>(__db) {
            @Override
            public String createQuery() {
                // With OR ABORT, a row that breaks a table constraint cancels this statement and
                // insert throws. insert then never reaches setTransactionSuccessful, so the
                // transaction is rolled back.
                return "INSERT OR ABORT INTO `materials` (`id`,`isDefaultMaterial`,`name`,`density`,`price`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Material value) {
                // A null id is bound as SQL NULL instead of being passed to bindString; name at
                // index 3 gets the same treatment.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                final int _tmp;
                // The boolean is stored as an integer, 1 for true and 0 for false; readMaterial
                // reads any nonzero value back as true.
                _tmp = value.isDefaultMaterial() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                stmt.bindDouble(4, value.getDensity());
                stmt.bindDouble(5, value.getPrice());
            }
        };
        this.__deletionAdapterOfMaterial = new EntityDeletionOrUpdateAdapter<Material>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched on id alone. Because NULL = NULL is never true in SQL, a
                // Material whose id is null deletes no row.
                return "DELETE FROM `materials` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Material value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfMaterial = new EntityDeletionOrUpdateAdapter<Material>(__db) {
            @Override
            public String createQuery() {
                // The SET list writes id back with its own value, so id fills both placeholder 1
                // and placeholder 6, the key the WHERE clause matches on.
                return "UPDATE OR ABORT `materials` SET `id` = ?,`isDefaultMaterial` = ?,`name` = ?,`density` = ?,`price` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Material value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                final int _tmp;
                _tmp = value.isDefaultMaterial() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                stmt.bindDouble(4, value.getDensity());
                stmt.bindDouble(5, value.getPrice());
                // Key for the WHERE clause
                if (value.getId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getId());
                }
            }
        };
    }

    @Override
    public void delete(Material material) {
        // Room throws here if this blocking call is made inside a suspending transaction, before
        // any transaction is opened.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        // If handle throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the delete back.
        try {
            // handle binds only the id and runs the DELETE once; the count of affected rows it
            // returns is discarded.
            __deletionAdapterOfMaterial.handle(material);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(Material material) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The row count from handle is ignored, so updating a Material whose id is not in the
            // table changes nothing and raises no error.
            __updateAdapterOfMaterial.handle(material);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(Material material) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // This uses the same transaction guard as delete and update; an ABORT from the insert
            // leaves no row behind.
            __insertionAdapterOfMaterial.insert(material);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Material> rawQuery(final SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        // false tells DBUtil not to copy the cursor, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            // The list is sized to the row count up front; a query with no rows returns an empty
            // list, not null.
            final List<Material> _result = new ArrayList<Material>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Material _item = readMaterial(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor even when readMaterial throws partway through.
            _cursor.close();
        }
    }

    /**
     * Every value is bound as a string, long or double, so no type converters are listed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public final Material readMaterial(final Cursor cursor) {
        final Material _entity;
        // getColumnIndex returns -1 for a column the query did not select, and each field below is
        // set only when its column is present. For example, SELECT name FROM materials yields
        // Materials with only name filled and the rest as new Material() left them.
        final int _cursorIndexOfId = cursor.getColumnIndex("id");
        final int _cursorIndexOfDefaultMaterial = cursor.getColumnIndex("isDefaultMaterial");
        final int _cursorIndexOfName = cursor.getColumnIndex("name");
        final int _cursorIndexOfDensity = cursor.getColumnIndex("density");
        final int _cursorIndexOfPrice = cursor.getColumnIndex("price");
        _entity = new Material();
        if (_cursorIndexOfId != -1) {
            // isNull is checked first, so a NULL column becomes a null field.
            _entity.setId(cursor.isNull(_cursorIndexOfId) ? null : cursor.getString(_cursorIndexOfId));
        }
        if (_cursorIndexOfDefaultMaterial != -1) {
            final boolean _tmpIsDefaultMaterial;
            final int _tmp;
            _tmp = cursor.getInt(_cursorIndexOfDefaultMaterial);
            // Any nonzero value maps to true: stored 1 gives true, 0 gives false, 2 gives true.
            _tmpIsDefaultMaterial = _tmp != 0;
            _entity.setDefaultMaterial(_tmpIsDefaultMaterial);
        }
        if (_cursorIndexOfName != -1) {
            _entity.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
        }
        if (_cursorIndexOfDensity != -1) {
            final double _tmpDensity;
            _tmpDensity = cursor.getDouble(_cursorIndexOfDensity);
            _entity.setDensity(_tmpDensity);
        }
        if (_cursorIndexOfPrice != -1) {
            final double _tmpPrice;
            _tmpPrice = cursor.getDouble(_cursorIndexOfPrice);
            _entity.setPrice(_tmpPrice);
        }
        return _entity;
    }
}
