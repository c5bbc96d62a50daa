/*
 * Reads, inserts and deletes rows of the zenvinex_analytics table through Room, exposing each
 * operation as an RxJava type. The constructor prepares the SQL adapters once. getEvents returns
 * an Observable that reruns its query whenever Room reports a change to the table, while
 * insertEvents and deleteEvent return Completables whose transactional work runs only when
 * subscribed. Because deletion binds only the timestamp, deleting an entity removes whatever row
 * has that timestamp, whatever its other columns hold.
 */
package analytics;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.rxjava3.RxRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Observable;

import ru.zenvinex.analytics.kb.ZenvinexAnalyticsEntity;
import io.reactivex.rxjava3.core.Completable;

/**
 * Database access for the zenvinex_analytics table. Deletes and updates find their row by
 * timestamp alone.
 */
@SuppressWarnings("unchecked")
public final class AnalyticsDao implements EventStore {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ZenvinexAnalyticsEntity> __insertionAdapterOfZenvinexAnalyticsEntity_1;

  private final EntityDeletionOrUpdateAdapter<ZenvinexAnalyticsEntity> __deletionAdapterOfZenvinexAnalyticsEntity;

  private final EntityDeletionOrUpdateAdapter<ZenvinexAnalyticsEntity> __updateAdapterOfZenvinexAnalyticsEntity;

  public AnalyticsDao(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfZenvinexAnalyticsEntity_1 = new EntityInsertionAdapter<ZenvinexAnalyticsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception instead of
        // replacing or skipping the row; bind below fills the four placeholders in column order.
        return "INSERT OR ABORT INTO `zenvinex_analytics` (`timestamp`,`dateTime`,`seq`,`data`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
                       @NonNull final ZenvinexAnalyticsEntity entity) {
        // Placeholder indexes are 1-based and must match the column list in createQuery:
        // timestamp, dateTime, seq, data.
        statement.bindLong(1, entity.getTimestamp());
        statement.bindString(2, entity.getDateTime());
        statement.bindLong(3, entity.getSeq());
        statement.bindString(4, entity.getData());
      }
    };
    this.__deletionAdapterOfZenvinexAnalyticsEntity = new EntityDeletionOrUpdateAdapter<ZenvinexAnalyticsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `zenvinex_analytics` WHERE `timestamp` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
                       @NonNull final ZenvinexAnalyticsEntity entity) {
        statement.bindLong(1, entity.getTimestamp());
      }
    };
    this.__updateAdapterOfZenvinexAnalyticsEntity =
        new EntityDeletionOrUpdateAdapter<ZenvinexAnalyticsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `zenvinex_analytics` SET `timestamp` = ?,`dateTime` = ?,`seq` = ?,`data` = ? WHERE `timestamp` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
                       @NonNull final ZenvinexAnalyticsEntity entity) {
        statement.bindLong(1, entity.getTimestamp());
        statement.bindString(2, entity.getDateTime());
        statement.bindLong(3, entity.getSeq());
        statement.bindString(4, entity.getData());
        statement.bindLong(5, entity.getTimestamp());
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps straight to a long, int or String.
    return Collections.emptyList();
  }

  @Override
  public Observable<List<ZenvinexAnalyticsEntity>> getEvents() {
    // The query takes no arguments, hence the 0. It returns at most 50 rows in ascending seq
    // order, so with 120 stored rows numbered 1 to 120 the first emission holds seq 1 to 50, and
    // once those are deleted the next emission starts at 51.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM zenvinex_analytics ORDER BY seq LIMIT 50", 0);
    // false means the query is not run inside a transaction; the table-name array tells Room which
    // table's invalidations trigger a fresh call of the callable below.
    return RxRoom.createObservable(__db, false,
        new String[]{"zenvinex_analytics"},new Callable<List<ZenvinexAnalyticsEntity>>() {
      @Override
      @NonNull
      public List<ZenvinexAnalyticsEntity> call() throws Exception {
        // The same prepared statement is reused on every rerun, which is why it is released only
        // in finalize and not after the first read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, before the loop; a missing column throws
          // IllegalArgumentException.
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          // Presized to the cursor's row count; an empty table yields an empty list, not null.
          final List<ZenvinexAnalyticsEntity> _result =
              new ArrayList<ZenvinexAnalyticsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ZenvinexAnalyticsEntity _item;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpDateTime;
            _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
            final int _tmpSeq;
            _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            _item = new ZenvinexAnalyticsEntity(_tmpTimestamp,_tmpDateTime,_tmpSeq,_tmpData);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to Room's pool only once the callable is garbage collected, since
        // the Observable may rerun the callable until then.
        _statement.release();
      }
    });
  }

  @Override
  public Completable insertEvents(final ZenvinexAnalyticsEntity... routeInfoEntities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // One transaction covers the whole varargs batch, so the inserts are all-or-nothing: if
        // any row aborts, setTransactionSuccessful is skipped, endTransaction rolls back the rows
        // already written, and the Completable signals the error. Calling with no entities commits
        // an empty transaction.
        __db.beginTransaction();
        try {
          __insertionAdapterOfZenvinexAnalyticsEntity_1.insert(routeInfoEntities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteEvent(final ZenvinexAnalyticsEntity key) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // A key whose timestamp matches no row deletes nothing and the Completable still
          // completes normally.
          __deletionAdapterOfZenvinexAnalyticsEntity.handle(key);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }
}
