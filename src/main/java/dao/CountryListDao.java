/*
 * Loads every country row as a CountryEntity for the suggestions, sorted by country_search_index.
 * getAll builds a Single whose Callable runs the query only on subscription and maps each row; the
 * statement takes no arguments.
 */
package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.translation.TranslationCodec;
import io.reactivex.rxjava3.core.Single;
import ru.zenvinex.suggests.android.data.model.CountryEntity;

/**
 * Reads the whole countries table for the country suggestions; the columns are those CountryDao
 * reads.
 */
public final class CountryListDao implements AllCountriesSource {
    private final RoomDatabase database;

    private final TranslationCodec translationConverter = new TranslationCodec();

    public CountryListDao(@NonNull RoomDatabase database) {
        this.database = database;
    }

    /**
     * No type converter classes are listed. The name column is decoded inside the Callable by
     * translationConverter.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Single<List<CountryEntity>> getAll() {
        // The query is acquired once per getAll call and shared by every subscription to the
        // returned Single.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM countries ORDER BY country_search_index", 0);
        return Single.fromCallable(new Callable<List<CountryEntity>>() {
            // The query is released only when the Callable is collected, so subscribing again
            // reruns the same query.
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public List<CountryEntity> call() throws Exception {
                // The false argument reads the live cursor without copying it first, and the null
                // argument means there is no cancellation signal.
                final Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    // Columns are found by name. A missing one throws IllegalArgumentException
                    // before any row is read.
                    final int _cursorIndexOfCodeEn = CursorUtil.getColumnIndexOrThrow(_cursor, "code_en");
                    final int _cursorIndexOfCodeAlpha3 = CursorUtil.getColumnIndexOrThrow(_cursor, "code_alpha_3");
                    final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_code");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfCountrySearchIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "country_search_index");
                    final List<CountryEntity> _result = new ArrayList<CountryEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Only name passes through translationConverter. The other columns go to
                        // the entity as the stored text.
                        _result.add(new CountryEntity(_cursor.getString(_cursorIndexOfCodeEn),
                                _cursor.getString(_cursorIndexOfCodeAlpha3),
                                _cursor.getString(_cursorIndexOfCurrencyCode),
                                translationConverter.decode(_cursor.getString(_cursorIndexOfName)),
                                _cursor.getString(_cursorIndexOfCountrySearchIndex)));
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when a row fails to map.
                    _cursor.close();
                }
            }
        });
    }
}
