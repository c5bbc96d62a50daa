/*
 * Stores recent location suggestions in the recent_suggestions table, mapping each suggestion's
 * code type to and from a text column. saveSuggestion inserts or replaces one row,
 * observeSuggestions reads every row newest first once per subscription, and clearSuggestions
 * trims the table to the newest fifty rows by rowid. Each write runs inside its own transaction on
 * the database passed to the constructor.
 */
package search.store;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import rail.routing.LocationCode;

import io.reactivex.rxjava3.core.Maybe;

import ru.zenvinex.mainflow.search.history.data_impl.entity.SuggestionEntity;

public final class SuggestionDaoImpl implements SuggestionStore {

    @NonNull
    private final RoomDatabase database;

    @NonNull
    private final EntityInsertionAdapter<SuggestionEntity> suggestionInsertAdapter;

    @NonNull
    private final SharedSQLiteStatement clearOldStatement;

    public SuggestionDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        // OR REPLACE lets a suggestion that conflicts with an existing row overwrite it; a null id
        // is bound as SQL NULL, and the code type is stored as text through encodingToString.
        this.suggestionInsertAdapter = new EntityInsertionAdapter<SuggestionEntity>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `recent_suggestions` (`id`,`code`,`encoding`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SuggestionEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
                statement.bindString(2, entity.getCode());
                statement.bindString(3, encodingToString(entity.getEncoding()));
            }
        };
        this.clearOldStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                // Keeps the fifty highest rowids; with 55 rows the five oldest are deleted, and
                // with fifty or fewer nothing is removed.
                return "\n        DELETE FROM `recent_suggestions`\n        WHERE `rowid` NOT IN (\n            SELECT `rowid` FROM `recent_suggestions` ORDER BY `rowid` DESC LIMIT 50)";
            }
        };
    }

    /**
     * Only IATAX and RZD are written; any other constant throws IllegalArgumentException, so
     * binding fails before any unknown text reaches the table.
     */
    private String encodingToString(@NonNull final LocationCode.CodeType value) {
        switch (value) {
            case IATAX:
                return "IATAX";
            case RZD:
                return "RZD";
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
        }
    }

    /**
     * The inverse of encodingToString: the stored text must be exactly "IATAX" or "RZD", matching
     * case, or the read throws IllegalArgumentException and observeSuggestions fails.
     */
    private LocationCode.CodeType stringToEncoding(@NonNull final String value) {
        switch (value) {
            case "IATAX":
                return LocationCode.CodeType.IATAX;
            case "RZD":
                return LocationCode.CodeType.RZD;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * No extra type converters are declared, so this returns an empty list.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Synchronous; it asserts the caller is not inside a suspending transaction, then inserts in a
     * transaction of its own.
     */
    @Override
    public void saveSuggestion(final SuggestionEntity suggestion) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.suggestionInsertAdapter.insert(suggestion);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Maybe<List<SuggestionEntity>> observeSuggestions() {
        final String _sql = "SELECT * FROM `recent_suggestions` ORDER BY `rowid` DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Maybe.fromCallable(new Callable<List<SuggestionEntity>>() {
            // The query object is reused on every subscription, so it is released only when the
            // callable is garbage collected.
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<SuggestionEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    final int _cursorIndexOfEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "encoding");
                    final ArrayList<SuggestionEntity> _result = new ArrayList<SuggestionEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SuggestionEntity _item_1;
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        final LocationCode.CodeType _tmpEncoding;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfEncoding);
                        _tmpEncoding = stringToEncoding(_tmp);
                        _item_1 = new SuggestionEntity(_tmpId,_tmpCode,_tmpEncoding);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Runs the SuggestionStore interface's default replaceSuggestion inside one transaction, so
     * whatever it writes is committed together, or not at all if it throws.
     */
    @Override
    public void removeSuggestion(final SuggestionEntity entity) {
        this.database.beginTransaction();
        try {
            SuggestionStore.super.replaceSuggestion(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs the fifty-row trim in its own transaction; the shared statement is released in the
     * outer finally even when the delete throws.
     */
    @Override
    public void clearSuggestions() {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.clearOldStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.clearOldStatement.release(_stmt);
        }
    }
}
