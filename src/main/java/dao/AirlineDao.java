/*
 * Reads airline rows through Room and turns each into an AirlineEntity. Every read method builds
 * and binds its RoomSQLiteQuery when it is called, then wraps the cursor work in
 * Maybe.fromCallable, so the SQL runs only when the Maybe is subscribed, on whatever thread
 * subscribes. The callable's finalize hands the query back to Room's pool. All four reads map the
 * same five columns by name. The constructor also prepares an insertion adapter whose INSERT OR
 * REPLACE overwrites a row that clashes on a unique constraint.
 */
package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;

import ru.zenvinex.suggests.android.data.model.AirlineEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.rxjava3.core.Maybe;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

public final class AirlineDao implements AirlineSuggestApi {
    /**
     * The Room database every query and the insertion adapter run against; the static getDatabase
     * accessor also exposes it.
     */
    private final RoomDatabase database;

    /**
     * Prepared insert helper: bind() fills the statement from one entity, and createQuery()
     * supplies its SQL.
     */
    private final EntityInsertionAdapter<AirlineEntity> insertionAdapter;

    public AirlineDao(@NonNull RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<AirlineEntity>(database) {
            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull AirlineEntity value) {
                // Bind positions 1-5 must follow the column list in createQuery(); moving a column on either
                // side stores values in the wrong columns.
                statement.bindString(1, value.getCode());
                // color is the only numeric column and is bound as a long; the four text columns
                // use bindString.
                statement.bindLong(2, value.getColor());
                statement.bindString(3, value.getNameRu());
                statement.bindString(4, value.getNameEn());
                statement.bindString(5, value.getSearchIndex());
            }

            @Override
            @NonNull
            protected String createQuery() {
                // OR REPLACE: when a new row clashes with a stored one on a unique or primary key,
                // SQLite deletes the old row and stores the new one, so re-inserting an airline
                // updates it instead of failing.
                return "INSERT OR REPLACE INTO `airlines` (`code`,`color`,`name_ru`,`name_en`,`search_index`) VALUES (?,?,?,?,?)";
            }
        };
    }

    /**
     * Static accessor for the database field, readable from code in the same package.
     */
    static RoomDatabase getDatabase(AirlineDao airlineDao) {
        return airlineDao.database;
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Maybe<AirlineEntity> getAirlineByCode(String code) {
        // Acquired from Room's pool with one bind slot; LIMIT 1 means at most the first matching
        // row is read.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM airlines WHERE code = ? LIMIT 1", 1);
        // Bound now, at call time, so the code value is fixed before anyone subscribes.
        query.bindString(1, code);
        // Maybe.fromCallable completes empty when call() returns null, so an unknown code yields
        // an empty Maybe rather than an error or a null item.
        return Maybe.fromCallable(new Callable<AirlineEntity>() {
            @Override
            protected void finalize() {
                // Releases the query only once the callable is garbage collected, so each new
                // subscription can rerun the same bound query.
                query.release();
            }

            @Override
            public AirlineEntity call() throws Exception {
                AirlineEntity _result = null;
                // maybeCopy false returns the live cursor, and the null argument means no
                // cancellation signal.
                Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    // Indices are looked up once by name; getColumnIndexOrThrow throws
                    // IllegalArgumentException if the result lacks a column, so a renamed column
                    // fails here rather than during the row reads.
                    final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    final int _cursorIndexOfNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ru");
                    final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
                    final int _cursorIndexOfSearchIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "search_index");
                    // moveToFirst is false for an empty cursor, which leaves _result null and
                    // makes the Maybe complete empty.
                    if(_cursor.moveToFirst()) {
                        _result = new AirlineEntity();
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        _result.setCode(_tmpCode);
                        final long _tmpColor;
                        _tmpColor = _cursor.getLong(_cursorIndexOfColor);
                        _result.setColor(_tmpColor);
                        final String _tmpNameRu;
                        _tmpNameRu = _cursor.getString(_cursorIndexOfNameRu);
                        _result.setNameRu(_tmpNameRu);
                        final String _tmpNameEn;
                        _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
                        _result.setNameEn(_tmpNameEn);
                        final String _tmpSearchIndex;
                        _tmpSearchIndex = _cursor.getString(_cursorIndexOfSearchIndex);
                        _result.setSearchIndex(_tmpSearchIndex);
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor is freed even when a column lookup or a read
                    // throws.
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Maybe<List<AirlineEntity>> getAirlinesByCodes(List<String> codeList) {
        // SQL is built by hand because the IN list length follows codeList: for three codes the
        // text becomes SELECT * FROM airlines WHERE code IN (?,?,?).
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM airlines WHERE code IN (");
        final int _inputSize = codeList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One bind slot per code and no others, so three codes give _argCount 3.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, _argCount);
        // SQLite bind positions are 1-based; the codes fill slots 1 to n in list order.
        int _argIndex = 1;
        for (String _item : codeList) {
            query.bindString(_argIndex, _item);
            _argIndex++;
        }
        return Maybe.fromCallable(new Callable<List<AirlineEntity>>() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public List<AirlineEntity> call() throws Exception {
                // Rows come back in SQLite's order, not codeList order, and a code listed twice
                // still yields its row only once, because IN is a membership test.
                final Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    final int _cursorIndexOfNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ru");
                    final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
                    final int _cursorIndexOfSearchIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "search_index");
                    // Presized with getCount; with no matching rows the list stays empty and the
                    // Maybe emits that empty list instead of completing empty.
                    final List<AirlineEntity> _result = new ArrayList<AirlineEntity>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row
                    // exactly once.
                    while(_cursor.moveToNext()) {
                        final AirlineEntity _item_1;
                        _item_1 = new AirlineEntity();
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        _item_1.setCode(_tmpCode);
                        final long _tmpColor;
                        _tmpColor = _cursor.getLong(_cursorIndexOfColor);
                        _item_1.setColor(_tmpColor);
                        final String _tmpNameRu;
                        _tmpNameRu = _cursor.getString(_cursorIndexOfNameRu);
                        _item_1.setNameRu(_tmpNameRu);
                        final String _tmpNameEn;
                        _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
                        _item_1.setNameEn(_tmpNameEn);
                        final String _tmpSearchIndex;
                        _tmpSearchIndex = _cursor.getString(_cursorIndexOfSearchIndex);
                        _item_1.setSearchIndex(_tmpSearchIndex);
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
    public Maybe<List<AirlineEntity>> searchAirlines(String queryArg, List<String> codeList) {
        // Same IN list as getAirlinesByCodes followed by a substring filter: for codes [AA, BB]
        // the SQL becomes SELECT * FROM airlines WHERE code IN (?,?) AND search_index LIKE
        // '%'||?||'%'.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM airlines WHERE code IN (");
        final int _inputSize = codeList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append(" AND search_index LIKE '%'||");
        _stringBuilder.append("?");
        _stringBuilder.append("||'%'");
        final String _sql = _stringBuilder.toString();
        // The extra 1 is the slot for queryArg, so two codes give _argCount 3.
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : codeList) {
            query.bindString(_argIndex, _item);
            _argIndex++;
        }
        // queryArg takes the slot right after the last code: with two codes it is bound at
        // position 3, matching the placeholder that follows the IN list.
        _argIndex = 1 + _inputSize;
        // Wrapped in % on the SQL side, so queryArg matches anywhere in search_index; a % or _
        // inside queryArg also works as a LIKE wildcard, and SQLite's LIKE ignores ASCII case by
        // default.
        query.bindString(_argIndex, queryArg);
        return Maybe.fromCallable(new Callable<List<AirlineEntity>>() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public List<AirlineEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    final int _cursorIndexOfNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ru");
                    final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
                    final int _cursorIndexOfSearchIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "search_index");
                    final List<AirlineEntity> _result = new ArrayList<AirlineEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final AirlineEntity _item_1;
                        _item_1 = new AirlineEntity();
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        _item_1.setCode(_tmpCode);
                        final long _tmpColor;
                        _tmpColor = _cursor.getLong(_cursorIndexOfColor);
                        _item_1.setColor(_tmpColor);
                        final String _tmpNameRu;
                        _tmpNameRu = _cursor.getString(_cursorIndexOfNameRu);
                        _item_1.setNameRu(_tmpNameRu);
                        final String _tmpNameEn;
                        _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
                        _item_1.setNameEn(_tmpNameEn);
                        final String _tmpSearchIndex;
                        _tmpSearchIndex = _cursor.getString(_cursorIndexOfSearchIndex);
                        _item_1.setSearchIndex(_tmpSearchIndex);
                        _result.add(_item_1);
                    }
                    // Empty when no listed code exists or no matching row's search_index contains
                    // queryArg.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Maybe<List<AirlineEntity>> getAllAirlines() {
        // color != 0 drops rows whose color is zero and also rows whose color is NULL, since NULL
        // != 0 is not true in SQL; the query has no bind slots.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM airlines WHERE color != 0", 0);
        // Emits the full filtered list, an empty list included, each time the Maybe is subscribed.
        return Maybe.fromCallable(new Callable<List<AirlineEntity>>() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public List<AirlineEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    final int _cursorIndexOfNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ru");
                    final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
                    final int _cursorIndexOfSearchIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "search_index");
                    final List<AirlineEntity> _result = new ArrayList<AirlineEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final AirlineEntity _item;
                        _item = new AirlineEntity();
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        _item.setCode(_tmpCode);
                        final long _tmpColor;
                        _tmpColor = _cursor.getLong(_cursorIndexOfColor);
                        _item.setColor(_tmpColor);
                        final String _tmpNameRu;
                        _tmpNameRu = _cursor.getString(_cursorIndexOfNameRu);
                        _item.setNameRu(_tmpNameRu);
                        final String _tmpNameEn;
                        _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
                        _item.setNameEn(_tmpNameEn);
                        final String _tmpSearchIndex;
                        _tmpSearchIndex = _cursor.getString(_cursorIndexOfSearchIndex);
                        _item.setSearchIndex(_tmpSearchIndex);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
