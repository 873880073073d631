/*
 * Saves Calculation records in the result table and reads them back through Room's RoomDatabase.
 * The constructor prepares an insert, a delete and an update adapter over the shared database
 * handle. insert, update and delete each wrap one adapter call in its own transaction. rawQuery
 * runs a query the caller supplies and maps every row to a Calculation with readResult. Each of
 * the twelve columns matches one Calculation property: doubles for weight and the volume figures,
 * a long timestamp, an int engine, and strings for id, name, dimens, dimenKeys and values. Bind
 * indexes must follow the column order in each SQL string.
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

import tank.model.Calculation;

/**
 * Its only state is the database handle and the three adapters, all fixed in the constructor and
 * reused for every call.
 */
public final class ResultDao extends ResultDaoBase {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<Calculation> __insertionAdapterOfResult;
    public final EntityDeletionOrUpdateAdapter<Calculation> __deletionAdapterOfResult;
    public final EntityDeletionOrUpdateAdapter<Calculation> __updateAdapterOfResult;
    public ResultDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfResult = new EntityInsertionAdapter<Calculation>(__db) {
            @Override
            public String createQuery() {
                // Column names are backtick-quoted, and values is an SQL keyword that would not
                // parse unquoted. With OR ABORT, a constraint clash cancels the statement and
                // insert throws, which rolls back the transaction opened in insert.
                return "INSERT OR ABORT INTO `result` (`id`,`name`,`weight`,`totalVolume`,`emptyVolume`,`occupiedVolume`,`occupiedPercent`,`timestamp`,`dimens`,`dimenKeys`,`values`,`engine`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Calculation value) {
                // The nullable strings (id, name, dimens, dimenKeys and values) are bound as SQL
                // NULL when absent, so bindString is never handed null.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                // The five doubles and the timestamp are primitives, so they are bound directly
                // without a null check; they fill placeholders 3 to 8 in column-list order.
                stmt.bindDouble(3, value.getWeight());
                stmt.bindDouble(4, value.getTotalVolume());
                stmt.bindDouble(5, value.getEmptyVolume());
                stmt.bindDouble(6, value.getOccupiedVolume());
                stmt.bindDouble(7, value.getOccupiedPercent());
                stmt.bindLong(8, value.getTimestamp());
                if (value.getDimens() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDimens());
                }
                if (value.getDimenKeys() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDimenKeys());
                }
                if (value.getValues() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getValues());
                }
                // engine is an int widened to long for bindLong; readResult narrows it back with
                // getInt.
                stmt.bindLong(12, value.getEngine());
            }
        };
        this.__deletionAdapterOfResult = new EntityDeletionOrUpdateAdapter<Calculation>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched on id only. A Calculation with a null id deletes nothing,
                // because NULL = NULL is not true in SQL.
                return "DELETE FROM `result` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Calculation value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfResult = new EntityDeletionOrUpdateAdapter<Calculation>(__db) {
            @Override
            public String createQuery() {
                // id is both rewritten and used as the key, so it fills placeholders 1 and 13. The
                // other eleven columns fill 2 to 12 in SET order, so the key moves whenever a
                // column is added.
                return "UPDATE OR ABORT `result` SET `id` = ?,`name` = ?,`weight` = ?,`totalVolume` = ?,`emptyVolume` = ?,`occupiedVolume` = ?,`occupiedPercent` = ?,`timestamp` = ?,`dimens` = ?,`dimenKeys` = ?,`values` = ?,`engine` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Calculation value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                stmt.bindDouble(3, value.getWeight());
                stmt.bindDouble(4, value.getTotalVolume());
                stmt.bindDouble(5, value.getEmptyVolume());
                stmt.bindDouble(6, value.getOccupiedVolume());
                stmt.bindDouble(7, value.getOccupiedPercent());
                stmt.bindLong(8, value.getTimestamp());
                if (value.getDimens() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDimens());
                }
                if (value.getDimenKeys() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDimenKeys());
                }
                if (value.getValues() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getValues());
                }
                stmt.bindLong(12, value.getEngine());
                // Key for the WHERE clause
                if (value.getId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getId());
                }
            }
        };
    }

    @Override
    public void delete(Calculation result) {
        // Room throws here if this blocking call is made inside a suspending transaction, before
        // the transaction is opened.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        // setTransactionSuccessful runs only if handle returns; on an exception, endTransaction in
        // finally rolls the delete back.
        try {
            __deletionAdapterOfResult.handle(result);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(Calculation result) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows changed, which is ignored, so updating a
            // Calculation whose id is absent from the table makes no change and raises no error.
            __updateAdapterOfResult.handle(result);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(Calculation result) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // This uses the same transaction guard as delete and update; an ABORT from the insert
            // skips setTransactionSuccessful, and the row is not kept.
            __insertionAdapterOfResult.insert(result);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Calculation> rawQuery(final SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        // false tells DBUtil not to copy the cursor, and null passes no cancellation signal, so
        // the query runs to the end on the calling thread.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            // The list is presized to the cursor's row count; a query with no rows gives an empty
            // list.
            final List<Calculation> _result = new ArrayList<Calculation>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Calculation _item = readResult(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed in finally, including when readResult throws on a row.
            _cursor.close();
        }
    }

    /**
     * All bound values are strings, longs or doubles, so the list of type converters is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public final Calculation readResult(final Cursor cursor) {
        final Calculation _entity;
        // Column indexes are found by name, so the query may select columns in any order. A column
        // the query leaves out gives -1, and its field is skipped below, keeping what new
        // Calculation() set; for example, SELECT id, name FROM result fills only id and name.
        final int _cursorIndexOfId = cursor.getColumnIndex("id");
        final int _cursorIndexOfName = cursor.getColumnIndex("name");
        final int _cursorIndexOfWeight = cursor.getColumnIndex("weight");
        final int _cursorIndexOfTotalVolume = cursor.getColumnIndex("totalVolume");
        final int _cursorIndexOfEmptyVolume = cursor.getColumnIndex("emptyVolume");
        final int _cursorIndexOfOccupiedVolume = cursor.getColumnIndex("occupiedVolume");
        final int _cursorIndexOfOccupiedPercent = cursor.getColumnIndex("occupiedPercent");
        final int _cursorIndexOfTimestamp = cursor.getColumnIndex("timestamp");
        final int _cursorIndexOfDimens = cursor.getColumnIndex("dimens");
        final int _cursorIndexOfDimenKeys = cursor.getColumnIndex("dimenKeys");
        final int _cursorIndexOfValues = cursor.getColumnIndex("values");
        final int _cursorIndexOfEngine = cursor.getColumnIndex("engine");
        _entity = new Calculation();
        if (_cursorIndexOfId != -1) {
            // isNull is checked first, so a NULL column becomes a null field; dimens, dimenKeys
            // and values below follow the same rule.
            _entity.setId(cursor.isNull(_cursorIndexOfId) ? null : cursor.getString(_cursorIndexOfId));
        }
        if (_cursorIndexOfName != -1) {
            _entity.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
        }
        // weight and the three volume columns plus occupiedPercent are read with getDouble,
        // matching the bindDouble calls on the write side.
        if (_cursorIndexOfWeight != -1) {
            final double _tmpWeight;
            _tmpWeight = cursor.getDouble(_cursorIndexOfWeight);
            _entity.setWeight(_tmpWeight);
        }
        if (_cursorIndexOfTotalVolume != -1) {
            final double _tmpTotalVolume;
            _tmpTotalVolume = cursor.getDouble(_cursorIndexOfTotalVolume);
            _entity.setTotalVolume(_tmpTotalVolume);
        }
        if (_cursorIndexOfEmptyVolume != -1) {
            final double _tmpEmptyVolume;
            _tmpEmptyVolume = cursor.getDouble(_cursorIndexOfEmptyVolume);
            _entity.setEmptyVolume(_tmpEmptyVolume);
        }
        if (_cursorIndexOfOccupiedVolume != -1) {
            final double _tmpOccupiedVolume;
            _tmpOccupiedVolume = cursor.getDouble(_cursorIndexOfOccupiedVolume);
            _entity.setOccupiedVolume(_tmpOccupiedVolume);
        }
        if (_cursorIndexOfOccupiedPercent != -1) {
            final double _tmpOccupiedPercent;
            _tmpOccupiedPercent = cursor.getDouble(_cursorIndexOfOccupiedPercent);
            _entity.setOccupiedPercent(_tmpOccupiedPercent);
        }
        if (_cursorIndexOfTimestamp != -1) {
            final long _tmpTimestamp;
            // timestamp is read as a long, matching bindLong on the write side, so no precision is
            // lost.
            _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
            _entity.setTimestamp(_tmpTimestamp);
        }
        if (_cursorIndexOfDimens != -1) {
            _entity.setDimens(cursor.isNull(_cursorIndexOfDimens) ? null : cursor.getString(_cursorIndexOfDimens));
        }
        if (_cursorIndexOfDimenKeys != -1) {
            _entity.setDimenKeys(cursor.isNull(_cursorIndexOfDimenKeys) ? null : cursor.getString(_cursorIndexOfDimenKeys));
        }
        if (_cursorIndexOfValues != -1) {
            _entity.setValues(cursor.isNull(_cursorIndexOfValues) ? null : cursor.getString(_cursorIndexOfValues));
        }
        if (_cursorIndexOfEngine != -1) {
            final int _tmpEngine;
            // engine is read with getInt, matching the int value that the adapters bind through
            // bindLong.
            _tmpEngine = cursor.getInt(_cursorIndexOfEngine);
            _entity.setEngine(_tmpEngine);
        }
        return _entity;
    }
}
