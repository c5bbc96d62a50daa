/*
 * Persists search history entries and their per-trip rows in the Room tables search_history and
 * trip_search_history, and reads them back as entries paired with their trips. Two insertion
 * adapters bind entity fields to INSERT OR REPLACE statements, using the converters for child ages
 * and trip dates, and a shared DELETE statement trims history to the newest ten rows by rowid.
 * observeHistory reads the history rows, gathers their ids into a LongSparseArray, fills that map
 * through fillTrips in one batched query, then builds the results, emitting again whenever either
 * table changes. Writes arrive through the superclass's protected hooks, and insertSearch wraps
 * the superclass's work in one transaction.
 */
package search.store;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.search.query.DateSelection;

import converter.DateConverter;
import converter.IntListConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import ru.zenvinex.mainflow.search.history.data_impl.entity.SearchHistoryEntity;
import ru.zenvinex.mainflow.search.history.data_impl.entity.TripSearchHistoryEntity;
import ru.zenvinex.mainflow.search.history.data_impl.entity.query.SearchHistoryWithTrips;

/**
 * Supplies the concrete storage behind SearchHistoryWriter's protected insert and clear hooks,
 * plus the public read and insert methods.
 */
public final class SearchHistoryDaoImpl2 extends SearchHistoryWriter {

    @NonNull
    private final RoomDatabase database;

    @NonNull
    private final EntityInsertionAdapter<SearchHistoryEntity> searchHistoryInsertAdapter;

    @NonNull
    private final EntityInsertionAdapter<TripSearchHistoryEntity> tripInsertAdapter;

    /**
     * Turns the childrenAges list into the single string column and back; the insert binding and
     * observeHistory share this one instance, so both sides use the same format.
     */
    @NonNull
    private final IntListConverter intListConverter = new IntListConverter();

    /**
     * Turns a trip's DateSelection into the text stored in the date column and back, used by the
     * trip binding and by fillTrips.
     */
    @NonNull
    private final DateConverter dateConverter = new DateConverter();

    /**
     * Compiled once in the constructor and reused by clearPending through acquire and release.
     */
    @NonNull
    private final SharedSQLiteStatement clearOldStatement;

    public SearchHistoryDaoImpl2(@NonNull final RoomDatabase database) {
        this.database = database;
        // Because of OR REPLACE, a row that conflicts with an existing one replaces it instead of
        // failing; insertSearchEntity uses this adapter to get back the inserted rowid.
        this.searchHistoryInsertAdapter = new EntityInsertionAdapter<SearchHistoryEntity>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `search_history` (`id`,`searchQueryHash`,`adultsCount`,`cabinClass`,`childrenAges`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SearchHistoryEntity entity) {
                // A null id is bound as SQL NULL rather than a number; bind indexes start at 1 and
                // follow the column order written in createQuery.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
                statement.bindString(2, entity.getSearchQueryHash());
                statement.bindLong(3, entity.getAdultsCount());
                statement.bindString(4, entity.getCabinClass());
                // The whole ages list goes into one text column, so the table holds no separate
                // row per child.
                statement.bindString(5, intListConverter.fromIntList(entity.getChildrenAges()));
            }
        };
        // Same OR REPLACE behaviour for trips: a trip row that conflicts with an existing one
        // overwrites it.
        this.tripInsertAdapter = new EntityInsertionAdapter<TripSearchHistoryEntity>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `trip_search_history` (`searchHistoryId`,`tripIndex`,`date`,`departureLocationCode`,`arrivalLocationCode`,`departureCodeEncoding`,`arrivalCodeEncoding`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TripSearchHistoryEntity entity) {
                // searchHistoryId links the trip to its parent history row; fillTrips later groups
                // trips by this value.
                statement.bindLong(1, entity.getSearchHistoryId());
                statement.bindLong(2, entity.getTripIndex());
                statement.bindString(3, dateConverter.fromDateSelection(entity.getDate()));
                statement.bindString(4, entity.getDepartureLocationCode());
                statement.bindString(5, entity.getArrivalLocationCode());
                statement.bindString(6, entity.getDepartureCodeEncoding());
                statement.bindString(7, entity.getArrivalCodeEncoding());
            }
        };
        this.clearOldStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                // The subquery keeps the ten highest rowids and everything else is deleted; with
                // rowids 1 to 12, rows 1 and 2 go, and with ten or fewer rows nothing is removed.
                return "\n        DELETE FROM search_history WHERE rowid NOT IN (\n            SELECT rowid FROM search_history ORDER BY rowid DESC LIMIT 10\n        )\n        ";
            }
        };
    }

    /**
     * No extra type converters are declared, so this returns an empty list.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Fills each list in the map, keyed by history id, with the trip rows whose searchHistoryId
     * matches. The caller must already have put an empty list under every key, and keys with no
     * trips keep that empty list.
     */
    private void fillTrips(@NonNull final LongSparseArray<ArrayList<TripSearchHistoryEntity>> map) {
        if (map.isEmpty()) {
            return;
        }
        // Too many keys for one statement: fetch the relation in chunks
        if (map.size() > 999) {
            // A threshold of 999 keeps the IN list within SQLite's classic limit on bound
            // parameters; each smaller batch comes back through fillTripsUnit, which re-enters
            // this method with a map small enough for one statement.
            RelationUtil.recursiveFetchLongSparseArray(map, true, this::fillTripsUnit);
            return;
        }
        final StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("SELECT `searchHistoryId`,`tripIndex`,`date`,`departureLocationCode`,`arrivalLocationCode`,`departureCodeEncoding`,`arrivalCodeEncoding` FROM `trip_search_history` WHERE `searchHistoryId` IN (");
        final int _inputSize = map.size();
        // One placeholder per key, so three keys give IN (?,?,?).
        StringUtil.appendPlaceholders(stringBuilder, _inputSize);
        stringBuilder.append(")");
        final String _sql = stringBuilder.toString();
        // The argument count equals the number of keys, and the loop below binds each key in map
        // order starting at index 1.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
        int _argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            final long _item = map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // The key column is found by name; if it is missing, no row can be matched to a
            // parent, so the method returns and every list stays empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "searchHistoryId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // These fixed indexes match the column order of the SELECT built above.
            final int _cursorIndexOfSearchHistoryId = 0;
            final int _cursorIndexOfTripIndex = 1;
            final int _cursorIndexOfDate = 2;
            final int _cursorIndexOfDepartureLocationCode = 3;
            final int _cursorIndexOfArrivalLocationCode = 4;
            final int _cursorIndexOfDepartureCodeEncoding = 5;
            final int _cursorIndexOfArrivalCodeEncoding = 6;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Rows whose key is not in the map are skipped rather than creating new entries.
                final ArrayList<TripSearchHistoryEntity> _tmpRelation = map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final TripSearchHistoryEntity _item_1;
                    final long _tmpSearchHistoryId;
                    _tmpSearchHistoryId = _cursor.getLong(_cursorIndexOfSearchHistoryId);
                    final int _tmpTripIndex;
                    _tmpTripIndex = _cursor.getInt(_cursorIndexOfTripIndex);
                    final DateSelection _tmpDate;
                    final String _tmp;
                    _tmp = _cursor.getString(_cursorIndexOfDate);
                    _tmpDate = dateConverter.toDateSelection(_tmp);
                    final String _tmpDepartureLocationCode;
                    _tmpDepartureLocationCode = _cursor.getString(_cursorIndexOfDepartureLocationCode);
                    final String _tmpArrivalLocationCode;
                    _tmpArrivalLocationCode = _cursor.getString(_cursorIndexOfArrivalLocationCode);
                    final String _tmpDepartureCodeEncoding;
                    _tmpDepartureCodeEncoding = _cursor.getString(_cursorIndexOfDepartureCodeEncoding);
                    final String _tmpArrivalCodeEncoding;
                    _tmpArrivalCodeEncoding = _cursor.getString(_cursorIndexOfArrivalCodeEncoding);
                    _item_1 = new TripSearchHistoryEntity(_tmpSearchHistoryId,_tmpTripIndex,_tmpDate,_tmpDepartureLocationCode,_tmpArrivalLocationCode,_tmpDepartureCodeEncoding,_tmpArrivalCodeEncoding);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            // The finally block closes the cursor on the early return above as well as after the
            // loop.
            _cursor.close();
        }
    }

    /**
     * Adapts fillTrips to a function returning Unit, the callback shape RelationUtil's batching
     * helper takes.
     */
    private Unit fillTripsUnit(LongSparseArray<ArrayList<TripSearchHistoryEntity>> map) {
        fillTrips(map);
        return Unit.INSTANCE;
    }

    /**
     * Runs the ten-row trim in its own transaction; the shared statement is released in the outer
     * finally even if the delete throws.
     */
    @Override
    protected void clearPending() {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.clearOldStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                // The count of deleted rows returned here is not used.
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.clearOldStatement.release(_stmt);
        }
    }

    @Override
    public Observable<List<SearchHistoryWithTrips>> observeHistory() {
        // Newest entries come first, since higher rowids were inserted later.
        final String _sql = "SELECT * FROM search_history ORDER BY rowid DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Listing both tables makes a change to trips as well as to history entries trigger a
        // fresh emission; true marks the query as running in a transaction, matching the
        // beginTransaction inside call.
        return RxRoom.createObservable(database, true, new String[] {"trip_search_history", "search_history"}, new Callable<List<SearchHistoryWithTrips>>() {

            // The same query object serves every emission, so it is released only when the
            // callable is garbage collected.
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            @NonNull
            public List<SearchHistoryWithTrips> call() throws Exception {
                // The transaction lets the history rows and the trip rows be read from the same
                // state of the database.
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfSearchQueryHash = CursorUtil.getColumnIndexOrThrow(_cursor, "searchQueryHash");
                        final int _cursorIndexOfAdultsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "adultsCount");
                        final int _cursorIndexOfCabinClass = CursorUtil.getColumnIndexOrThrow(_cursor, "cabinClass");
                        final int _cursorIndexOfChildrenAges = CursorUtil.getColumnIndexOrThrow(_cursor, "childrenAges");
                        // First pass: collect every non-null history id as a key with an empty
                        // list, so fillTrips can fetch all trips in one batched query instead of
                        // one query per entry.
                        final LongSparseArray<ArrayList<TripSearchHistoryEntity>> _collectionTrip = new LongSparseArray<ArrayList<TripSearchHistoryEntity>>();
                        while (_cursor.moveToNext()) {
                            final Long _tmpKey;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpKey = null;
                            } else {
                                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            }
                            if (_tmpKey != null) {
                                if (!_collectionTrip.containsKey(_tmpKey)) {
                                    _collectionTrip.put(_tmpKey, new ArrayList<TripSearchHistoryEntity>());
                                }
                            }
                        }
                        // Rewinds to before the first row so the second pass reads every history
                        // row again.
                        _cursor.moveToPosition(-1);
                        fillTrips(_collectionTrip);
                        final List<SearchHistoryWithTrips> _result = new ArrayList<SearchHistoryWithTrips>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final SearchHistoryEntity _item_1;
                            final Integer _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                            }
                            final String _tmpSearchQueryHash;
                            _tmpSearchQueryHash = _cursor.getString(_cursorIndexOfSearchQueryHash);
                            final int _tmpAdultsCount;
                            _tmpAdultsCount = _cursor.getInt(_cursorIndexOfAdultsCount);
                            final String _tmpCabinClass;
                            _tmpCabinClass = _cursor.getString(_cursorIndexOfCabinClass);
                            final List<Integer> _tmpChildrenAges;
                            final String _tmp;
                            _tmp = _cursor.getString(_cursorIndexOfChildrenAges);
                            _tmpChildrenAges = intListConverter.toIntList(_tmp);
                            _item_1 = new SearchHistoryEntity(_tmpId,_tmpSearchQueryHash,_tmpAdultsCount,_tmpCabinClass,_tmpChildrenAges);
                            final ArrayList<TripSearchHistoryEntity> _tmpTripsCollection;
                            final Long _tmpKey_1;
                            // The id is read again for the lookup; an entry with a null id never
                            // got a map key, so it is paired with a fresh empty list.
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpKey_1 = null;
                            } else {
                                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                            }
                            if (_tmpKey_1 != null) {
                                // Every non-null id got a list in the first pass, so this lookup
                                // finds the list fillTrips filled.
                                _tmpTripsCollection = _collectionTrip.get(_tmpKey_1);
                            } else {
                                _tmpTripsCollection = new ArrayList<TripSearchHistoryEntity>();
                            }
                            final SearchHistoryWithTrips _item = new SearchHistoryWithTrips(_item_1,_tmpTripsCollection);
                            _result.add(_item);
                        }
                        // Success is marked only after all results are built; an exception before
                        // this ends the transaction without committing.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    /**
     * Nothing runs until the Single is subscribed; it then inserts inside a transaction and emits
     * the rowid returned by insertAndReturnId.
     */
    @Override
    protected Single<Long> insertSearchEntity(final SearchHistoryEntity entity) {
        return Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    final Long _result = searchHistoryInsertAdapter.insertAndReturnId(entity);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        });

    }

    /**
     * Also lazy: the trip is inserted on subscription, and the Completable finishes once the
     * transaction has been ended successfully.
     */
    @Override
    protected Completable insertTrip(final TripSearchHistoryEntity entity) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.beginTransaction();
                try {
                    tripInsertAdapter.insert(entity);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });

    }

    /**
     * Runs synchronously on the calling thread; if the superclass's work throws, the transaction
     * ends without being marked successful, so none of its writes are committed.
     */
    @Override
    public void insertSearch(@NonNull final SearchHistoryEntity searchEntity,
                                   @NonNull final List<TripSearchHistoryEntity> tripEntities) {
        this.database.beginTransaction();
        try {
            super.insertSearch(searchEntity, tripEntities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
