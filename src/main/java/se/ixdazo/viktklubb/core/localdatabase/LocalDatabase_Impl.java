/*
 * Opens a one-table SQLite database of recent food searches at schema version 1 and checks that
 * the table on disk matches what the code expects. createOpenHelper wraps a delegate in
 * RoomOpenHelper. The delegate creates or drops the table, writes and checks the schema hash, runs
 * the registered callbacks and validates columns and indices. createInvalidationTracker watches
 * the same table, so Room can tell observers when it changes. clearAllTables empties the table off
 * the main thread, and latestSearchDao lazily builds one DAO that all callers share.
 */
package se.ixdazo.viktklubb.core.localdatabase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's generated implementation of LocalDatabase (Room 2.6.1 form), for the table that
 * LatestSearchDao_Impl reads and writes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDatabase_Impl extends LocalDatabase {
  // Volatile, so a DAO assigned inside the lock in latestSearchDao is seen by threads that read
  // this field without taking the lock.
  private volatile LatestSearchDao _latestSearchDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) sets the schema version to 1. The same hash is given as both the current and the
    // legacy identity hash, and on open it is compared with the one stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The nullable columns are brand, image_url and meal_category; every other column is NOT
        // NULL. IF NOT EXISTS makes a repeat run on an existing table do nothing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `latest_food_search` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `food_id` INTEGER NOT NULL, `food_name` TEXT NOT NULL, `brand` TEXT, `search_resource_type` TEXT NOT NULL, `last_displayed` INTEGER NOT NULL, `amount` REAL NOT NULL, `local_unit_name` TEXT NOT NULL, `kcal` REAL NOT NULL, `image_url` TEXT, `meal_category` TEXT, `favourite` INTEGER NOT NULL, `user_food` INTEGER NOT NULL, `generic_foodstuff` INTEGER NOT NULL)");
        // Allows at most one row per pair of food name and search resource type, so writing the
        // same name twice under one type conflicts. The same name under two types is allowed.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_latest_food_search_food_name_search_resource_type` ON `latest_food_search` (`food_name`, `search_resource_type`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema hash that later opens compare against. INSERT OR REPLACE on the fixed
        // id keeps the table at a single row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e4a206adfc7c97f5d2e49a5a560f42a8')");
      }

      // Runs when Room destroys the data instead of migrating it. The callbacks are told only
      // after the table is gone.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `latest_food_search`");
        // Reads the list into a local once, so the null check and the loop see the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Set before the invalidation tracker starts and before the callbacks run, so both work
        // with the database that was just opened.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's full-text sync triggers before migrations change the schema.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The expected table taken from the entity. Each Column gives the name, the type, whether
        // it is not-null and its place in the primary key, which is 1 only for id, and no default
        // value.
        final HashMap<String, TableInfo.Column> _columnsLatestFoodSearch = new HashMap<String, TableInfo.Column>(14);
        _columnsLatestFoodSearch.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestFoodSearch.put("food_id", new TableInfo.Column("food_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestFoodSearch.put("food_name", new TableInfo.Column("food_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestFoodSearch.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestFoodSearch.put("search_resource_type", new TableInfo.Column("search_resource_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestFoodSearch.put("last_displayed", new TableInfo.Column("last_displayed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestFoodSearch.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestFoodSearch.put("local_unit_name", new TableInfo.Column("local_unit_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestFoodSearch.put("kcal", new TableInfo.Column("kcal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestFoodSearch.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestFoodSearch.put("meal_category", new TableInfo.Column("meal_category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestFoodSearch.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestFoodSearch.put("user_food", new TableInfo.Column("user_food", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestFoodSearch.put("generic_foodstuff", new TableInfo.Column("generic_foodstuff", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLatestFoodSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLatestFoodSearch = new HashSet<TableInfo.Index>(1);
        // Expects a unique index, in ascending order, on the same two columns as the CREATE INDEX
        // above; the two must stay in step.
        _indicesLatestFoodSearch.add(new TableInfo.Index("index_latest_food_search_food_name_search_resource_type", true, Arrays.asList("food_name", "search_resource_type"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoLatestFoodSearch = new TableInfo("latest_food_search", _columnsLatestFoodSearch, _foreignKeysLatestFoodSearch, _indicesLatestFoodSearch);
        // Reads the columns, foreign keys and indices that the table on disk really has.
        final TableInfo _existingLatestFoodSearch = TableInfo.read(db, "latest_food_search");
        // Any difference makes the result invalid, for example a missing unique index or brand
        // declared NOT NULL. The message lists the expected and found descriptions, and Room fails
        // the open with it.
        if (!_infoLatestFoodSearch.equals(_existingLatestFoodSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "latest_food_search(se.ixdazo.viktklubb.core.localdatabase.LatestFoodSearch).\n"
                  + " Expected:\n" + _infoLatestFoodSearch + "\n"
                  + " Found:\n" + _existingLatestFoodSearch);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e4a206adfc7c97f5d2e49a5a560f42a8", "e4a206adfc7c97f5d2e49a5a560f42a8");
    // Builds the helper with the app's configured factory and the database name; a null name gives
    // an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // The schema has no full-text shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lets Room tell observers when latest_food_search is changed through this database.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "latest_food_search");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs in a transaction; endTransaction in finally rolls it back if the DELETE
      // throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `latest_food_search`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoints the write-ahead log into the main file before VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller still holds an outer
      // one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the converter classes its implementation requires, so Room can check that
    // they were supplied when the database was built.
    _typeConvertersMap.put(LatestSearchDao.class, LatestSearchDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // There are no auto-migrations, so this set and the list below are both empty.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public LatestSearchDao latestSearchDao() {
    // Fast path: once the DAO is built it is returned without taking the lock.
    if (_latestSearchDao != null) {
      return _latestSearchDao;
    } else {
      synchronized(this) {
        // Checks again under the lock, so two threads that both saw null do not each build a DAO.
        if(_latestSearchDao == null) {
          _latestSearchDao = new LatestSearchDao_Impl(this);
        }
        return _latestSearchDao;
      }
    }
  }
}
