/*
 * Writes trip rows through Room: insertAll saves a list of TripEntity in one transaction and
 * returns their row ids, and clear deletes every row of the trips table. The insertion adapter
 * turns each entity into the eleven arguments of one statement, converting flight designators and
 * operating carriers to strings with FlightCodeConverter and joining each list into a single
 * column with ListConverter. Both write paths refuse to run inside a suspending transaction and
 * end their own transaction in a finally block, so an exception leaves nothing half written.
 */
package app.data.order;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.order3.FlightCodeConverter;
import converter.ListConverter;

import java.util.Collections;
import java.util.List;

import ru.zenvinex.data.room.entity.TripEntity;

/**
 * Writes the trips table, in the form of the generated OrderDaoImpl. The list-valued columns are
 * stored as single strings that OrderDaoImpl.fetchTrips splits again.
 */
public final class TripDaoImpl implements TripDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<TripEntity> insertionAdapter;

    private final SharedSQLiteStatement deleteAllStatement;

    private final ListConverter listConverter = new ListConverter();

    private final FlightCodeConverter tripConverter = new FlightCodeConverter();

    public TripDaoImpl(@NonNull final RoomDatabase __db) {
        this.database = __db;
        // The adapter compiles its statement once and binds each entity of a call to it in turn.
        this.insertionAdapter = new EntityInsertionAdapter<TripEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // INSERT OR REPLACE: a row that breaks a uniqueness rule, such as a trip id
                // already stored, replaces the old row instead of failing the whole batch.
                return "INSERT OR REPLACE INTO `trips` (`id`,`order_id`,`departure_city_name`,`arrival_city_name`,`departure_date`,`arrival_date`,`flights_designators`,`operating_carriers`,`flight_duration_minutes`,`transfer_count`,`vehicle_types`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                                @NonNull final TripEntity entity) {
                // Placeholders are numbered from 1 in the column order of the query above, so each
                // bind index must stay in step with that list when a column is added or moved.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getOrderId());
                statement.bindString(3, entity.getDepartureCityName());
                statement.bindString(4, entity.getArrivalCityName());
                statement.bindString(5, entity.getDepartureDate());
                statement.bindString(6, entity.getArrivalDate());
                // The designators and carriers are first mapped to plain strings by
                // FlightCodeConverter, then ListConverter.join makes one text value for the
                // column; vehicle types are already strings and are only joined.
                final List<String> _tmp = tripConverter.toFlightDesignatorStrings(entity.getFlightsDesignators());
                statement.bindString(7, listConverter.join(_tmp));
                final List<String> _tmp_1 = tripConverter.toCodeStrings(entity.getOperatingCarriers());
                statement.bindString(8, listConverter.join(_tmp_1));
                // The duration is bound as a floating value, the transfer count and id as
                // integers.
                statement.bindDouble(9, entity.getFlightDurationMinutes());
                statement.bindLong(10, entity.getTransferCount());
                statement.bindString(11, listConverter.join(entity.getVehicleTypes()));
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM trips";
                return _query;
            }
        };
    }

    @Override
    public List<Long> insertAll(List<? extends TripEntity> trips) {
        // Throws if called from inside a suspending Room transaction, where this blocking write
        // may not run.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // One transaction for the whole list: if any row throws, setTransactionSuccessful is
            // never reached and endTransaction rolls back every row of this call. The ids come
            // back in the order of trips; an empty list gives an empty id list.
            final List<Long> _result = insertionAdapter.insertAndReturnIdsList(trips);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void clear() {
        database.assertNotSuspendingTransaction();
        // The compiled DELETE is shared; acquire takes it, and release in the outer finally gives
        // it back even when the delete or the transaction throws.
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

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No converter classes are declared for Room; the two converters used in bind are plain
        // fields of this class.
        return Collections.emptyList();
    }
}
