/*
 * Stores and reads MyImageBean rows in the TablePic table of a Room database. The constructor
 * builds one insertion adapter bound to the database. insert runs that adapter inside a
 * transaction. getAllImage selects every row and maps each cursor row back into a MyImageBean.
 * Both methods first assert that the caller is not inside a suspending transaction.
 */
package com.norsalix.colorfull.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PicBeanDao_Impl implements PicBeanDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MyImageBean> __insertionAdapterOfMyImageBean;

  public PicBeanDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyImageBean = new EntityInsertionAdapter<MyImageBean>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next autoincrement key;
        // any other id is inserted as given, and a clash with an existing id aborts the statement.
        return "INSERT OR ABORT INTO `TablePic` (`id`,`pic`) VALUES (nullif(?, 0),?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final MyImageBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getPic());
      }
    };
  }

  @Override
  public void insert(final MyImageBean myImageBean) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert does not throw, so endTransaction in
    // finally commits on success and rolls back otherwise.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyImageBean.insert(myImageBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MyImageBean> getAllImage() {
    final String _sql = "select * from TablePic";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name and reused for every row; a missing column
      // throws instead of yielding -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
      // Presized to the row count; an empty table gives an empty list, not null.
      final List<MyImageBean> _result = new ArrayList<MyImageBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyImageBean _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPic;
        _tmpPic = _cursor.getString(_cursorIndexOfPic);
        _item = new MyImageBean(_tmpId,_tmpPic);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Both columns map directly to long and String, so no converters are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
