/*
 * Maps rows of the countries table to CountryEntity, storing the name Translation as a string
 * through a TranslationCodec owned by this DAO: encoded on insert, decoded on every read.
 * getCountryByCode queries synchronously on the calling thread and returns null for no match,
 * getCountriesByCodes defers its query into a Maybe, and findCountry defers into an RxRoom Single
 * that fails when nothing matches. The two single-country lookups match code_en with LIKE; the
 * list lookup uses an exact IN match.
 */
package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;

import ru.zenvinex.core.main.model.Translation;
import ru.zenvinex.suggests.android.data.model.CountryEntity;
import app.translation.TranslationCodec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

public final class CountryDao implements CountrySuggestApi {
    /**
     * The database every query and the insertion adapter run against; getDatabase exposes it to
     * the package.
     */
    private final RoomDatabase database;

    private final EntityInsertionAdapter<CountryEntity> insertionAdapter;

    /**
     * One codec per DAO, shared by the insertion adapter and all reads; the anonymous classes
     * reach it through getTranslationConverter.
     */
    private final TranslationCodec translationConverter = new app.translation.TranslationCodec();

    public CountryDao(@NonNull RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CountryEntity>(database) {
            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull CountryEntity value) {
                statement.bindString(1, value.getCodeEn());
                statement.bindString(2, value.getCodeAlpha3());
                statement.bindString(3, value.getCurrencyCode());
                final String _tmp;
                // Only name is encoded before binding; the other columns are bound as plain
                // strings in the column order of createQuery().
                _tmp = getTranslationConverter(CountryDao.this).encode(value.getName());
                statement.bindString(4, _tmp);
                statement.bindString(5, value.getCountrySearchIndex());
            }

            @Override
            @NonNull
            protected String createQuery() {
                // OR ABORT: a row that breaks a unique or primary-key constraint makes the insert
                // fail with a constraint exception instead of replacing the stored country.
                return "INSERT OR ABORT INTO `countries` (`code_en`,`code_alpha_3`,`currency_code`,`name`,`country_search_index`) VALUES (?,?,?,?,?)";
            }
        };
    }

    static RoomDatabase getDatabase(CountryDao countryDao) {
        return countryDao.database;
    }

    /**
     * Static accessor the anonymous adapter and callables use to reach the codec.
     */
    static TranslationCodec getTranslationConverter(CountryDao countryDao) {
        return countryDao.translationConverter;
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public CountryEntity getCountryByCode(String code) {
        // LIKE rather than =, so by default the match ignores ASCII case and any % or _ in code
        // acts as a wildcard; LIMIT 1 keeps only the first matching row.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM countries WHERE code_en LIKE ? LIMIT 1", 1);
        query.bindString(1, code);
        // Room check that this blocking call is not made from within a suspending transaction,
        // because the query runs right here on the calling thread.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, query, false, null);
        try {
            final int _cursorIndexOfCodeEn = CursorUtil.getColumnIndexOrThrow(_cursor, "code_en");
            final int _cursorIndexOfCodeAlpha3 = CursorUtil.getColumnIndexOrThrow(_cursor, "code_alpha_3");
            final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_code");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCountrySearchIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "country_search_index");
            final CountryEntity _result;
            // No matching row leaves _result null, which the method returns as is.
            if(_cursor.moveToFirst()) {
                final String _tmpCodeEn;
                _tmpCodeEn = _cursor.getString(_cursorIndexOfCodeEn);
                final String _tmpCodeAlpha3;
                _tmpCodeAlpha3 = _cursor.getString(_cursorIndexOfCodeAlpha3);
                final String _tmpCurrencyCode;
                _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
                final Translation _tmpName;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfName);
                // The stored name string is turned back into a Translation by the codec; the other
                // four columns are read as plain strings.
                _tmpName = translationConverter.decode(_tmp);
                final String _tmpCountrySearchIndex;
                _tmpCountrySearchIndex = _cursor.getString(_cursorIndexOfCountrySearchIndex);
                _result = new CountryEntity(_tmpCodeEn,_tmpCodeAlpha3,_tmpCurrencyCode,_tmpName,_tmpCountrySearchIndex);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both cursor and query are freed in finally because the query runs inside this
            // method; the deferred methods instead release the query in finalize, once their
            // callable is collected.
            _cursor.close();
            query.release();
        }
    }

    @Override
    public Maybe<List<CountryEntity>> getCountriesByCodes(List<String> codeList) {
        // The IN list is sized to codeList: two codes give SELECT * FROM countries WHERE code_en
        // IN (?,?) with _argCount 2, bound at positions 1 and 2 in list order. Matching is by
        // equality here, unlike the LIKE lookups.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM countries WHERE code_en IN (");
        final int _inputSize = codeList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : codeList) {
            query.bindString(_argIndex, _item);
            _argIndex++;
        }
        // Deferred: the query runs on each subscription, and the list is emitted even when it is
        // empty.
        return Maybe.fromCallable(new Callable<List<CountryEntity>>() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public List<CountryEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    final int _cursorIndexOfCodeEn = CursorUtil.getColumnIndexOrThrow(_cursor, "code_en");
                    final int _cursorIndexOfCodeAlpha3 = CursorUtil.getColumnIndexOrThrow(_cursor, "code_alpha_3");
                    final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_code");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfCountrySearchIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "country_search_index");
                    // Presized to the row count; each row becomes a new CountryEntity built
                    // through its five-argument constructor, in the same argument order as the
                    // single lookups.
                    final List<CountryEntity> _result = new ArrayList<CountryEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final CountryEntity _item_1;
                        final String _tmpCodeEn;
                        _tmpCodeEn = _cursor.getString(_cursorIndexOfCodeEn);
                        final String _tmpCodeAlpha3;
                        _tmpCodeAlpha3 = _cursor.getString(_cursorIndexOfCodeAlpha3);
                        final String _tmpCurrencyCode;
                        _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
                        final Translation _tmpName;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfName);
                        // Decoded through the static accessor because this code runs inside the
                        // anonymous callable.
                        _tmpName = getTranslationConverter(CountryDao.this).decode(_tmp);
                        final String _tmpCountrySearchIndex;
                        _tmpCountrySearchIndex = _cursor.getString(_cursorIndexOfCountrySearchIndex);
                        _item_1 = new CountryEntity(_tmpCodeEn,_tmpCodeAlpha3,_tmpCurrencyCode,_tmpName,_tmpCountrySearchIndex);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Single<CountryEntity> findCountry(String code) {
        // Same SQL and LIKE matching as getCountryByCode, but the query only runs when the Single
        // is subscribed.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM countries WHERE code_en LIKE ? LIMIT 1", 1);
        query.bindString(1, code);
        // RxRoom.createSingle runs the callable on subscription and emits its result, so callers
        // receive a country or an error, never null.
        return RxRoom.createSingle(new Callable<CountryEntity>() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public CountryEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    final int _cursorIndexOfCodeEn = CursorUtil.getColumnIndexOrThrow(_cursor, "code_en");
                    final int _cursorIndexOfCodeAlpha3 = CursorUtil.getColumnIndexOrThrow(_cursor, "code_alpha_3");
                    final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_code");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfCountrySearchIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "country_search_index");
                    final CountryEntity _result;
                    if(_cursor.moveToFirst()) {
                        final String _tmpCodeEn;
                        _tmpCodeEn = _cursor.getString(_cursorIndexOfCodeEn);
                        final String _tmpCodeAlpha3;
                        _tmpCodeAlpha3 = _cursor.getString(_cursorIndexOfCodeAlpha3);
                        final String _tmpCurrencyCode;
                        _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
                        final Translation _tmpName;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfName);
                        _tmpName = getTranslationConverter(CountryDao.this).decode(_tmp);
                        final String _tmpCountrySearchIndex;
                        _tmpCountrySearchIndex = _cursor.getString(_cursorIndexOfCountrySearchIndex);
                        _result = new CountryEntity(_tmpCodeEn,_tmpCodeAlpha3,_tmpCurrencyCode,_tmpName,_tmpCountrySearchIndex);
                    } else {
                        _result = null;
                    }
                    // A Single cannot emit null, so an empty result fails it with
                    // EmptyResultSetException whose message ends with query.getSql().
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
