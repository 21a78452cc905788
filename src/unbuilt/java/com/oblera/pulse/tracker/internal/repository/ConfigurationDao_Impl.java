/*
 * Room-backed storage for the single Configuration row. insert writes inside a transaction with
 * INSERT OR REPLACE, so with the key fixed at 0L it overwrites any earlier row. get reads the
 * first row back, maps SQL NULL in each column to a null field, and returns null when the table is
 * empty.
 */
package com.oblera.pulse.tracker.internal.repository;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ConfigurationDao_Impl extends ConfigurationDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<Configuration> insertionAdapterOfConfiguration;

  public ConfigurationDao_Impl(RoomDatabase db) {
    this.db = db;
    // Placeholders are 1-based and follow the column list in createQuery (_id, cis,
    // data_collector, min_version, cis_refresh_interval), so any reordering must change both
    // places together.
    this.insertionAdapterOfConfiguration = new EntityInsertionAdapter<Configuration>(db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, Configuration value) {
        stmt.bindLong(1, value.id);
        if (value.cis == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.cis);
        }
        if (value.datacollector == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.datacollector);
        }
        // bindLong takes a primitive, so a null Integer must go through bindNull; unboxing it
        // instead would throw a NullPointerException.
        if (value.minVersion == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.minVersion);
        }
        if (value.cisRefreshInterval == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.cisRefreshInterval);
        }
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Configuration` (`_id`,`cis`,`data_collector`,`min_version`,`cis_refresh_interval`) VALUES (?,?,?,?,?)";
      }
    };
  }

  @Override
  public void insert(final Configuration configuration) {
    // Room rejects this blocking call inside a suspending transaction. The transaction makes the
    // replace atomic, and endTransaction in finally rolls back unless setTransactionSuccessful was
    // reached, for example when the insert throws.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapterOfConfiguration.insert(configuration);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Configuration get() {
    // LIMIT 1 takes only the first row; with the key pinned to 0L, no second row can exist.
    final String _sql = "SELECT * FROM `Configuration` LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Each lookup throws if its column is missing, so a schema without one of the five columns
      // fails here instead of mapping the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCis = CursorUtil.getColumnIndexOrThrow(_cursor, "cis");
      final int _cursorIndexOfDatacollector = CursorUtil.getColumnIndexOrThrow(_cursor, "data_collector");
      final int _cursorIndexOfMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "min_version");
      final int _cursorIndexOfCisRefreshInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "cis_refresh_interval");
      final Configuration _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpCis;
        if (_cursor.isNull(_cursorIndexOfCis)) {
          _tmpCis = null;
        } else {
          _tmpCis = _cursor.getString(_cursorIndexOfCis);
        }
        final String _tmpDatacollector;
        if (_cursor.isNull(_cursorIndexOfDatacollector)) {
          _tmpDatacollector = null;
        } else {
          _tmpDatacollector = _cursor.getString(_cursorIndexOfDatacollector);
        }
        final Integer _tmpMinVersion;
        if (_cursor.isNull(_cursorIndexOfMinVersion)) {
          _tmpMinVersion = null;
        } else {
          _tmpMinVersion = _cursor.getInt(_cursorIndexOfMinVersion);
        }
        final Integer _tmpCisRefreshInterval;
        if (_cursor.isNull(_cursorIndexOfCisRefreshInterval)) {
          _tmpCisRefreshInterval = null;
        } else {
          _tmpCisRefreshInterval = _cursor.getInt(_cursorIndexOfCisRefreshInterval);
        }
        // The stored id is passed through, so it meets the constructor's check against 0L.
        _result = new Configuration(_tmpId,_tmpCis,_tmpDatacollector,_tmpMinVersion,_tmpCisRefreshInterval);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both run even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * An empty list, because this entity needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
