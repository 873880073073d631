/*
 * Process-wide holder for the Room database: init builds the instance, and static accessors hand
 * out the material and result DAOs through it.
 */
package com.galbedex.tankvolumecalculator;

import android.content.Context;

import androidx.room.Room;

import com.galbedex.database.DBBase;

import app.data.dao.MaterialDaoBase;
import app.data.dao.ResultDaoBase;

public abstract class DBMain extends DBBase {
    public static DBMain instance;

    /**
     * Calling init again replaces the stored instance with a newly built one.
     */
    public static void init(Context context, String dbName) {
        // DAO calls are made directly from the UI thread
        instance = Room
                .databaseBuilder(context, DBMain.class, dbName)
                .allowMainThreadQueries()
                .build();
    }

    public static DBMain getInstance() {
        // Any DAO accessor used before init reaches this check and throws a RuntimeException.
        if (instance == null) {
            throw new RuntimeException("You have to call DBMain.init(context, dbName) first!!!");
        }
        return instance;
    }

    public static MaterialDaoBase getMaterialDao() {
        return getInstance().materialDao();
    }

    public static ResultDaoBase getResultDao() {
        return getInstance().resultDao();
    }

    public abstract MaterialDaoBase materialDao();

    public abstract ResultDaoBase resultDao();
}
