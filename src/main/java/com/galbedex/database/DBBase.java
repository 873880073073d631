/*
 * Empty abstract Room database base that the app's database class extends.
 */
package com.galbedex.database;

import androidx.room.RoomDatabase;

public abstract class DBBase extends RoomDatabase {
}
