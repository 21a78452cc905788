/*
 * Stores and reads recently displayed food search entries in the SQLite table latest_food_search
 * through Room. The constructor builds one insert adapter and one update adapter that bind all
 * fourteen columns of a LatestFoodSearch in a fixed order, and the insert and update methods run
 * them inside a transaction. Five query methods bind their filters, run a SELECT and map each
 * cursor row back into a LatestFoodSearch. Every enum and Date value crosses into and out of the
 * table through one shared RoomTypeConverters instance, booleans are stored as 1 or 0, and every
 * read sorts by last_displayed with the newest first.
 */
package se.ixdazo.viktklubb.core.localdatabase;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import se.ixdazo.viktklubb.model.Date;
import se.ixdazo.viktklubb.model.SearchResourceType;
import se.ixdazo.viktklubb.model.SectionCategory;

/**
 * Implements LatestSearchDao over one RoomDatabase and keeps no row data between calls. Its only
 * state is the database handle, the converter instance and the two statement adapters, all set
 * once in the constructor and never reassigned.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LatestSearchDao_Impl implements LatestSearchDao {
  // Database handle shared by both adapters and every query. The write methods begin their
  // transactions on it, so the adapters' statements run inside those transactions.
  private final RoomDatabase __db;

  // One converter instance serves both directions, so a value written with a fromX method must
  // come back through the matching toX method for a row to round-trip. Changing the text or long
  // form a converter produces changes what existing rows decode to and which rows the query
  // filters match.
  private final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

  // Reused for every insertFoodSearch call instead of being rebuilt per insert.
  private final EntityInsertionAdapter<LatestFoodSearch> __insertionAdapterOfLatestFoodSearch;

  // Reused for every updateFoodSearch call. It matches rows by id only, as its WHERE clause shows.
  private final EntityDeletionOrUpdateAdapter<LatestFoodSearch> __updateAdapterOfLatestFoodSearch;

  // Only prepares the two adapters. No SQL runs here, so nothing touches the table until one of
  // the methods below is called.
  public LatestSearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLatestFoodSearch = new EntityInsertionAdapter<LatestFoodSearch>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE deletes a row that conflicts on a unique key, such as an existing id,
        // and writes this one in its place instead of failing. nullif(?, 0) turns an id of 0 into
        // NULL, so the database assigns the id. An entity built with id 0 is added as a new row,
        // while one with id 5 replaces row 5 if it exists.
        return "INSERT OR REPLACE INTO `latest_food_search` (`id`,`food_id`,`food_name`,`brand`,`search_resource_type`,`last_displayed`,`amount`,`local_unit_name`,`kcal`,`image_url`,`meal_category`,`favourite`,`user_food`,`generic_foodstuff`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LatestFoodSearch value) {
        // Placeholder positions are 1-based and follow the column list in createQuery. Adding,
        // removing or reordering a column means changing both the SQL and every index in this
        // method.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getFoodId());
        // A nullable text column binds SQL NULL explicitly, because Android's bindString rejects a
        // Java null.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBrand());
        }
        final String _tmp;
        // The enum is turned into text by the converter. A null result from the converter is
        // stored as NULL rather than as a string.
        _tmp = __roomTypeConverters.fromSearchResourceType(value.getSearchResourceType());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final Long _tmp_1;
        // The Date is stored as the Long the converter returns. A null result leaves
        // last_displayed NULL, and SQLite sorts such rows after all dated rows under the DESC
        // ordering used by every query below.
        _tmp_1 = __roomTypeConverters.fromDate(value.getLastDisplayed());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        // Amount and kcal are floats widened to double for binding. 1.5f is stored as exactly 1.5,
        // while 0.1f is stored as 0.10000000149011612 and reads back as 0.1f through getFloat.
        stmt.bindDouble(7, value.getAmount());
        if (value.getLocalUnitName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocalUnitName());
        }
        stmt.bindDouble(9, value.getKcal());
        if (value.getImageUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImageUrl());
        }
        final String _tmp_2;
        // The meal category goes through the converter the same way as the search resource type.
        // The query methods filter on this stored text, so it must match what fromSectionCategory
        // produces for their arguments.
        _tmp_2 = __roomTypeConverters.fromSectionCategory(value.getMealCategory());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        final int _tmp_3;
        // true binds 1 and false binds 0. The readers treat any non-zero value as true, so a
        // stored 1, or a 2 written some other way, both read back as true.
        _tmp_3 = value.getFavourite() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getUserFood() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getGenericFoodstuff() ? 1 : 0;
        stmt.bindLong(14, _tmp_5);
      }
    };
    // UPDATE OR ABORT overwrites all fourteen columns, including id itself, of the row whose id
    // matches. If no row has that id, nothing changes and no error is raised. If a constraint is
    // violated, the statement fails and its changes are undone.
    this.__updateAdapterOfLatestFoodSearch = new EntityDeletionOrUpdateAdapter<LatestFoodSearch>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `latest_food_search` SET `id` = ?,`food_id` = ?,`food_name` = ?,`brand` = ?,`search_resource_type` = ?,`last_displayed` = ?,`amount` = ?,`local_unit_name` = ?,`kcal` = ?,`image_url` = ?,`meal_category` = ?,`favourite` = ?,`user_food` = ?,`generic_foodstuff` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LatestFoodSearch value) {
        // Binds the same fourteen values in the same order as the insert adapter. When the entity
        // gains or loses a field, both bind methods must change together.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getFoodId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBrand());
        }
        final String _tmp;
        _tmp = __roomTypeConverters.fromSearchResourceType(value.getSearchResourceType());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __roomTypeConverters.fromDate(value.getLastDisplayed());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        stmt.bindDouble(7, value.getAmount());
        if (value.getLocalUnitName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocalUnitName());
        }
        stmt.bindDouble(9, value.getKcal());
        if (value.getImageUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImageUrl());
        }
        final String _tmp_2;
        _tmp_2 = __roomTypeConverters.fromSectionCategory(value.getMealCategory());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = value.getFavourite() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getUserFood() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getGenericFoodstuff() ? 1 : 0;
        stmt.bindLong(14, _tmp_5);
        // The fifteenth placeholder is the WHERE id, bound from the same getId as the first. SET
        // `id` = ? therefore rewrites the id with its own value and never moves the row to another
        // id.
        stmt.bindLong(15, value.getId());
      }
    };
  }

  // Suspends until the row is written. The returned Object follows the Kotlin suspend convention:
  // either the result or a marker meaning the work is still running. The true argument marks the
  // work as a transaction for CoroutinesRoom's choice of executor.
  @Override
  public Object insertFoodSearch(final LatestFoodSearch latestFoodSearch,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // An explicit transaction wraps the single insert. If insert throws,
        // setTransactionSuccessful is skipped, so endTransaction in the finally block rolls back,
        // and the exception reaches the caller through the coroutine.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLatestFoodSearch.insert(latestFoodSearch);
          // This must come after the write and before endTransaction; without it the finally block
          // would roll the row back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Uses the same transaction shape as insertFoodSearch. The count of changed rows that handle
  // returns is discarded, so the caller cannot tell whether an entity with an unknown id updated
  // anything.
  @Override
  public Object updateFoodSearch(final LatestFoodSearch latestFoodSearch,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Matches on latestFoodSearch's current id. An entity whose id is 0 would only update a
          // row that really has id 0, unlike the insert path, where 0 means a new row.
          __updateAdapterOfLatestFoodSearch.handle(latestFoodSearch);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Looks up the newest entry for one food in one meal category from one search resource type. The
  // pooled statement is acquired and bound here on the calling thread, and the callable releases
  // it after its one run.
  @Override
  public Object getFoodSearch(final long foodId, final SectionCategory mealCategory,
      final SearchResourceType searchResourceType,
      final Continuation<? super LatestFoodSearch> $completion) {
    // The parentheses around each placeholder only group. In SQL, equality with a bound NULL is
    // never true, so if a converter yields null for a filter, no row matches and the method
    // returns null.
    final String _sql = "SELECT * FROM latest_food_search WHERE food_id = (?) AND meal_category = (?) AND search_resource_type = (?) ORDER BY last_displayed DESC";
    // The argument count of 3 must equal the number of placeholders in _sql. The _argIndex values
    // below are those 1-based positions.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, foodId);
    _argIndex = 2;
    final String _tmp;
    // The category is bound first because meal_category is the second placeholder in the SQL;
    // food_id took the first.
    _tmp = __roomTypeConverters.fromSectionCategory(mealCategory);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    final String _tmp_1;
    _tmp_1 = __roomTypeConverters.fromSearchResourceType(searchResourceType);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    // CoroutinesRoom uses the signal to cancel the query if the coroutine is cancelled. The false
    // argument marks this as a read that needs no transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LatestFoodSearch>() {
      @Override
      public LatestFoodSearch call() throws Exception {
        // Runs the bound statement. The cursor belongs to this callable and is closed in the
        // finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query rather than once per row. If the
          // table lacks a column that this mapping reads, the lookup throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "food_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "food_name");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfSearchResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "search_resource_type");
          final int _cursorIndexOfLastDisplayed = CursorUtil.getColumnIndexOrThrow(_cursor, "last_displayed");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfLocalUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "local_unit_name");
          final int _cursorIndexOfKcal = CursorUtil.getColumnIndexOrThrow(_cursor, "kcal");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfMealCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "meal_category");
          final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
          final int _cursorIndexOfUserFood = CursorUtil.getColumnIndexOrThrow(_cursor, "user_food");
          final int _cursorIndexOfGenericFoodstuff = CursorUtil.getColumnIndexOrThrow(_cursor, "generic_foodstuff");
          final LatestFoodSearch _result;
          // Only the first row is read. Under ORDER BY last_displayed DESC that is the latest one,
          // so older rows for the same food, category and type are ignored. An empty result gives
          // null instead of an exception.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            // id is read as an int and food_id as a long, matching the parameter types of the
            // LatestFoodSearch constructor. An id beyond the int range would not fit here.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpFoodId;
            _tmpFoodId = _cursor.getLong(_cursorIndexOfFoodId);
            final String _tmpName;
            // A NULL text column becomes a Java null. getString alone is not relied on to report
            // NULL.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final SearchResourceType _tmpSearchResourceType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSearchResourceType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSearchResourceType);
            }
            // The converter receives null when the column is NULL, and whatever it returns for
            // null becomes the entity's value.
            _tmpSearchResourceType = __roomTypeConverters.toSearchResourceType(_tmp);
            final Date _tmpLastDisplayed;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastDisplayed)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastDisplayed);
            }
            // A NULL last_displayed reaches the converter as a null Long, so the converter decides
            // what Date, if any, such a row gets.
            _tmpLastDisplayed = __roomTypeConverters.toDate(_tmp_1);
            final float _tmpAmount;
            // Reads back the double stored by bindDouble, narrowed to float. See the 0.1f example
            // in the insert adapter.
            _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
            final String _tmpLocalUnitName;
            if (_cursor.isNull(_cursorIndexOfLocalUnitName)) {
              _tmpLocalUnitName = null;
            } else {
              _tmpLocalUnitName = _cursor.getString(_cursorIndexOfLocalUnitName);
            }
            final float _tmpKcal;
            _tmpKcal = _cursor.getFloat(_cursorIndexOfKcal);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final SectionCategory _tmpMealCategory;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMealCategory)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMealCategory);
            }
            _tmpMealCategory = __roomTypeConverters.toSectionCategory(_tmp_2);
            final boolean _tmpFavourite;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFavourite);
            // Any non-zero stored value counts as true.
            _tmpFavourite = _tmp_3 != 0;
            final boolean _tmpUserFood;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUserFood);
            _tmpUserFood = _tmp_4 != 0;
            final boolean _tmpGenericFoodstuff;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfGenericFoodstuff);
            _tmpGenericFoodstuff = _tmp_5 != 0;
            // The arguments follow the constructor's parameter order, not the cursor's column
            // order. They must be reordered if the constructor changes.
            _result = new LatestFoodSearch(_tmpId,_tmpFoodId,_tmpName,_tmpBrand,_tmpSearchResourceType,_tmpLastDisplayed,_tmpAmount,_tmpLocalUnitName,_tmpKcal,_tmpImageUrl,_tmpMealCategory,_tmpFavourite,_tmpUserFood,_tmpGenericFoodstuff);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released even when mapping throws. After
          // release the statement goes back to Room's pool and must not be bound or run again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Works like the three-argument lookup without the meal category filter. The newest entry for
  // the food and search resource type across every category is returned, or null if there is none.
  @Override
  public Object getFoodSearch(final long foodId, final SearchResourceType searchResourceType,
      final Continuation<? super LatestFoodSearch> $completion) {
    final String _sql = "SELECT * FROM latest_food_search WHERE food_id = (?) AND search_resource_type = (?) ORDER BY last_displayed DESC";
    // Two placeholders: food_id first, then search_resource_type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, foodId);
    _argIndex = 2;
    final String _tmp;
    // A null converted type binds NULL, which matches no row, so the method then returns null.
    _tmp = __roomTypeConverters.fromSearchResourceType(searchResourceType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LatestFoodSearch>() {
      @Override
      public LatestFoodSearch call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "food_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "food_name");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfSearchResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "search_resource_type");
          final int _cursorIndexOfLastDisplayed = CursorUtil.getColumnIndexOrThrow(_cursor, "last_displayed");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfLocalUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "local_unit_name");
          final int _cursorIndexOfKcal = CursorUtil.getColumnIndexOrThrow(_cursor, "kcal");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfMealCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "meal_category");
          final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
          final int _cursorIndexOfUserFood = CursorUtil.getColumnIndexOrThrow(_cursor, "user_food");
          final int _cursorIndexOfGenericFoodstuff = CursorUtil.getColumnIndexOrThrow(_cursor, "generic_foodstuff");
          final LatestFoodSearch _result;
          // A food shown under several meal categories yields only its most recently displayed row
          // here. Rows with NULL last_displayed come last.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpFoodId;
            _tmpFoodId = _cursor.getLong(_cursorIndexOfFoodId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final SearchResourceType _tmpSearchResourceType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSearchResourceType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSearchResourceType);
            }
            _tmpSearchResourceType = __roomTypeConverters.toSearchResourceType(_tmp);
            final Date _tmpLastDisplayed;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastDisplayed)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastDisplayed);
            }
            _tmpLastDisplayed = __roomTypeConverters.toDate(_tmp_1);
            final float _tmpAmount;
            _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
            final String _tmpLocalUnitName;
            if (_cursor.isNull(_cursorIndexOfLocalUnitName)) {
              _tmpLocalUnitName = null;
            } else {
              _tmpLocalUnitName = _cursor.getString(_cursorIndexOfLocalUnitName);
            }
            final float _tmpKcal;
            _tmpKcal = _cursor.getFloat(_cursorIndexOfKcal);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final SectionCategory _tmpMealCategory;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMealCategory)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMealCategory);
            }
            _tmpMealCategory = __roomTypeConverters.toSectionCategory(_tmp_2);
            final boolean _tmpFavourite;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFavourite);
            _tmpFavourite = _tmp_3 != 0;
            final boolean _tmpUserFood;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUserFood);
            _tmpUserFood = _tmp_4 != 0;
            final boolean _tmpGenericFoodstuff;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfGenericFoodstuff);
            _tmpGenericFoodstuff = _tmp_5 != 0;
            _result = new LatestFoodSearch(_tmpId,_tmpFoodId,_tmpName,_tmpBrand,_tmpSearchResourceType,_tmpLastDisplayed,_tmpAmount,_tmpLocalUnitName,_tmpKcal,_tmpImageUrl,_tmpMealCategory,_tmpFavourite,_tmpUserFood,_tmpGenericFoodstuff);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every entry for one food across all categories and types, newest first. The list is
  // empty, never null, when nothing matches.
  @Override
  public Object getLatestFoodSearches(final long foodId,
      final Continuation<? super List<LatestFoodSearch>> $completion) {
    final String _sql = "SELECT * FROM latest_food_search WHERE food_id = (?) ORDER BY last_displayed DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // food_id is bound as a long, so this overload needs no converter and cannot bind NULL.
    _statement.bindLong(_argIndex, foodId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LatestFoodSearch>>() {
      @Override
      public List<LatestFoodSearch> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "food_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "food_name");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfSearchResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "search_resource_type");
          final int _cursorIndexOfLastDisplayed = CursorUtil.getColumnIndexOrThrow(_cursor, "last_displayed");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfLocalUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "local_unit_name");
          final int _cursorIndexOfKcal = CursorUtil.getColumnIndexOrThrow(_cursor, "kcal");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfMealCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "meal_category");
          final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
          final int _cursorIndexOfUserFood = CursorUtil.getColumnIndexOrThrow(_cursor, "user_food");
          final int _cursorIndexOfGenericFoodstuff = CursorUtil.getColumnIndexOrThrow(_cursor, "generic_foodstuff");
          // getCount sizes the list up front so it never has to grow while filling. It is used
          // only as a capacity and does not limit how many rows are read.
          final List<LatestFoodSearch> _result = new ArrayList<LatestFoodSearch>(_cursor.getCount());
          // moveToNext starts from before the first row, so each row is visited once in the SQL's
          // newest-first order and an empty cursor skips the loop.
          while(_cursor.moveToNext()) {
            final LatestFoodSearch _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpFoodId;
            _tmpFoodId = _cursor.getLong(_cursorIndexOfFoodId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final SearchResourceType _tmpSearchResourceType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSearchResourceType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSearchResourceType);
            }
            // Each row decodes its type separately, so rows with different stored types can appear
            // in this list, since this query does not filter on type.
            _tmpSearchResourceType = __roomTypeConverters.toSearchResourceType(_tmp);
            final Date _tmpLastDisplayed;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastDisplayed)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastDisplayed);
            }
            _tmpLastDisplayed = __roomTypeConverters.toDate(_tmp_1);
            final float _tmpAmount;
            _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
            final String _tmpLocalUnitName;
            if (_cursor.isNull(_cursorIndexOfLocalUnitName)) {
              _tmpLocalUnitName = null;
            } else {
              _tmpLocalUnitName = _cursor.getString(_cursorIndexOfLocalUnitName);
            }
            final float _tmpKcal;
            _tmpKcal = _cursor.getFloat(_cursorIndexOfKcal);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final SectionCategory _tmpMealCategory;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMealCategory)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMealCategory);
            }
            _tmpMealCategory = __roomTypeConverters.toSectionCategory(_tmp_2);
            final boolean _tmpFavourite;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFavourite);
            _tmpFavourite = _tmp_3 != 0;
            final boolean _tmpUserFood;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUserFood);
            _tmpUserFood = _tmp_4 != 0;
            final boolean _tmpGenericFoodstuff;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfGenericFoodstuff);
            _tmpGenericFoodstuff = _tmp_5 != 0;
            // Builds a fresh entity for each row. Consecutive items share no objects except what
            // the converters themselves may return.
            _item = new LatestFoodSearch(_tmpId,_tmpFoodId,_tmpName,_tmpBrand,_tmpSearchResourceType,_tmpLastDisplayed,_tmpAmount,_tmpLocalUnitName,_tmpKcal,_tmpImageUrl,_tmpMealCategory,_tmpFavourite,_tmpUserFood,_tmpGenericFoodstuff);
            _result.add(_item);
          }
          // The list keeps the newest-first order of the SQL; items are only appended, never
          // sorted again.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every entry of one search resource type across all foods and categories, newest first.
  @Override
  public Object getLatestFoodSearches(final SearchResourceType searchResourceType,
      final Continuation<? super List<LatestFoodSearch>> $completion) {
    final String _sql = "SELECT * FROM latest_food_search WHERE search_resource_type = (?) ORDER BY last_displayed DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    // This is the only filter, so a null converted type yields an empty list instead of every row.
    _tmp = __roomTypeConverters.fromSearchResourceType(searchResourceType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LatestFoodSearch>>() {
      @Override
      public List<LatestFoodSearch> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "food_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "food_name");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfSearchResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "search_resource_type");
          final int _cursorIndexOfLastDisplayed = CursorUtil.getColumnIndexOrThrow(_cursor, "last_displayed");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfLocalUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "local_unit_name");
          final int _cursorIndexOfKcal = CursorUtil.getColumnIndexOrThrow(_cursor, "kcal");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfMealCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "meal_category");
          final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
          final int _cursorIndexOfUserFood = CursorUtil.getColumnIndexOrThrow(_cursor, "user_food");
          final int _cursorIndexOfGenericFoodstuff = CursorUtil.getColumnIndexOrThrow(_cursor, "generic_foodstuff");
          // The same list-building pattern as the per-food overload. Only the WHERE clause and its
          // single binding differ.
          final List<LatestFoodSearch> _result = new ArrayList<LatestFoodSearch>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LatestFoodSearch _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpFoodId;
            _tmpFoodId = _cursor.getLong(_cursorIndexOfFoodId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final SearchResourceType _tmpSearchResourceType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSearchResourceType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSearchResourceType);
            }
            _tmpSearchResourceType = __roomTypeConverters.toSearchResourceType(_tmp);
            final Date _tmpLastDisplayed;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastDisplayed)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastDisplayed);
            }
            // Dates are rebuilt per row through toDate, so the sort order in SQL is the only
            // ordering guarantee; nothing is compared in Java.
            _tmpLastDisplayed = __roomTypeConverters.toDate(_tmp_1);
            final float _tmpAmount;
            _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
            final String _tmpLocalUnitName;
            if (_cursor.isNull(_cursorIndexOfLocalUnitName)) {
              _tmpLocalUnitName = null;
            } else {
              _tmpLocalUnitName = _cursor.getString(_cursorIndexOfLocalUnitName);
            }
            final float _tmpKcal;
            _tmpKcal = _cursor.getFloat(_cursorIndexOfKcal);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final SectionCategory _tmpMealCategory;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMealCategory)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMealCategory);
            }
            _tmpMealCategory = __roomTypeConverters.toSectionCategory(_tmp_2);
            final boolean _tmpFavourite;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFavourite);
            _tmpFavourite = _tmp_3 != 0;
            final boolean _tmpUserFood;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUserFood);
            _tmpUserFood = _tmp_4 != 0;
            final boolean _tmpGenericFoodstuff;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfGenericFoodstuff);
            _tmpGenericFoodstuff = _tmp_5 != 0;
            // Every column is copied into the entity, including search_resource_type, even though
            // all rows here match the requested type.
            _item = new LatestFoodSearch(_tmpId,_tmpFoodId,_tmpName,_tmpBrand,_tmpSearchResourceType,_tmpLastDisplayed,_tmpAmount,_tmpLocalUnitName,_tmpKcal,_tmpImageUrl,_tmpMealCategory,_tmpFavourite,_tmpUserFood,_tmpGenericFoodstuff);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns entries of one search resource type and one meal category across all foods, newest
  // first. The parameters come type first, then category, but the SQL binds meal_category as
  // argument 1 and search_resource_type as argument 2.
  @Override
  public Object getLatestFoodSearches(final SearchResourceType searchResourceType,
      final SectionCategory mealCategory,
      final Continuation<? super List<LatestFoodSearch>> $completion) {
    final String _sql = "SELECT * FROM latest_food_search WHERE meal_category = (?) AND search_resource_type = (?) ORDER BY last_displayed DESC";
    // Two placeholders, in SQL order: meal_category, then search_resource_type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp;
    // The category fills position 1 even though it is the second parameter; swapping these
    // bindings would compare each column against the other's text and usually match nothing.
    _tmp = __roomTypeConverters.fromSectionCategory(mealCategory);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1;
    // The type fills position 2. If either converted value is null, the list comes back empty.
    _tmp_1 = __roomTypeConverters.fromSearchResourceType(searchResourceType);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LatestFoodSearch>>() {
      @Override
      public List<LatestFoodSearch> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "food_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "food_name");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfSearchResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "search_resource_type");
          final int _cursorIndexOfLastDisplayed = CursorUtil.getColumnIndexOrThrow(_cursor, "last_displayed");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfLocalUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "local_unit_name");
          final int _cursorIndexOfKcal = CursorUtil.getColumnIndexOrThrow(_cursor, "kcal");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfMealCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "meal_category");
          final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
          final int _cursorIndexOfUserFood = CursorUtil.getColumnIndexOrThrow(_cursor, "user_food");
          final int _cursorIndexOfGenericFoodstuff = CursorUtil.getColumnIndexOrThrow(_cursor, "generic_foodstuff");
          // An empty list is returned when no row has both the category and the type.
          final List<LatestFoodSearch> _result = new ArrayList<LatestFoodSearch>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LatestFoodSearch _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpFoodId;
            _tmpFoodId = _cursor.getLong(_cursorIndexOfFoodId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final SearchResourceType _tmpSearchResourceType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSearchResourceType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSearchResourceType);
            }
            _tmpSearchResourceType = __roomTypeConverters.toSearchResourceType(_tmp);
            final Date _tmpLastDisplayed;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastDisplayed)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastDisplayed);
            }
            _tmpLastDisplayed = __roomTypeConverters.toDate(_tmp_1);
            final float _tmpAmount;
            _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
            final String _tmpLocalUnitName;
            if (_cursor.isNull(_cursorIndexOfLocalUnitName)) {
              _tmpLocalUnitName = null;
            } else {
              _tmpLocalUnitName = _cursor.getString(_cursorIndexOfLocalUnitName);
            }
            final float _tmpKcal;
            _tmpKcal = _cursor.getFloat(_cursorIndexOfKcal);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final SectionCategory _tmpMealCategory;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMealCategory)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMealCategory);
            }
            // The meal category read back should equal the filter, provided toSectionCategory
            // inverts fromSectionCategory for that value.
            _tmpMealCategory = __roomTypeConverters.toSectionCategory(_tmp_2);
            final boolean _tmpFavourite;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFavourite);
            _tmpFavourite = _tmp_3 != 0;
            final boolean _tmpUserFood;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUserFood);
            _tmpUserFood = _tmp_4 != 0;
            final boolean _tmpGenericFoodstuff;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfGenericFoodstuff);
            _tmpGenericFoodstuff = _tmp_5 != 0;
            // Each matching row becomes its own entity; several rows for the same food can appear
            // when it was stored more than once under this category and type.
            _item = new LatestFoodSearch(_tmpId,_tmpFoodId,_tmpName,_tmpBrand,_tmpSearchResourceType,_tmpLastDisplayed,_tmpAmount,_tmpLocalUnitName,_tmpKcal,_tmpImageUrl,_tmpMealCategory,_tmpFavourite,_tmpUserFood,_tmpGenericFoodstuff);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cleanup mirrors the other queries: the cursor closes first, then the statement returns
          // to the pool, and both happen on success or failure.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty because this class creates its own RoomTypeConverters. The database builder does not
  // have to supply any converter instance for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
