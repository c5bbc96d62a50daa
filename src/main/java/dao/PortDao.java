/*
 * Runs the port queries of the suggestions on a Room database and maps each row to a PortEntity.
 * Lookups acquire a pooled RoomSQLiteQuery and wrap read in a Callable, so nothing runs until the
 * Single is subscribed. getPortByCode fails when no row matches, while the list methods give an
 * empty list. inList builds the IN statements of getPortsByCodes and getPortsByCities.
 */
package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.translation.TranslationCodec;
import io.reactivex.rxjava3.core.Single;
import ru.zenvinex.suggests.android.data.model.PortEntity;
import travel.model.Location2;

/**
 * Reads the ports table: airports and stations by code, by the text their search_index holds and
 * by the cities they serve. A lookup of one port that finds no row fails with
 * EmptyResultSetException.
 */
public final class PortDao implements PortSuggestApi {
    /**
     * Queries run on this database through DBUtil.query, without copying the cursor and without
     * cancellation.
     */
    private final RoomDatabase database;

    /**
     * Decodes the name and city_name columns inside read.
     */
    private final TranslationCodec translationConverter = new TranslationCodec();

    public PortDao(@NonNull RoomDatabase database) {
        this.database = database;
    }

    /**
     * No type converter classes are listed. The two enum columns are turned into constants with
     * valueOf inside read.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Single<PortEntity> getPortByCode(String portCode) {
        // LIMIT 1 hands at most one row to the Callable below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ports WHERE code = ? LIMIT 1", 1);
        query.bindString(1, portCode);
        // The Callable keeps the query until finalize, so each subscription reruns it.
        return Single.fromCallable(new Callable<PortEntity>() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public PortEntity call() throws Exception {
                final List<PortEntity> _result = read(query);
                // An empty result fails the Single with EmptyResultSetException, whose message
                // names the SQL.
                if (_result.isEmpty()) {
                    throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
                }
                return _result.get(0);
            }
        });
    }

    @Override
    public Single<List<PortEntity>> getPortsByCodes(List<String> portCodes) {
        // The closing parenthesis is added by inList after the placeholders.
        return inList("SELECT * FROM ports WHERE code IN (", portCodes);
    }

    @Override
    public Single<List<PortEntity>> searchPorts(String text) {
        // The code matches exactly; otherwise any part of search_index matches, ignoring ASCII
        // case. Exact code matches come first.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ports WHERE code = upper(?) OR search_index LIKE '%'||?||'%' ORDER BY code = upper(?) DESC, code", 3);
        // For "led", the code test and the ordering compare against "LED", while LIKE gets
        // '%led%'. Rows after the exact match are sorted by code, alphabetically.
        query.bindString(1, text);
        query.bindString(2, text);
        query.bindString(3, text);
        return list(query);
    }

    @Override
    public Single<List<PortEntity>> getPortsByCities(List<String> cityCode) {
        // This uses the same statement shape as getPortsByCodes, but against city_code: ["MOW"]
        // returns every port row whose city_code is MOW.
        return inList("SELECT * FROM ports WHERE city_code IN (", cityCode);
    }

    private Single<List<PortEntity>> inList(String prefix, List<String> codes) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(prefix);
        // There is one placeholder per code: three codes give "IN (?,?,?)", bound at 1 to 3. This
        // keeps the count equal to the argument count passed to acquire.
        final int _inputSize = codes.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
        int _argIndex = 1;
        for (String _item : codes) {
            // A null code binds NULL, which matches no row.
            if (_item == null) {
                query.bindNull(_argIndex);
            } else {
                query.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        return list(query);
    }

    /**
     * Unlike getPortByCode, an empty result is an empty list, not a failure.
     */
    private Single<List<PortEntity>> list(final RoomSQLiteQuery query) {
        return Single.fromCallable(new Callable<List<PortEntity>>() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public List<PortEntity> call() throws Exception {
                return read(query);
            }
        });
    }

    private List<PortEntity> read(final RoomSQLiteQuery query) {
        final Cursor _cursor = DBUtil.query(database, query, false, null);
        try {
            // Columns are found by name. A missing one throws IllegalArgumentException.
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "city_code");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "code_type");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfSearchIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "search_index");
            final List<PortEntity> _result = new ArrayList<PortEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // type and code_type must hold the exact constant names. valueOf throws
                // IllegalArgumentException on any other text, which fails the whole read. A NULL
                // coordinate stays null.
                _result.add(new PortEntity(_cursor.getString(_cursorIndexOfCode),
                        _cursor.getString(_cursorIndexOfCityCode),
                        _cursor.getString(_cursorIndexOfCountryCode),
                        Location2.TransportSegment.TransportType.valueOf(_cursor.getString(_cursorIndexOfType)),
                        Location2.TransportSegment.CarrierCodeType.valueOf(_cursor.getString(_cursorIndexOfCodeType)),
                        translationConverter.decode(_cursor.getString(_cursorIndexOfName)),
                        translationConverter.decode(_cursor.getString(_cursorIndexOfCityName)),
                        _cursor.isNull(_cursorIndexOfLatitude) ? null : _cursor.getDouble(_cursorIndexOfLatitude),
                        _cursor.isNull(_cursorIndexOfLongitude) ? null : _cursor.getDouble(_cursorIndexOfLongitude),
                        _cursor.getString(_cursorIndexOfSearchIndex)));
            }
            return _result;
        } finally {
            // The cursor is closed even when a row fails, such as on an unknown type.
            _cursor.close();
        }
    }
}
