/*
 * Runs the city queries of the suggestions on a Room database and turns each row into a
 * CityEntity. Each Single-returning method acquires a pooled RoomSQLiteQuery, binds its arguments
 * and hands it to single or list. Those wrap read in a Callable, so the query runs only on
 * subscription, on the subscribing thread. getCityByCodeNow instead reads at once.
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
import ru.zenvinex.suggests.android.data.model.CityEntity;

/**
 * Reads the cities table: cities by code, by name or by the text their search_index holds, and
 * the cities inside a map area. A lookup of one city that finds no row fails with
 * EmptyResultSetException.
 */
public final class CityDao implements CitySuggestApi {
    /**
     * Every query runs here through DBUtil.query. The false argument reads the live cursor without
     * copying it first, and the null argument means there is no cancellation signal.
     */
    private final RoomDatabase database;

    private final TranslationCodec translationConverter = new TranslationCodec();

    public CityDao(@NonNull RoomDatabase database) {
        this.database = database;
    }

    /**
     * No type converter classes are listed. The name column is decoded inside read by
     * translationConverter.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Single<CityEntity> getCityByCode(String cityCode) {
        // LIMIT 1 hands at most one row to single, which fails the Single when there is none.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM cities WHERE code = ? LIMIT 1", 1);
        query.bindString(1, cityCode);
        return single(query);
    }

    @Override
    public Single<List<CityEntity>> getCitiesByCodes(List<String> cityCodes) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM cities WHERE code IN (");
        // There is one placeholder per code: ["MOW", "LED"] gives "code IN (?,?)" with arguments
        // bound at 1 and 2.
        final int _inputSize = cityCodes.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
        int _argIndex = 1;
        for (String _item : cityCodes) {
            query.bindString(_argIndex, _item);
            _argIndex++;
        }
        return list(query);
    }

    @Override
    public Single<List<CityEntity>> searchCities(String text) {
        // The code matches exactly; otherwise any part of search_index matches, ignoring ASCII
        // case. Exact code matches come first.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM cities WHERE code = upper(?) OR search_index LIKE '%'||?||'%' ORDER BY code = upper(?) DESC, rank DESC", 3);
        // The same text fills all three placeholders. For "mow", upper(?) gives "MOW" for the code
        // test and for the ordering, while LIKE gets '%mow%'. Rows that match equally are ordered
        // by rank, highest first.
        query.bindString(1, text);
        query.bindString(2, text);
        query.bindString(3, text);
        return list(query);
    }

    @Override
    public Single<List<CityEntity>> getCitiesInBounds(double latTop, double latBottom, double lonLeft, double lonRight) {
        // BETWEEN includes both ends and matches only when its first bound is not greater than its
        // second. Each pair is bound in the order given: latTop then latBottom, lonLeft then
        // lonRight.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM cities WHERE latitude BETWEEN ? AND ? AND longitude BETWEEN ? AND ?", 4);
        query.bindDouble(1, latTop);
        query.bindDouble(2, latBottom);
        query.bindDouble(3, lonLeft);
        query.bindDouble(4, lonRight);
        return list(query);
    }

    @Override
    public Single<CityEntity> findCity(String text) {
        // A whole name in any language, as the name column stores it ("en:Moscow;ru:...").
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM cities WHERE ';'||name||';' LIKE '%:'||?||';%' LIMIT 1", 1);
        // For "Moscow", the pattern '%:Moscow;%' is matched against ';en:Moscow;ru:...;'. The
        // added semicolons let the first and last names match, and the one after the text keeps
        // "Mos" from matching.
        query.bindString(1, text);
        return single(query);
    }

    @Override
    public CityEntity getCityByCodeNow(String cityCode) {
        // Unlike getCityByCode, this reads at once on the calling thread and returns null instead
        // of failing when no row matches.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM cities WHERE code = ? LIMIT 1", 1);
        query.bindString(1, cityCode);
        final List<CityEntity> _result = read(query);
        query.release();
        return _result.isEmpty() ? null : _result.get(0);
    }

    private Single<CityEntity> single(final RoomSQLiteQuery query) {
        // The Callable owns the query and releases it only in finalize. Until the Callable is
        // collected, each subscription reruns the same bound query.
        return Single.fromCallable(new Callable<CityEntity>() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public CityEntity call() throws Exception {
                final List<CityEntity> _result = read(query);
                if (_result.isEmpty()) {
                    // The message carries the SQL, so it shows which lookup found nothing.
                    throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
                }
                return _result.get(0);
            }
        });
    }

    private Single<List<CityEntity>> list(final RoomSQLiteQuery query) {
        // The release rule is the same as in single, but an empty result is an empty list, not a
        // failure.
        return Single.fromCallable(new Callable<List<CityEntity>>() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public List<CityEntity> call() throws Exception {
                return read(query);
            }
        });
    }

    private List<CityEntity> read(final RoomSQLiteQuery query) {
        final Cursor _cursor = DBUtil.query(database, query, false, null);
        try {
            // Each column is found by name, so the order of columns does not matter. A missing
            // column throws IllegalArgumentException.
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfSearchIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "search_index");
            final List<CityEntity> _result = new ArrayList<CityEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Checking isNull first keeps a NULL coordinate as null rather than a number.
                _result.add(new CityEntity(_cursor.getString(_cursorIndexOfCode),
                        _cursor.getString(_cursorIndexOfCountryCode),
                        _cursor.getInt(_cursorIndexOfRank),
                        translationConverter.decode(_cursor.getString(_cursorIndexOfName)),
                        _cursor.isNull(_cursorIndexOfLatitude) ? null : _cursor.getDouble(_cursorIndexOfLatitude),
                        _cursor.isNull(_cursorIndexOfLongitude) ? null : _cursor.getDouble(_cursorIndexOfLongitude),
                        _cursor.getString(_cursorIndexOfSearchIndex)));
            }
            return _result;
        } finally {
            // The cursor is closed even when mapping a row throws.
            _cursor.close();
        }
    }
}
