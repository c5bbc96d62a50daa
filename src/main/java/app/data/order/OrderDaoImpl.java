/*
 * Reads and writes the orders table and attaches each order's rows from the trips table. Writes go
 * through an insertion adapter and three shared statements, and each write runs inside its own
 * transaction. Reads bind their argument once to a RoomSQLiteQuery, run the query when subscribed
 * and release the query when the callable is finalized. The order lookups make two passes over one
 * cursor: the first pass collects order ids as map keys, fetchTrips fills that map's lists from
 * trips, and the second pass builds each OrderEntity and pairs it with its list. Each Part of an
 * order is stored as three flat columns, first_* or back_*.
 */
package app.data.order;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;

import app.order3.FlightCodeConverter;
import app.order3.OrderWithTrips;

import app.avia.model.FlightKey;

import converter.ListConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlin.Unit;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import place.AirlineCode;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import ru.zenvinex.api.booking.model.Part;
import ru.zenvinex.data.room.entity.OrderEntity;
import ru.zenvinex.data.room.entity.TripEntity;

/**
 * The only state is the database handle, the adapters and statements built once in the
 * constructor, and two converters; every call reuses them.
 */
public final class OrderDaoImpl implements OrderDao {
    /**
     * Every query, transaction, adapter and shared statement in this class runs against this one
     * handle.
     */
    private final RoomDatabase database;

    /**
     * Writes whole OrderEntity rows and is used by insertAll; the SQL and the bind indexes are
     * fixed together in the constructor.
     */
    private final EntityInsertionAdapter<OrderEntity> insertionAdapter;

    /**
     * Deletes one row by matching on id alone, so every other field of the entity passed in is
     * ignored.
     */
    private final EntityDeletionOrUpdateAdapter<OrderEntity> deletionAdapter;

    /**
     * Reusable UPDATE of status and issued_at for updateStatus; each use pairs acquire with
     * release so the compiled statement can be handed out again.
     */
    private final SharedSQLiteStatement updateStatusStatement;

    /**
     * Reusable UPDATE of status, issued_at and json_booking for updateBooking, under the same
     * acquire and release pairing.
     */
    private final SharedSQLiteStatement updateBookingStatement;

    /**
     * Reusable DELETE with no WHERE clause, used by clear.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Used by fetchTrips to turn a stored list column of a trip back into a List of strings before
     * any further parsing.
     */
    private final ListConverter listConverter = new ListConverter();

    /**
     * Used by fetchTrips to parse the split strings into FlightKey and AirlineCode lists.
     */
    private final FlightCodeConverter tripConverter = new FlightCodeConverter();

    /**
     * Builds the adapters and statements and runs no SQL itself; the callables and methods below
     * do all of the database work.
     */
    public OrderDaoImpl(@NonNull final RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<OrderEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // The column list fixes the placeholder index used in bind. There are 23 columns
                // and 23 question marks, so a new column must be added here and every later index
                // in bind must shift with it. OR REPLACE makes a row that clashes with a unique
                // key replace the old row instead of failing the insert.
                return "INSERT OR REPLACE INTO `orders` (`id`,`order_number`,`category`,`json_booking`,`status`,`date_creation_in_millis`,`departure_city_name`,`arrival_city_name`,`issued_at`,`booked_until`,`is_no_reserving`,`amount`,`plating_carrier`,`number_of_passengers`,`is_smart_split`,`is_charter`,`has_schedule_changes`,`first_departure`,`first_arrival`,`first_date`,`back_departure`,`back_arrival`,`back_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                                @NonNull final OrderEntity entity) {
                // id, order_number, category, status and both city names are bound without a null
                // check, so these getters are expected to return non-null strings.
                statement.bindString(1, entity.getId());
                statement.bindString(2, entity.getOrderNumber());
                statement.bindString(3, entity.getCategory());
                // Nullable text columns are bound as SQL NULL, and the readers check isNull first,
                // so a null field reads back as null.
                if (entity.getJsonBooking() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getJsonBooking());
                }
                statement.bindString(5, entity.getStatus());
                statement.bindLong(6, entity.getDateCreationInMillis());
                statement.bindString(7, entity.getDepartureCityName());
                statement.bindString(8, entity.getArrivalCityName());
                if (entity.getIssuedAt() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getIssuedAt());
                }
                if (entity.getBookedUntil() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getBookedUntil());
                }
                // Booleans are stored as 1 for true and 0 for false. The readers treat any nonzero
                // value as true.
                final int _tmp = entity.isNoReserving() ? 1 : 0;
                statement.bindLong(11, _tmp);
                // amount and, two lines down, number_of_passengers are bound as integers with no
                // null handling, because the getters return primitives.
                statement.bindLong(12, entity.getAmount());
                if (entity.getPlatingCarrier() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getPlatingCarrier());
                }
                statement.bindLong(14, entity.getNumberOfPassengers());
                final int _tmp_1 = entity.isSmartSplit() ? 1 : 0;
                statement.bindLong(15, _tmp_1);
                final int _tmp_2 = entity.isCharter() ? 1 : 0;
                statement.bindLong(16, _tmp_2);
                final int _tmp_3 = entity.getHasScheduleChanges() ? 1 : 0;
                statement.bindLong(17, _tmp_3);
                // An absent first Part is written as three NULL columns. The readers build a Part
                // only when at least one of first_departure, first_arrival and first_date is
                // non-null, so a null Part reads back as null.
                final Part _tmpFirstPart = entity.getFirstPart();
                if (_tmpFirstPart != null) {
                    statement.bindString(18, _tmpFirstPart.getDeparture());
                    statement.bindString(19, _tmpFirstPart.getArrival());
                    statement.bindString(20, _tmpFirstPart.getDate());
                } else {
                    statement.bindNull(18);
                    statement.bindNull(19);
                    statement.bindNull(20);
                }
                // The back Part is flattened the same way into the last three placeholders, 21 to
                // 23.
                final Part _tmpBackPart = entity.getBackPart();
                if (_tmpBackPart != null) {
                    statement.bindString(21, _tmpBackPart.getDeparture());
                    statement.bindString(22, _tmpBackPart.getArrival());
                    statement.bindString(23, _tmpBackPart.getDate());
                } else {
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<OrderEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Only the id is bound, so any entity that carries the right id removes the stored
                // row.
                return "DELETE FROM `orders` WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                                @NonNull final OrderEntity entity) {
                statement.bindString(1, entity.getId());
            }
        };
        updateStatusStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The parameter order is status, issued_at, id, and updateStatus binds indexes 1
                // to 3 in that order.
                final String _query = "\n" +
                        "        UPDATE orders \n" +
                        "        SET status = ?, issued_at = ? \n" +
                        "        WHERE id = ?\n" +
                        "    ";
                return _query;
            }
        };
        updateBookingStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Four parameters: status, issued_at and json_booking, then id last at index 4.
                final String _query = "\n" +
                        "        UPDATE orders\n" +
                        "        SET status = ?, issued_at = ?, json_booking = ?\n" +
                        "        WHERE id = ?\n" +
                        "    ";
                return _query;
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // No parameters and no WHERE clause, so every row in orders is removed.
                final String _query = "DELETE FROM orders";
                return _query;
            }
        };
    }

    @Override
    public Single<Boolean> existsWithBooking(String id) {
        // EXISTS yields exactly one row holding 1 or 0, so the cursor below always has a first row
        // to read.
        final String _sql = "\n" +
                "        SELECT EXISTS(\n" +
                "            SELECT json_booking \n" +
                "            FROM orders\n" +
                "            WHERE ((id = (?)) AND (json_booking IS NOT NULL))\n" +
                "        )\n" +
                "    ";
        // Bound here once. The statement is then reused each time the Single is subscribed and
        // released only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, id);
        return RxRoom.createSingle(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Boolean _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        if (_tmp == null) {
                            _result = null;
                        } else {
                            // 1 maps to true and 0 maps to false. A NULL first column gives null,
                            // which the next step turns into an error.
                            _result = _tmp != 0;
                        }
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        // A Single cannot emit null, so a missing or NULL result reaches the
                        // subscriber as an EmptyResultSetException error.
                        throw new EmptyResultSetException("Query returned empty result set: "
                                + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor is freed even when the exception above is
                    // thrown.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released here, when the callable is garbage collected, and not after one call,
                // because later subscriptions still run the same bound statement.
                _statement.release();
            }
        });
    }

    @Override
    public Single<String> findCategoryById(String id) {
        final String _sql = "\n" +
                "        SELECT category\n" +
                "        FROM orders\n" +
                "        WHERE id = (?)\n" +
                "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, id);
        return RxRoom.createSingle(new Callable<String>() {
            @Override
            public String call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final String _result;
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getString(0);
                        }
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: "
                                + _statement.getSql());
                    }
                    return _result;
                } finally {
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
    public Observable<List<OrderWithTrips>> findByCategory(String category) {
        final String _sql = "\n" +
                "        SELECT * \n" +
                "        FROM orders \n" +
                "        WHERE category = (?)\n" +
                "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, category);
        // The named tables decide which changes re-run the callable; a write to trips alone also
        // triggers a new emission.
        return RxRoom.createObservable(database, true, new String[]{"trips", "orders"}, new
                Callable<List<OrderWithTrips>>() {
            @Override
            @NonNull
            public List<OrderWithTrips> call() throws Exception {
                // The order read, the trips read and the database.setTransactionSuccessful() call all sit inside this
                // try. database.endTransaction() in the finally runs even when a read or a conversion throws.
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        // Columns are found by name, so the column order of SELECT * does not
                        // matter. A missing column throws before any row is read.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
                        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                        final int _cursorIndexOfJsonBooking = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "json_booking");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfDateCreationInMillis = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "date_creation_in_millis");
                        final int _cursorIndexOfDepartureCityName = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "departure_city_name");
                        final int _cursorIndexOfArrivalCityName = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "arrival_city_name");
                        final int _cursorIndexOfIssuedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "issued_at");
                        final int _cursorIndexOfBookedUtil = CursorUtil.getColumnIndexOrThrow(_cursor, "booked_until");
                        final int _cursorIndexOfIsNoReserving = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "is_no_reserving");
                        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                        final int _cursorIndexOfPlatingCarrier = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "plating_carrier");
                        final int _cursorIndexOfNumberOfPassengers = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "number_of_passengers");
                        final int _cursorIndexOfIsSmartSplit = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "is_smart_split");
                        final int _cursorIndexOfIsCharter = CursorUtil.getColumnIndexOrThrow(_cursor, "is_charter");
                        final int _cursorIndexOfHasScheduleChanges = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "has_schedule_changes");
                        final int _cursorIndexOfFirstDeparture = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "first_departure");
                        final int _cursorIndexOfFirstArrival = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "first_arrival");
                        final int _cursorIndexOfFirstDate = CursorUtil.getColumnIndexOrThrow(_cursor, "first_date");
                        final int _cursorIndexOfBackDeparture = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "back_departure");
                        final int _cursorIndexOfBackArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "back_arrival");
                        final int _cursorIndexOfBackDate = CursorUtil.getColumnIndexOrThrow(_cursor, "back_date");
                        // Keys are order ids. Each key starts with an empty list that fetchTrips
                        // fills, so an order without trips maps to an empty list rather than to
                        // null.
                        final HashMap<String, ArrayList<TripEntity>> _collectionTrips
                                = new HashMap<String, ArrayList<TripEntity>>();
                        // The first pass only collects ids; a repeated id keeps the single list it
                        // already has.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                            if (!_collectionTrips.containsKey(_tmpKey)) {
                                _collectionTrips.put(_tmpKey, new ArrayList<TripEntity>());
                            }
                        }
                        // Rewinds to before the first row so the second moveToNext loop starts
                        // again at row zero.
                        _cursor.moveToPosition(-1);
                        // Runs the trips query inside the same open transaction, so the trips and
                        // the orders just read come from the same database state.
                        fetchTrips(_collectionTrips);
                        // Sized to the row count, since exactly one OrderWithTrips is added per
                        // orders row.
                        final List<OrderWithTrips> _result = new ArrayList<OrderWithTrips>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final Part _tmpFirstPart;
                            // The Part is null only when all three first_* columns are NULL. One
                            // non-null column is enough to build it: first_departure set with the
                            // other two NULL still gives a Part.
                            if (!(_cursor.isNull(_cursorIndexOfFirstDeparture) && _cursor.isNull(_cursorIndexOfFirstArrival) && _cursor.isNull(_cursorIndexOfFirstDate))) {
                                final String _tmpDeparture;
                                _tmpDeparture = _cursor.getString(_cursorIndexOfFirstDeparture);
                                final String _tmpArrival;
                                _tmpArrival = _cursor.getString(_cursorIndexOfFirstArrival);
                                final String _tmpDate;
                                _tmpDate = _cursor.getString(_cursorIndexOfFirstDate);
                                _tmpFirstPart = new Part(_tmpDeparture, _tmpArrival, _tmpDate);
                            } else {
                                _tmpFirstPart = null;
                            }
                            final Part _tmpBackPart;
                            // The same rule applies to the three back_* columns for the back Part.
                            if (!(_cursor.isNull(_cursorIndexOfBackDeparture) && _cursor.isNull(_cursorIndexOfBackArrival) && _cursor.isNull(_cursorIndexOfBackDate))) {
                                final String _tmpDeparture_1;
                                _tmpDeparture_1 = _cursor.getString(_cursorIndexOfBackDeparture);
                                final String _tmpArrival_1;
                                _tmpArrival_1 = _cursor.getString(_cursorIndexOfBackArrival);
                                final String _tmpDate_1;
                                _tmpDate_1 = _cursor.getString(_cursorIndexOfBackDate);
                                _tmpBackPart = new Part(_tmpDeparture_1, _tmpArrival_1, _tmpDate_1);
                            } else {
                                _tmpBackPart = null;
                            }
                            final OrderEntity _tmpOrder;
                            // Filled through setters, one column at a time, after both Parts are
                            // decided.
                            _tmpOrder = new OrderEntity();
                            final String _tmp;
                            _tmp =
                                    _cursor.getString(_cursorIndexOfId);
                            _tmpOrder.setId(_tmp);
                            final String _tmp_1;
                            _tmp_1 =
                                    _cursor.getString(_cursorIndexOfOrderNumber);
                            _tmpOrder.setOrderNumber(_tmp_1);
                            final String _tmp_2;
                            _tmp_2 =
                                    _cursor.getString(_cursorIndexOfCategory);
                            _tmpOrder.setCategory(_tmp_2);
                            final String _tmp_3;
                            // Nullable columns are checked with isNull before reading; the columns
                            // that bind writes without a null check are read directly.
                            if (_cursor.isNull(_cursorIndexOfJsonBooking)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 =
                                        _cursor.getString(_cursorIndexOfJsonBooking);
                            }
                            _tmpOrder.setJsonBooking(_tmp_3);
                            final String _tmp_4;
                            _tmp_4 =
                                    _cursor.getString(_cursorIndexOfStatus);
                            _tmpOrder.setStatus(_tmp_4);
                            final long _tmp_5;
                            // Read as a long, which matches the bindLong used on insert, so the
                            // millisecond value comes back unchanged.
                            _tmp_5 = _cursor.getLong(_cursorIndexOfDateCreationInMillis);
                            _tmpOrder.setDateCreationInMillis(_tmp_5);
                            final String _tmp_6;
                            _tmp_6 =
                                    _cursor.getString(_cursorIndexOfDepartureCityName);
                            _tmpOrder.setDepartureCityName(_tmp_6);
                            final String _tmp_7;
                            _tmp_7 =
                                    _cursor.getString(_cursorIndexOfArrivalCityName);
                            _tmpOrder.setArrivalCityName(_tmp_7);
                            final String _tmp_8;
                            if (_cursor.isNull(_cursorIndexOfIssuedAt)) {
                                _tmp_8 = null;
                            } else {
                                _tmp_8 =
                                        _cursor.getString(_cursorIndexOfIssuedAt);
                            }
                            _tmpOrder.setIssuedAt(_tmp_8);
                            final String _tmp_9;
                            if (_cursor.isNull(_cursorIndexOfBookedUtil)) {
                                _tmp_9 = null;
                            } else {
                                _tmp_9 =
                                        _cursor.getString(_cursorIndexOfBookedUtil);
                            }
                            _tmpOrder.setBookedUntil(_tmp_9);
                            final boolean _tmp_10;
                            final int _tmp_11;
                            // Any nonzero integer reads as true, which matches the 1 or 0 written
                            // by bind.
                            _tmp_11 = _cursor.getInt(_cursorIndexOfIsNoReserving);
                            _tmp_10 = _tmp_11 != 0;
                            _tmpOrder.setNoReserving(_tmp_10);
                            final long _tmp_12;
                            _tmp_12 = _cursor.getLong(_cursorIndexOfAmount);
                            _tmpOrder.setAmount(_tmp_12);
                            final String _tmp_13;
                            if (_cursor.isNull(_cursorIndexOfPlatingCarrier)) {
                                _tmp_13 = null;
                            } else {
                                _tmp_13 =
                                        _cursor.getString(_cursorIndexOfPlatingCarrier);
                            }
                            _tmpOrder.setPlatingCarrier(_tmp_13);
                            final int _tmp_14;
                            _tmp_14 = _cursor.getInt(_cursorIndexOfNumberOfPassengers);
                            _tmpOrder.setNumberOfPassengers(_tmp_14);
                            final boolean _tmp_15;
                            final int _tmp_16;
                            _tmp_16 = _cursor.getInt(_cursorIndexOfIsSmartSplit);
                            _tmp_15 = _tmp_16 != 0;
                            _tmpOrder.setSmartSplit(_tmp_15);
                            final boolean _tmp_17;
                            final int _tmp_18;
                            _tmp_18 = _cursor.getInt(_cursorIndexOfIsCharter);
                            _tmp_17 = _tmp_18 != 0;
                            _tmpOrder.setCharter(_tmp_17);
                            final boolean _tmp_19;
                            final int _tmp_20;
                            _tmp_20 = _cursor.getInt(_cursorIndexOfHasScheduleChanges);
                            _tmp_19 = _tmp_20 != 0;
                            _tmpOrder.setHasScheduleChanges(_tmp_19);
                            _tmpOrder.setFirstPart(_tmpFirstPart);
                            _tmpOrder.setBackPart(_tmpBackPart);
                            final ArrayList<TripEntity> _tmpTripsCollection;
                            final String _tmpKey_1;
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                            // Rows that share an id get the same list object from the map.
                            _tmpTripsCollection = _collectionTrips.get(_tmpKey_1);
                            final OrderWithTrips _item;
                            _item = new OrderWithTrips(_tmpOrder, _tmpTripsCollection);
                            _result.add(_item);
                        }
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                // Released when the callable is finalized, because every re-run triggered by a
                // table change reuses this bound statement.
                _statement.release();
            }
        });
    }

    @Override
    public Maybe<OrderWithTrips> findById(String id) {
        final String _sql = "\n" +
                "        SELECT * \n" +
                "        FROM orders \n" +
                "        WHERE id = (?)\n" +
                "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, id);
        return Maybe.fromCallable(new Callable<OrderWithTrips>() {
            @Override
            public OrderWithTrips call() throws Exception {
                // The transaction keeps the order row and its trips read from the same state, as
                // in findByCategory.
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
                        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                        final int _cursorIndexOfJsonBooking = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "json_booking");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfDateCreationInMillis = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "date_creation_in_millis");
                        final int _cursorIndexOfDepartureCityName = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "departure_city_name");
                        final int _cursorIndexOfArrivalCityName = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "arrival_city_name");
                        final int _cursorIndexOfIssuedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "issued_at");
                        final int _cursorIndexOfBookedUtil = CursorUtil.getColumnIndexOrThrow(_cursor, "booked_until");
                        final int _cursorIndexOfIsNoReserving = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "is_no_reserving");
                        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                        final int _cursorIndexOfPlatingCarrier = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "plating_carrier");
                        final int _cursorIndexOfNumberOfPassengers = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "number_of_passengers");
                        final int _cursorIndexOfIsSmartSplit = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "is_smart_split");
                        final int _cursorIndexOfIsCharter = CursorUtil.getColumnIndexOrThrow(_cursor, "is_charter");
                        final int _cursorIndexOfHasScheduleChanges = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "has_schedule_changes");
                        final int _cursorIndexOfFirstDeparture = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "first_departure");
                        final int _cursorIndexOfFirstArrival = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "first_arrival");
                        final int _cursorIndexOfFirstDate = CursorUtil.getColumnIndexOrThrow(_cursor, "first_date");
                        final int _cursorIndexOfBackDeparture = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "back_departure");
                        final int _cursorIndexOfBackArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "back_arrival");
                        final int _cursorIndexOfBackDate = CursorUtil.getColumnIndexOrThrow(_cursor, "back_date");
                        final HashMap<String, ArrayList<TripEntity>> _collectionTrips
                                = new HashMap<String, ArrayList<TripEntity>>();
                        // Walks every matching row even though only the first row is turned into
                        // the result below, so trips are fetched for each row found.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                            if (!_collectionTrips.containsKey(_tmpKey)) {
                                _collectionTrips.put(_tmpKey, new ArrayList<TripEntity>());
                            }
                        }
                        _cursor.moveToPosition(-1);
                        OrderDaoImpl.this
                                .fetchTrips(_collectionTrips);
                        final OrderWithTrips _result;
                        // Only the first row becomes the result; if several rows share the id, the
                        // rest are not returned.
                        if (_cursor.moveToFirst()) {
                            final Part _tmpFirstPart;
                            if (!(_cursor.isNull(_cursorIndexOfFirstDeparture) && _cursor.isNull(_cursorIndexOfFirstArrival) && _cursor.isNull(_cursorIndexOfFirstDate))) {
                                final String _tmpDeparture;
                                _tmpDeparture = _cursor.getString(_cursorIndexOfFirstDeparture);
                                final String _tmpArrival;
                                _tmpArrival = _cursor.getString(_cursorIndexOfFirstArrival);
                                final String _tmpDate;
                                _tmpDate = _cursor.getString(_cursorIndexOfFirstDate);
                                _tmpFirstPart = new Part(_tmpDeparture, _tmpArrival, _tmpDate);
                            } else {
                                _tmpFirstPart = null;
                            }
                            final Part _tmpBackPart;
                            if (!(_cursor.isNull(_cursorIndexOfBackDeparture) && _cursor.isNull(_cursorIndexOfBackArrival) && _cursor.isNull(_cursorIndexOfBackDate))) {
                                final String _tmpDeparture_1;
                                _tmpDeparture_1 = _cursor.getString(_cursorIndexOfBackDeparture);
                                final String _tmpArrival_1;
                                _tmpArrival_1 = _cursor.getString(_cursorIndexOfBackArrival);
                                final String _tmpDate_1;
                                _tmpDate_1 = _cursor.getString(_cursorIndexOfBackDate);
                                _tmpBackPart = new Part(_tmpDeparture_1, _tmpArrival_1, _tmpDate_1);
                            } else {
                                _tmpBackPart = null;
                            }
                            final OrderEntity _tmpOrder;
                            _tmpOrder = new OrderEntity();
                            final String _tmp;
                            _tmp =
                                    _cursor.getString(_cursorIndexOfId);
                            _tmpOrder.setId(_tmp);
                            final String _tmp_1;
                            _tmp_1 =
                                    _cursor.getString(_cursorIndexOfOrderNumber);
                            _tmpOrder.setOrderNumber(_tmp_1);
                            final String _tmp_2;
                            _tmp_2 =
                                    _cursor.getString(_cursorIndexOfCategory);
                            _tmpOrder.setCategory(_tmp_2);
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfJsonBooking)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 =
                                        _cursor.getString(_cursorIndexOfJsonBooking);
                            }
                            _tmpOrder.setJsonBooking(_tmp_3);
                            final String _tmp_4;
                            _tmp_4 =
                                    _cursor.getString(_cursorIndexOfStatus);
                            _tmpOrder.setStatus(_tmp_4);
                            final long _tmp_5;
                            _tmp_5 = _cursor.getLong(_cursorIndexOfDateCreationInMillis);
                            _tmpOrder.setDateCreationInMillis(_tmp_5);
                            final String _tmp_6;
                            _tmp_6 =
                                    _cursor.getString(_cursorIndexOfDepartureCityName);
                            _tmpOrder.setDepartureCityName(_tmp_6);
                            final String _tmp_7;
                            _tmp_7 =
                                    _cursor.getString(_cursorIndexOfArrivalCityName);
                            _tmpOrder.setArrivalCityName(_tmp_7);
                            final String _tmp_8;
                            if (_cursor.isNull(_cursorIndexOfIssuedAt)) {
                                _tmp_8 = null;
                            } else {
                                _tmp_8 =
                                        _cursor.getString(_cursorIndexOfIssuedAt);
                            }
                            _tmpOrder.setIssuedAt(_tmp_8);
                            final String _tmp_9;
                            if (_cursor.isNull(_cursorIndexOfBookedUtil)) {
                                _tmp_9 = null;
                            } else {
                                _tmp_9 =
                                        _cursor.getString(_cursorIndexOfBookedUtil);
                            }
                            _tmpOrder.setBookedUntil(_tmp_9);
                            final boolean _tmp_10;
                            final int _tmp_11;
                            _tmp_11 = _cursor.getInt(_cursorIndexOfIsNoReserving);
                            _tmp_10 = _tmp_11 != 0;
                            _tmpOrder.setNoReserving(_tmp_10);
                            final long _tmp_12;
                            _tmp_12 = _cursor.getLong(_cursorIndexOfAmount);
                            _tmpOrder.setAmount(_tmp_12);
                            final String _tmp_13;
                            if (_cursor.isNull(_cursorIndexOfPlatingCarrier)) {
                                _tmp_13 = null;
                            } else {
                                _tmp_13 =
                                        _cursor.getString(_cursorIndexOfPlatingCarrier);
                            }
                            _tmpOrder.setPlatingCarrier(_tmp_13);
                            final int _tmp_14;
                            _tmp_14 = _cursor.getInt(_cursorIndexOfNumberOfPassengers);
                            _tmpOrder.setNumberOfPassengers(_tmp_14);
                            final boolean _tmp_15;
                            final int _tmp_16;
                            _tmp_16 = _cursor.getInt(_cursorIndexOfIsSmartSplit);
                            _tmp_15 = _tmp_16 != 0;
                            _tmpOrder.setSmartSplit(_tmp_15);
                            final boolean _tmp_17;
                            final int _tmp_18;
                            _tmp_18 = _cursor.getInt(_cursorIndexOfIsCharter);
                            _tmp_17 = _tmp_18 != 0;
                            _tmpOrder.setCharter(_tmp_17);
                            final boolean _tmp_19;
                            final int _tmp_20;
                            _tmp_20 = _cursor.getInt(_cursorIndexOfHasScheduleChanges);
                            _tmp_19 = _tmp_20 != 0;
                            _tmpOrder.setHasScheduleChanges(_tmp_19);
                            _tmpOrder.setFirstPart(_tmpFirstPart);
                            _tmpOrder.setBackPart(_tmpBackPart);
                            final ArrayList<TripEntity> _tmpTripsCollection;
                            final String _tmpKey_1;
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                            _tmpTripsCollection = _collectionTrips.get(_tmpKey_1);
                            // The order is paired with the list fetchTrips filled for its id,
                            // which is empty when the order has no trips.
                            _result = new OrderWithTrips(_tmpOrder, _tmpTripsCollection);
                        } else {
                            _result = null;
                        }
                        // Reached in both the found case and the empty case, so a missing id still
                        // ends the transaction as successful instead of rolling it back.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * database.setTransactionSuccessful() is reached only after the whole list has gone through the insertion adapter. If
     * any insert throws, setTransactionSuccessful() is skipped and control goes straight to database.endTransaction().
     */
    @Override
    public List<Long> insertAll(List<? extends OrderEntity> orders) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        // It runs before beginTransaction, so a misuse fails before anything is written.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns one row id per entity, in list order; an empty list writes nothing and
            // returns an empty list.
            final List<Long> _result = insertionAdapter.insertAndReturnIdsList(orders);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Sets status and issued_at on the rows with this id. The affected-row count from
     * executeUpdateDelete is discarded, so an id with no row changes nothing and raises no error.
     */
    @Override
    public void updateStatus(final String id, final String status, final String issuedAt) {
        database.assertNotSuspendingTransaction();
        // The shared statement taken here is handed to updateStatusStatement.release in the outer
        // finally, so that happens even when execution throws.
        final SupportSQLiteStatement _stmt = updateStatusStatement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, status);
        _argIndex = 2;
        // issuedAt is the only nullable argument here; when null it is bound as NULL, which clears
        // the stored value.
        if (issuedAt == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, issuedAt);
        }
        _argIndex = 3;
        _stmt.bindString(_argIndex, id);
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            updateStatusStatement.release(_stmt);
        }
    }

    /**
     * Replaces status, issued_at and json_booking together in one statement, so the three fields
     * change at once. After it runs with a non-null booking, existsWithBooking for the same id
     * emits true.
     */
    @Override
    public void updateBooking(final String id, final String status, final String issuedAt,
                              final String booking) {
        database.assertNotSuspendingTransaction();
        // Handed back through updateBookingStatement.release in the outer finally, whether or not
        // execution throws.
        final SupportSQLiteStatement _stmt = updateBookingStatement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, status);
        _argIndex = 2;
        if (issuedAt == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, issuedAt);
        }
        _argIndex = 3;
        // booking is bound with bindString directly, while issuedAt above gets a null check.
        _stmt.bindString(_argIndex, booking);
        _argIndex = 4;
        _stmt.bindString(_argIndex, id);
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            updateBookingStatement.release(_stmt);
        }
    }

    @Override
    public void clear() {
        // Touches only the orders table. database.setTransactionSuccessful() is reached only if the delete completes.
        database.assertNotSuspendingTransaction();
        // The affected-row count from executeUpdateDelete is discarded, so clearing an empty table
        // is not an error.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAllStatement.release(_stmt);
        }
    }

    // Fills the lists in the map with the trips of the orders keyed by order id.
    private void fetchTrips(
            @NonNull final HashMap<String, ArrayList<TripEntity>> _map) {
        // Works on the map in place: callers read the filled lists back from the same map after
        // this returns.
        final Set<String> __mapKeySet = _map.keySet();
        // With no ids there is nothing to match, so it returns at once and leaves the map
        // unchanged.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for one query's bind parameters: fetch in chunks.
        if (_map.size() > 999) {
            // The true flag puts the same list objects into each sub-map passed to the callback,
            // so filling a sub-map fills _map. Each sub-map is small enough to take the
            // single-query path below; for example, 2500 ids are split across several calls, each
            // one within the limit.
            RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
                fetchTrips(map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects the trips columns in a fixed order, and the hard-coded indexes 0 to 10 below
        // depend on that order.
        _stringBuilder.append("SELECT `id`,`order_id`,`departure_city_name`,`arrival_city_name`,`departure_date`,`arrival_date`,`flights_designators`,`operating_carriers`,`flight_duration_minutes`,`transfer_count`,`vehicle_types` FROM `trips` WHERE `order_id` IN (");
        final int _inputSize = __mapKeySet.size();
        // One placeholder per id: three ids give IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // No other arguments come before the ids, so the argument count equals the id count.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds the ids in key-set iteration order, starting at index 1. Any order works as long
        // as each placeholder gets exactly one id.
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // order_id is looked up by name. If it were absent, no row could be matched to a list,
            // so the method returns and the lists stay empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "order_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Fixed positions that match the SELECT list above, so these columns are read by index
            // without a name lookup.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfOrderId = 1;
            final int _cursorIndexOfDepartureCityName = 2;
            final int _cursorIndexOfArrivalCityName = 3;
            final int _cursorIndexOfDepartureDate = 4;
            final int _cursorIndexOfArrivalDate = 5;
            final int _cursorIndexOfFlightsDesignators = 6;
            final int _cursorIndexOfOperatingCarriers = 7;
            final int _cursorIndexOfFlightDurationMinutes = 8;
            final int _cursorIndexOfTransferCount = 9;
            final int _cursorIndexOfVehicleTypes = 10;
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                // A row whose order_id is not a key has no list and is skipped.
                final ArrayList<TripEntity> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final TripEntity _item_1;
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpOrderId;
                    _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                    final String _tmpDepartureCityName;
                    _tmpDepartureCityName = _cursor.getString(_cursorIndexOfDepartureCityName);
                    final String _tmpArrivalCityName;
                    _tmpArrivalCityName = _cursor.getString(_cursorIndexOfArrivalCityName);
                    final String _tmpDepartureAt;
                    _tmpDepartureAt = _cursor.getString(_cursorIndexOfDepartureDate);
                    final String _tmpArrivalAt;
                    _tmpArrivalAt = _cursor.getString(_cursorIndexOfArrivalDate);
                    final String _tmp;
                    _tmp =
                            _cursor.getString(_cursorIndexOfFlightsDesignators);
                    final List<String> _tmp_1;
                    // The stored text is split into strings first, and those strings are then
                    // parsed into FlightKey values.
                    _tmp_1 = listConverter.split(_tmp);
                    final List<FlightKey> _tmpFlightsDesignators;
                    _tmpFlightsDesignators = tripConverter.parseFlightDesignators(_tmp_1);
                    final String _tmp_2;
                    _tmp_2 =
                            _cursor.getString(_cursorIndexOfOperatingCarriers);
                    final List<String> _tmp_3;
                    _tmp_3 = listConverter.split(_tmp_2);
                    final List<AirlineCode> _tmpOperatingCarriers;
                    // operating_carriers follows the same two steps: split, then parse into
                    // AirlineCode values.
                    _tmpOperatingCarriers = tripConverter.parseCarrierCodes(_tmp_3);
                    final double _tmpFlightDurationMinutes;
                    // Read as a double, so fractional minutes are kept.
                    _tmpFlightDurationMinutes = _cursor.getDouble(_cursorIndexOfFlightDurationMinutes);
                    final int _tmpTransferCount;
                    _tmpTransferCount = _cursor.getInt(_cursorIndexOfTransferCount);
                    final String _tmp_4;
                    _tmp_4 =
                            _cursor.getString(_cursorIndexOfVehicleTypes);
                    final List<String> _tmpVehicleTypes;
                    // vehicle_types is only split and stays a list of plain strings.
                    _tmpVehicleTypes = listConverter.split(_tmp_4);
                    _item_1 = new TripEntity(_tmpId, _tmpOrderId, _tmpDepartureCityName, _tmpArrivalCityName, _tmpDepartureAt, _tmpArrivalAt, _tmpFlightsDesignators, _tmpOperatingCarriers, _tmpFlightDurationMinutes, _tmpTransferCount, _tmpVehicleTypes);
                    // Trips are appended in cursor order, which the query does not fix with an
                    // ORDER BY.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    @NonNull
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }
}
