/*
 * Concrete Room database behind DBMain, describing two tables, materials and result, at schema
 * version 1. createOpenHelper wires a delegate that creates, drops, validates and opens the
 * schema. On open it also hands the connection to the invalidation tracker and runs the registered
 * callbacks. The DAO getters lazily build one MaterialDao and one ResultDao for each database
 * object and reuse them. clearAllTables empties both tables in one transaction and then
 * checkpoints and compacts the file.
 */
package com.galbedex.tankvolumecalculator;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.MaterialDao;
import app.data.dao.MaterialDaoBase;
import app.data.dao.ResultDao;
import app.data.dao.ResultDaoBase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class DBMain_Impl extends DBMain {
    /**
     * Volatile, so a DAO published inside the synchronized block is seen by later unsynchronized
     * reads in materialDao.
     */
    public volatile MaterialDaoBase _materialDao;

    public volatile ResultDaoBase _resultDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 is the schema version Room compares with the stored database version to decide
        // whether a migration is needed.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The id column is the text primary key, name is the only nullable column, and the
                // default flag is stored as INTEGER.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `materials` (`id` TEXT NOT NULL, `isDefaultMaterial` INTEGER NOT NULL, `name` TEXT, `density` REAL NOT NULL, `price` REAL NOT NULL, PRIMARY KEY(`id`))");
                // In result, name, dimens, dimenKeys and values may be null and every other column
                // is NOT NULL; values needs backquotes because it is an SQL keyword.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `result` (`id` TEXT NOT NULL, `name` TEXT, `weight` REAL NOT NULL, `totalVolume` REAL NOT NULL, `emptyVolume` REAL NOT NULL, `occupiedVolume` REAL NOT NULL, `occupiedPercent` REAL NOT NULL, `timestamp` INTEGER NOT NULL, `dimens` TEXT, `dimenKeys` TEXT, `values` TEXT, `engine` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema identity hash in the single row with id 42; Room reads it back
                // on later opens to detect a schema that changed without a version change.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7a94bbfdb6bd35e7e94a4f18b913fd1a')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Destructive migration path: the tables are dropped first, then each registered
                // callback is told through onDestructiveMigration.
                _db.execSQL("DROP TABLE IF EXISTS `materials`");
                _db.execSQL("DROP TABLE IF EXISTS `result`");
                if (DBMain_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = DBMain_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        DBMain_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (DBMain_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = DBMain_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        DBMain_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the open connection on the database object before the invalidation
                // tracker is set up on it and before the callbacks run.
                DBMain_Impl.this.mDatabase = _db;
                DBMain_Impl.this.internalInitInvalidationTracker(_db);
                if (DBMain_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = DBMain_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        DBMain_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected layout of materials: for each column, its type, a NOT NULL flag, its
                // primary key position (1 for id, 0 otherwise) and no default value.
                final HashMap<String, TableInfo.Column> _columnsMaterials = new HashMap<String, TableInfo.Column>(5);
                _columnsMaterials.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsMaterials.put("isDefaultMaterial", new TableInfo.Column("isDefaultMaterial", "INTEGER", true, 0, null, 1));
                _columnsMaterials.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsMaterials.put("density", new TableInfo.Column("density", "REAL", true, 0, null, 1));
                _columnsMaterials.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMaterials = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMaterials = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMaterials = new TableInfo("materials", _columnsMaterials, _foreignKeysMaterials, _indicesMaterials);
                // Reads the actual table from the opened file; any difference in columns, foreign
                // keys or indices makes validation fail, with the expected and found layouts in
                // the message.
                final TableInfo _existingMaterials = TableInfo.read(_db, "materials");
                if (!_infoMaterials.equals(_existingMaterials)) {
                    return new RoomOpenHelper.ValidationResult(false, "materials(com.galbedex.tankvolumecalculator.model.Material).\n"
                            + " Expected:\n" + _infoMaterials + "\n"
                            + " Found:\n" + _existingMaterials);
                }
                // Same check for result, with twelve columns and id again as the only primary key
                // column.
                final HashMap<String, TableInfo.Column> _columnsResult = new HashMap<String, TableInfo.Column>(12);
                _columnsResult.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsResult.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsResult.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, 1));
                _columnsResult.put("totalVolume", new TableInfo.Column("totalVolume", "REAL", true, 0, null, 1));
                _columnsResult.put("emptyVolume", new TableInfo.Column("emptyVolume", "REAL", true, 0, null, 1));
                _columnsResult.put("occupiedVolume", new TableInfo.Column("occupiedVolume", "REAL", true, 0, null, 1));
                _columnsResult.put("occupiedPercent", new TableInfo.Column("occupiedPercent", "REAL", true, 0, null, 1));
                _columnsResult.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                _columnsResult.put("dimens", new TableInfo.Column("dimens", "TEXT", false, 0, null, 1));
                _columnsResult.put("dimenKeys", new TableInfo.Column("dimenKeys", "TEXT", false, 0, null, 1));
                _columnsResult.put("values", new TableInfo.Column("values", "TEXT", false, 0, null, 1));
                _columnsResult.put("engine", new TableInfo.Column("engine", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysResult = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesResult = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoResult = new TableInfo("result", _columnsResult, _foreignKeysResult, _indicesResult);
                final TableInfo _existingResult = TableInfo.read(_db, "result");
                if (!_infoResult.equals(_existingResult)) {
                    return new RoomOpenHelper.ValidationResult(false, "result(com.galbedex.tankvolumecalculator.model.Result).\n"
                            + " Expected:\n" + _infoResult + "\n"
                            + " Found:\n" + _existingResult);
                }
                // Reached only when both tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "7a94bbfdb6bd35e7e94a4f18b913fd1a", "40ae4d9ff1db8264c5323dc765a4b504");
        // The RoomOpenHelper is installed as the SQLite callback, so create, open and upgrade
        // events reach the delegate above; the two strings passed with it are the identity hash
        // and the legacy hash checked against room_master_table.
        final SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(_openHelper);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = builder.build();
        // The helper comes from the configured factory, so a custom factory given to the builder
        // is used here.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Room's main-thread guard, governed by the allowMainThreadQueries setting chosen in
        // DBMain.init.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both tables are emptied in one transaction, so either both are cleared or neither.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `materials`");
            _db.execSQL("DELETE FROM `result`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Once the transaction has ended, a full WAL checkpoint writes logged pages back to
            // the main file; the cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps are empty and only materials and
        // result are tracked for change notifications.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "materials","result");
    }

    @Override
    public MaterialDaoBase materialDao() {
        // Double-checked locking: the unsynchronized read is the fast path, and the second null
        // check inside the lock keeps two threads from building two DAOs.
        if (_materialDao != null) {
            return _materialDao;
        } else {
            synchronized(this) {
                if(_materialDao == null) {
                    _materialDao = new MaterialDao(this);
                }
                return _materialDao;
            }
        }
    }

    @Override
    public ResultDaoBase resultDao() {
        // Same lazy pattern as materialDao, also locking on the database object.
        if (_resultDao != null) {
            return _resultDao;
        } else {
            synchronized(this) {
                if(_resultDao == null) {
                    _resultDao = new ResultDao(this);
                }
                return _resultDao;
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO base type to the type converters its implementation declares, so Room can
        // check that they were supplied to the builder.
        final HashMap<Class<?>, List<Class<?>>> _daosMap = new HashMap<Class<?>, List<Class<?>>>();
        _daosMap.put(MaterialDaoBase.class, MaterialDao.getRequiredConverters());
        _daosMap.put(ResultDaoBase.class, ResultDao.getRequiredConverters());
        return _daosMap;
    }
}
