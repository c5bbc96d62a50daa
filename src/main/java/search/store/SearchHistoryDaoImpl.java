/*
 * Stores recent hotel searches in a Room table and exposes them as an RxJava stream. The
 * constructor prepares three statements once: an insert-or-replace, a delete that matches all six
 * search fields, and a clear of the whole table. addItem, removeItem and clearHistory each run in
 * their own transaction and block the calling thread. observeHistory re-runs its SELECT whenever
 * Room reports a change to the table, so writes made through this DAO reach subscribers without
 * any further call.
 */
package search.store;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Observable;

import ru.zenvinex.mainflow.search.history.data_impl.entity.HotelsSearchHistoryEntity;

/**
 * DAO of the recent hotel searches (table hotels_search_history), in the form of the other
 * generated DAOs of SearchHistoryDatabase_Impl.
 */
public final class SearchHistoryDaoImpl implements HotelsSearchHistory {

    @NonNull
    private final RoomDatabase database;

    @NonNull
    private final EntityInsertionAdapter<HotelsSearchHistoryEntity> insertAdapter;

    @NonNull
    private final EntityDeletionOrUpdateAdapter<HotelsSearchHistoryEntity> deleteAdapter;

    @NonNull
    private final SharedSQLiteStatement clearStatement;

    /**
     * All three statements are bound to the passed database, which must hold
     * hotels_search_history, because every query names that table.
     */
    public SearchHistoryDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<HotelsSearchHistoryEntity>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                // With INSERT OR REPLACE, an entity whose id matches a stored row overwrites that
                // row instead of failing with a conflict.
                return "INSERT OR REPLACE INTO `hotels_search_history` (`id`,`cityCode`,`dateCheckIn`,`dateCheckOut`,`adultsCount`,`childrenCount`,`roomsCount`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final HotelsSearchHistoryEntity entity) {
                // id is a nullable Long, so an entity that has not been stored yet is bound as
                // NULL rather than unboxed, which would throw.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
                // Placeholder positions follow the column list in createQuery: 1 is id, 2 is
                // cityCode, and so on through 7, roomsCount. Reordering one side without the other
                // writes values into the wrong columns.
                statement.bindString(2, entity.getCityCode());
                statement.bindString(3, entity.getDateCheckIn());
                statement.bindString(4, entity.getDateCheckOut());
                statement.bindLong(5, entity.getAdultsCount());
                statement.bindLong(6, entity.getChildrenCount());
                statement.bindLong(7, entity.getRoomsCount());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<HotelsSearchHistoryEntity>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                // Rows are matched by content, not by id. Removing an entity deletes every row
                // with the same city, dates and three counts, including copies stored under other
                // ids, and the item's own id is ignored.
                return "DELETE FROM `hotels_search_history` WHERE `cityCode` = ? AND `dateCheckIn` = ? AND `dateCheckOut` = ? AND `adultsCount` = ? AND `childrenCount` = ? AND `roomsCount` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final HotelsSearchHistoryEntity entity) {
                // Binding starts at position 1 with cityCode because id is not in the WHERE
                // clause. The six positions must stay aligned with the six placeholders.
                statement.bindString(1, entity.getCityCode());
                statement.bindString(2, entity.getDateCheckIn());
                statement.bindString(3, entity.getDateCheckOut());
                statement.bindLong(4, entity.getAdultsCount());
                statement.bindLong(5, entity.getChildrenCount());
                statement.bindLong(6, entity.getRoomsCount());
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM `hotels_search_history`";
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are registered, so every column is read and written as a plain string
        // or integer.
        return Collections.emptyList();
    }

    @Override
    public Observable<List<HotelsSearchHistoryEntity>> observeHistory() {
        // Rows come back in ascending id order, so whenever ids grow with each insert, the oldest
        // stored search comes first.
        final String _sql = "SELECT * FROM `hotels_search_history` ORDER BY `id`";
        // The query takes no arguments, hence 0 bind slots. The same acquired statement is reused
        // each time the observable re-runs and is released only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means the read is not wrapped in a transaction. The table-name array is what Room
        // watches, so any write to hotels_search_history triggers a fresh call().
        return RxRoom.createObservable(database, false, new String[] {"hotels_search_history"}, new Callable<List<HotelsSearchHistoryEntity>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            @NonNull
            public List<HotelsSearchHistoryEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
                    final int _cursorIndexOfDateCheckIn = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCheckIn");
                    final int _cursorIndexOfDateCheckOut = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCheckOut");
                    final int _cursorIndexOfAdultsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "adultsCount");
                    final int _cursorIndexOfChildrenCount = CursorUtil.getColumnIndexOrThrow(_cursor, "childrenCount");
                    final int _cursorIndexOfRoomsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "roomsCount");
                    // Capacity is preset from the row count. An empty table yields an empty list,
                    // never null.
                    final List<HotelsSearchHistoryEntity> _result = new ArrayList<HotelsSearchHistoryEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // id is checked for NULL before it is read, because getLong cannot
                        // represent a missing value and a stored row without an id would otherwise
                        // get a number.
                        final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
                        // Constructor arguments mirror the column order: id, city code, check-in,
                        // check-out, adults, children, rooms.
                        _result.add(new HotelsSearchHistoryEntity(_tmpId,
                                _cursor.getString(_cursorIndexOfCityCode),
                                _cursor.getString(_cursorIndexOfDateCheckIn),
                                _cursor.getString(_cursorIndexOfDateCheckOut),
                                _cursor.getInt(_cursorIndexOfAdultsCount),
                                _cursor.getInt(_cursorIndexOfChildrenCount),
                                _cursor.getInt(_cursorIndexOfRoomsCount)));
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when a column lookup throws, for example when the
                    // table lacks one of the seven columns.
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public void clearHistory() {
        // Throws if this thread is inside a suspending transaction. The method itself blocks until
        // the delete commits.
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in the outer
        // finally, so it returns to its pool even if begin or execute throws.
        final SupportSQLiteStatement _stmt = this.clearStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                // Deletes every row whatever its content. Because setTransactionSuccessful follows
                // the delete, a delete that throws leaves endTransaction to roll back.
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.clearStatement.release(_stmt);
        }
    }

    @Override
    public void removeItem(final HotelsSearchHistoryEntity item) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle binds the item's six fields and runs the DELETE. When no row matches, nothing
            // is removed and no error is raised.
            this.deleteAdapter.handle(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void addItem(final HotelsSearchHistoryEntity item) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // A write that throws before setTransactionSuccessful is rolled back by
            // endTransaction, so a failed insert leaves the table unchanged.
            this.insertAdapter.insert(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
