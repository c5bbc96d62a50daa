package analytics;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.f_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import k7.i_2;
import k7.j_2;
import k7.r_2;
import k7.u_2;

import m7.a_2;
import m7.b_2;

import o7.k_2;

import qg.o_2;

import ru.zenvinex.analytics.kb.ZenvinexAnalyticsEntity;

/**
 * Database access for the zenvinex_analytics table. Deletes and updates find their row by
 * timestamp alone.
 */
@SuppressWarnings("unchecked")
public final class AnalyticsDao implements EventStore {
  private final r_2 __db;

  private final j_2<ZenvinexAnalyticsEntity> __insertionAdapterOfZenvinexAnalyticsEntity_1;

  private final i_2<ZenvinexAnalyticsEntity> __deletionAdapterOfZenvinexAnalyticsEntity;

  private final i_2<ZenvinexAnalyticsEntity> __updateAdapterOfZenvinexAnalyticsEntity;

  public AnalyticsDao(@NonNull final r_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfZenvinexAnalyticsEntity_1 = new j_2<ZenvinexAnalyticsEntity>(__db) {
      @Override
      @NonNull
      protected String e() {
        // With OR ABORT, a constraint conflict such as a duplicate key fails the statement. The
        // existing row is neither replaced nor silently skipped.
        return "INSERT OR ABORT INTO `zenvinex_analytics` (`timestamp`,`dateTime`,`seq`,`data`) VALUES (?,?,?,?)";
      }

      @Override
      protected void i(@NonNull final k_2 statement,
                       @NonNull final ZenvinexAnalyticsEntity entity) {
        // Bind positions start at 1 and follow the column list above: timestamp, dateTime, seq,
        // data.
        statement.K1(1, entity.getTimestamp());
        statement.m1(2, entity.getDateTime());
        statement.K1(3, entity.getSeq());
        statement.m1(4, entity.getData());
      }
    };
    this.__deletionAdapterOfZenvinexAnalyticsEntity = new i_2<ZenvinexAnalyticsEntity>(__db) {
      @Override
      @NonNull
      protected String e() {
        return "DELETE FROM `zenvinex_analytics` WHERE `timestamp` = ?";
      }

      @Override
      protected void i(@NonNull final k_2 statement,
                       @NonNull final ZenvinexAnalyticsEntity entity) {
        statement.K1(1, entity.getTimestamp());
      }
    };
    this.__updateAdapterOfZenvinexAnalyticsEntity =
        new i_2<ZenvinexAnalyticsEntity>(__db) {
      @Override
      @NonNull
      protected String e() {
        // The timestamp is bound twice, once in SET and once in WHERE, so the updated row is the
        // one whose timestamp equals the entity's.
        return "UPDATE OR ABORT `zenvinex_analytics` SET `timestamp` = ?,`dateTime` = ?,`seq` = ?,`data` = ? WHERE `timestamp` = ?";
      }

      @Override
      protected void i(@NonNull final k_2 statement,
                       @NonNull final ZenvinexAnalyticsEntity entity) {
        statement.K1(1, entity.getTimestamp());
        statement.m1(2, entity.getDateTime());
        statement.K1(3, entity.getSeq());
        statement.m1(4, entity.getData());
        // Position 5 feeds the WHERE clause. SET and WHERE get the same value, so an update never
        // changes a row's timestamp.
        statement.K1(5, entity.getTimestamp());
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps to a long, an int or a String.
    return Collections.emptyList();
  }

  @Override
  public o_2<List<ZenvinexAnalyticsEntity>> getEvents() {
    // At most 50 rows come back, lowest seq first. A larger backlog takes repeated reads.
    final u_2 _statement = u_2.c("SELECT * FROM zenvinex_analytics ORDER BY seq LIMIT 50", 0);
    return f_2.a(__db, false,
        new String[]{"zenvinex_analytics"},new Callable<List<ZenvinexAnalyticsEntity>>() {
      @Override
      @NonNull
      public List<ZenvinexAnalyticsEntity> call() throws Exception {
        final Cursor _cursor = b_2.c(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per query, before the row loop, not once
          // per row.
          final int _cursorIndexOfTimestamp = a_2.d(_cursor, "timestamp");
          final int _cursorIndexOfDateTime = a_2.d(_cursor, "dateTime");
          final int _cursorIndexOfSeq = a_2.d(_cursor, "seq");
          final int _cursorIndexOfData = a_2.d(_cursor, "data");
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
          // The cursor is closed in finally, so a failure while reading a row does not leave it
          // open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public qg.b_2 insertEvents(final ZenvinexAnalyticsEntity... routeInfoEntities) {
    return qg.b_2.y(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The finally call runs whether the write succeeds or throws. The call after the write is
        // reached only when the write succeeds.
        __db.e();
        try {
          __insertionAdapterOfZenvinexAnalyticsEntity_1.k(routeInfoEntities);
          __db.C();
          return null;
        } finally {
          __db.i();
        }
      }
    });
  }

  @Override
  public qg.b_2 deleteEvent(final ZenvinexAnalyticsEntity key) {
    return qg.b_2.y(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.e();
        try {
          // Only the key's timestamp is matched. Its other fields play no part in choosing the
          // row.
          __deletionAdapterOfZenvinexAnalyticsEntity.j(key);
          __db.C();
          return null;
        } finally {
          __db.i();
        }
      }
    });
  }
}
