/*
 * Stores and reads HomeBanner rows in homebanner_table through a shared RoomDatabase. The
 * constructor builds four reusable statements: insert-or-replace, delete by key, update by key,
 * and delete-all. Each write method wraps one of them in its own transaction. The two reads return
 * LiveData from the database's invalidation tracker, so their query callable runs again after
 * writes to homebanner_table and maps cursor rows into HomeBanner objects. The item list of a
 * banner is kept in one text column, converted by HomePageBannerItemTypeConverter on the way in
 * and on the way out.
 */
package com.cyvabex.th.Main.ui.home;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyvabex.th.Services.API.Models.HomePage.HomeBanner;
import com.cyvabex.th.Tools.HomePageBannerItemTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class HomeBannerDao_Impl implements HomeBannerDao {
  /**
   * Every adapter, statement and query in this class runs against this one database, so writes
   * made here reach the invalidation tracker that refreshes the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every insert; because the SQL uses OR REPLACE, a banner whose key already exists
   * overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter<HomeBanner> __insertionAdapterOfHomeBanner;

  /**
   * Matches rows only by homebanner_id, so the other fields of the banner passed in play no part
   * in which row is deleted.
   */
  private final EntityDeletionOrUpdateAdapter<HomeBanner> __deletionAdapterOfHomeBanner;

  /**
   * Rewrites all thirteen columns of the row whose homebanner_id matches the banner passed in.
   */
  private final EntityDeletionOrUpdateAdapter<HomeBanner> __updateAdapterOfHomeBanner;

  /**
   * Delete-all statement shared across calls; nukeTable acquires it and releases it each time so
   * the compiled statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public HomeBannerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeBanner = new EntityInsertionAdapter<HomeBanner>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) passes a homebanner_id of 0 as NULL instead of 0, while a nonzero id such
        // as 7 is written as 7 and, through OR REPLACE, overwrites any existing row 7.
        return "INSERT OR REPLACE INTO `homebanner_table` (`homebanner_id`,`id`,`storeKeyName`,`componentType`,`status`,`order`,`heading`,`orientation`,`heightSize`,`description`,`alignContent`,`searchQuery`,`items`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeBanner value) {
        // Parameter positions follow the column list in the SQL: 1 is homebanner_id and 13 is
        // items. The key is a primitive int and is always bound. Each nullable field below is
        // bound as NULL when its getter returns null.
        stmt.bindLong(1, value.getHomeBannerId());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getStoreKeyName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStoreKeyName());
        }
        if (value.getComponentType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getComponentType());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        // order is a boxed Integer bound as a long when present; the list read sorts on this
        // column.
        if (value.getOrder() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOrder());
        }
        if (value.getHeading() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHeading());
        }
        if (value.getOrientation() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOrientation());
        }
        if (value.getHeightSize() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHeightSize());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }
        if (value.getAlignContent() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAlignContent());
        }
        if (value.getSearchQuery() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSearchQuery());
        }
        final String _tmp_1;
        // The converter turns the whole item list into one string; if it returns null the items
        // column gets NULL.
        _tmp_1 = HomePageBannerItemTypeConverter.visitsToStoredString(value.getItems());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
      }
    };
    // Deletes only by key; a banner whose homebanner_id matches no row deletes nothing and raises
    // no error.
    this.__deletionAdapterOfHomeBanner = new EntityDeletionOrUpdateAdapter<HomeBanner>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `homebanner_table` WHERE `homebanner_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeBanner value) {
        stmt.bindLong(1, value.getHomeBannerId());
      }
    };
    this.__updateAdapterOfHomeBanner = new EntityDeletionOrUpdateAdapter<HomeBanner>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT matches on homebanner_id, so a banner whose key is not in the table
        // changes nothing; if a constraint is violated the statement is aborted.
        return "UPDATE OR ABORT `homebanner_table` SET `homebanner_id` = ?,`id` = ?,`storeKeyName` = ?,`componentType` = ?,`status` = ?,`order` = ?,`heading` = ?,`orientation` = ?,`heightSize` = ?,`description` = ?,`alignContent` = ?,`searchQuery` = ?,`items` = ? WHERE `homebanner_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeBanner value) {
        stmt.bindLong(1, value.getHomeBannerId());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getStoreKeyName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStoreKeyName());
        }
        if (value.getComponentType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getComponentType());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        if (value.getOrder() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOrder());
        }
        if (value.getHeading() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHeading());
        }
        if (value.getOrientation() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOrientation());
        }
        if (value.getHeightSize() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHeightSize());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }
        if (value.getAlignContent() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAlignContent());
        }
        if (value.getSearchQuery() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSearchQuery());
        }
        final String _tmp_1;
        _tmp_1 = HomePageBannerItemTypeConverter.visitsToStoredString(value.getItems());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
        // Parameter 14 is the WHERE key. It comes from the same getter as parameter 1, so an
        // update rewrites the key with the same value.
        stmt.bindLong(14, value.getHomeBannerId());
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row in homebanner_table.
        final String _query = "DELETE FROM homebanner_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(final HomeBanner banner) {
    // The write commits only if setTransactionSuccessful is reached; if the adapter throws, that
    // call is skipped and endTransaction in finally rolls the change back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHomeBanner.insert(banner);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final HomeBanner banner) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the banner's key and runs the delete statement.
      __deletionAdapterOfHomeBanner.handle(banner);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final HomeBanner banner) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all fourteen parameters and runs the update statement.
      __updateAdapterOfHomeBanner.handle(banner);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement goes back to its pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public LiveData<List<HomeBanner>> getHomeBanners() {
    // Rows come back sorted by order, ascending; SQLite sorts NULL values before any number in
    // ascending order.
    final String _sql = "SELECT * from homebanner_table ORDER BY `order` ASC";
    // This query takes no bind arguments, so its argument count is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the table named here is watched, and the callable is run outside a transaction (false).
    // Each insert, update, delete or nukeTable on this table can trigger a fresh query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"homebanner_table"}, false, new Callable<List<HomeBanner>>() {
      @Override
      public List<HomeBanner> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, and a missing column throws instead of
          // reading the wrong data.
          final int _cursorIndexOfHomeBannerId = CursorUtil.getColumnIndexOrThrow(_cursor, "homebanner_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStoreKeyName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeKeyName");
          final int _cursorIndexOfComponentType = CursorUtil.getColumnIndexOrThrow(_cursor, "componentType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
          final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
          final int _cursorIndexOfHeightSize = CursorUtil.getColumnIndexOrThrow(_cursor, "heightSize");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAlignContent = CursorUtil.getColumnIndexOrThrow(_cursor, "alignContent");
          final int _cursorIndexOfSearchQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "searchQuery");
          final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
          // The list is sized to the row count; an empty table gives an empty list, not null.
          final List<HomeBanner> _result = new ArrayList<HomeBanner>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HomeBanner _item;
            _item = new HomeBanner();
            final int _tmpHomeBannerId;
            // homebanner_id is read with no null check because the field is a primitive int.
            _tmpHomeBannerId = _cursor.getInt(_cursorIndexOfHomeBannerId);
            _item.setHomeBannerId(_tmpHomeBannerId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpStoreKeyName;
            if (_cursor.isNull(_cursorIndexOfStoreKeyName)) {
              _tmpStoreKeyName = null;
            } else {
              _tmpStoreKeyName = _cursor.getString(_cursorIndexOfStoreKeyName);
            }
            _item.setStoreKeyName(_tmpStoreKeyName);
            final String _tmpComponentType;
            if (_cursor.isNull(_cursorIndexOfComponentType)) {
              _tmpComponentType = null;
            } else {
              _tmpComponentType = _cursor.getString(_cursorIndexOfComponentType);
            }
            _item.setComponentType(_tmpComponentType);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            // order is the only numeric nullable column, and a NULL becomes a null Integer, not 0.
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            _item.setOrder(_tmpOrder);
            final String _tmpHeading;
            if (_cursor.isNull(_cursorIndexOfHeading)) {
              _tmpHeading = null;
            } else {
              _tmpHeading = _cursor.getString(_cursorIndexOfHeading);
            }
            _item.setHeading(_tmpHeading);
            final String _tmpOrientation;
            if (_cursor.isNull(_cursorIndexOfOrientation)) {
              _tmpOrientation = null;
            } else {
              _tmpOrientation = _cursor.getString(_cursorIndexOfOrientation);
            }
            _item.setOrientation(_tmpOrientation);
            final String _tmpHeightSize;
            if (_cursor.isNull(_cursorIndexOfHeightSize)) {
              _tmpHeightSize = null;
            } else {
              _tmpHeightSize = _cursor.getString(_cursorIndexOfHeightSize);
            }
            _item.setHeightSize(_tmpHeightSize);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final String _tmpAlignContent;
            if (_cursor.isNull(_cursorIndexOfAlignContent)) {
              _tmpAlignContent = null;
            } else {
              _tmpAlignContent = _cursor.getString(_cursorIndexOfAlignContent);
            }
            _item.setAlignContent(_tmpAlignContent);
            final String _tmpSearchQuery;
            if (_cursor.isNull(_cursorIndexOfSearchQuery)) {
              _tmpSearchQuery = null;
            } else {
              _tmpSearchQuery = _cursor.getString(_cursorIndexOfSearchQuery);
            }
            _item.setSearchQuery(_tmpSearchQuery);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfItems);
            }
            // The converter rebuilds the item list from the stored string, and it is handed null
            // when the column is NULL.
            _item.setItems(HomePageBannerItemTypeConverter.storedStringToVisits(_tmp_1));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is kept for every rerun of the callable and is returned to Room's pool
        // only when the callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<HomeBanner> getHomeBannerById(final String id) {
    // Filters on the id column, not on the homebanner_id key.
    final String _sql = "SELECT * FROM homebanner_table WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and "id = NULL" is never true in SQL, so that query finds no row
    // and emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"homebanner_table"}, false, new Callable<HomeBanner>() {
      @Override
      public HomeBanner call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved the same way as in the list read, and a missing column
          // throws.
          final int _cursorIndexOfHomeBannerId = CursorUtil.getColumnIndexOrThrow(_cursor, "homebanner_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStoreKeyName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeKeyName");
          final int _cursorIndexOfComponentType = CursorUtil.getColumnIndexOrThrow(_cursor, "componentType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
          final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
          final int _cursorIndexOfHeightSize = CursorUtil.getColumnIndexOrThrow(_cursor, "heightSize");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAlignContent = CursorUtil.getColumnIndexOrThrow(_cursor, "alignContent");
          final int _cursorIndexOfSearchQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "searchQuery");
          final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
          final HomeBanner _result;
          // Only the first matching row is mapped; further rows with the same id are ignored, and
          // no match gives a null result.
          if(_cursor.moveToFirst()) {
            _result = new HomeBanner();
            final int _tmpHomeBannerId;
            _tmpHomeBannerId = _cursor.getInt(_cursorIndexOfHomeBannerId);
            _result.setHomeBannerId(_tmpHomeBannerId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpStoreKeyName;
            if (_cursor.isNull(_cursorIndexOfStoreKeyName)) {
              _tmpStoreKeyName = null;
            } else {
              _tmpStoreKeyName = _cursor.getString(_cursorIndexOfStoreKeyName);
            }
            _result.setStoreKeyName(_tmpStoreKeyName);
            final String _tmpComponentType;
            if (_cursor.isNull(_cursorIndexOfComponentType)) {
              _tmpComponentType = null;
            } else {
              _tmpComponentType = _cursor.getString(_cursorIndexOfComponentType);
            }
            _result.setComponentType(_tmpComponentType);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _result.setStatus(_tmpStatus);
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            _result.setOrder(_tmpOrder);
            final String _tmpHeading;
            if (_cursor.isNull(_cursorIndexOfHeading)) {
              _tmpHeading = null;
            } else {
              _tmpHeading = _cursor.getString(_cursorIndexOfHeading);
            }
            _result.setHeading(_tmpHeading);
            final String _tmpOrientation;
            if (_cursor.isNull(_cursorIndexOfOrientation)) {
              _tmpOrientation = null;
            } else {
              _tmpOrientation = _cursor.getString(_cursorIndexOfOrientation);
            }
            _result.setOrientation(_tmpOrientation);
            final String _tmpHeightSize;
            if (_cursor.isNull(_cursorIndexOfHeightSize)) {
              _tmpHeightSize = null;
            } else {
              _tmpHeightSize = _cursor.getString(_cursorIndexOfHeightSize);
            }
            _result.setHeightSize(_tmpHeightSize);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _result.setDescription(_tmpDescription);
            final String _tmpAlignContent;
            if (_cursor.isNull(_cursorIndexOfAlignContent)) {
              _tmpAlignContent = null;
            } else {
              _tmpAlignContent = _cursor.getString(_cursorIndexOfAlignContent);
            }
            _result.setAlignContent(_tmpAlignContent);
            final String _tmpSearchQuery;
            if (_cursor.isNull(_cursorIndexOfSearchQuery)) {
              _tmpSearchQuery = null;
            } else {
              _tmpSearchQuery = _cursor.getString(_cursorIndexOfSearchQuery);
            }
            _result.setSearchQuery(_tmpSearchQuery);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfItems);
            }
            // Items go through the same converter as in the list read.
            _result.setItems(HomePageBannerItemTypeConverter.storedStringToVisits(_tmp_1));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Released in finally so an exception while mapping still closes the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is kept while the LiveData may rerun it and is returned to the pool only
        // on finalize.
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list, so this DAO declares no extra converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
