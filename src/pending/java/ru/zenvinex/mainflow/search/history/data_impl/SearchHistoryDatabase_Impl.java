package ru.zenvinex.mainflow.search.history.data_impl;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import search.store.HotelsSearchHistory;
import search.store.SearchHistoryDaoImpl;
import search.store.SearchHistoryDaoImpl2;
import search.store.SearchHistoryWriter;
import search.store.SuggestionDaoImpl;
import search.store.SuggestionStore;

@SuppressWarnings({
        "unchecked",
        "deprecation"
})
public final class SearchHistoryDatabase_Impl extends SearchHistoryDatabase {
    private volatile SuggestionStore suggestionDao;

    private volatile HotelsSearchHistory hotelsSearchHistoryDao;

    private volatile SearchHistoryWriter searchHistoryDao;

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views. Only the four listed tables notify observers,
        // so a table added in createAllTables must also be added here.
        final HashMap _shadowTablesMap = new HashMap(0);
        final HashMap _viewTables = new HashMap(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "hotels_search_history",
                "search_history", "trip_search_history", "recent_suggestions");
    }

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config
    ) {
        // The 5 is the schema version. Changing any table below without raising it and supplying a
        // migration makes validation fail on existing installs.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // The nullable INTEGER PRIMARY KEY is SQLite's rowid alias, so inserting null
                // assigns a new id. The unique index over all six search fields means an identical
                // hotel search can occupy only one row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `hotels_search_history` (`id` INTEGER,"
                        + " `cityCode` TEXT NOT NULL, `dateCheckIn` TEXT NOT NULL, `dateCheckOut` TEXT NOT NULL, `adultsCount` INTEGER NOT NULL, `childrenCount` INTEGER NOT NULL, `roomsCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_hotels_search_history_cityCode_dateCheckIn_dateCheckOut_adultsCount_childrenCount_roomsCount` ON `hotels_search_history` (`cityCode`, `dateCheckIn`, `dateCheckOut`, `adultsCount`, `childrenCount`, `roomsCount`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " `searchQueryHash` TEXT NOT NULL, `adultsCount` INTEGER NOT NULL, `cabinClass` TEXT NOT NULL, `childrenAges` TEXT NOT NULL)");
                // Flight searches are deduplicated by searchQueryHash alone: two queries with the
                // same hash share one row.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `search_history_idx` ON `search_history` (`searchQueryHash`)");
                // Each trip is keyed by its parent search and its position in that search. ON
                // DELETE CASCADE removes a search's trips with it, but only while foreign keys are
                // enabled, as onOpen does. Both encoding columns default to 'iatax' when omitted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `trip_search_history` (`searchHistoryId` INTEGER NOT NULL,"
                        + " `tripIndex` INTEGER NOT NULL, `date` TEXT NOT NULL, `departureLocationCode` TEXT NOT NULL, `arrivalLocationCode` TEXT NOT NULL, `departureCodeEncoding` TEXT NOT NULL DEFAULT 'iatax', `arrivalCodeEncoding` TEXT NOT NULL DEFAULT 'iatax', PRIMARY KEY(`searchHistoryId`, `tripIndex`), FOREIGN KEY(`searchHistoryId`) REFERENCES `search_history`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE TABLE IF NOT EXISTS `recent_suggestions` (`id` INTEGER,"
                        + " `code` TEXT NOT NULL, `encoding` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // The stored identity hash must equal the first hash passed to RoomOpenHelper
                // below. If they differ, Room refuses to open the file as this schema.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6466b415b5c8d953436006b19b88478b')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `hotels_search_history`");
                db.execSQL("DROP TABLE IF EXISTS `search_history`");
                db.execSQL("DROP TABLE IF EXISTS `trip_search_history`");
                db.execSQL("DROP TABLE IF EXISTS `recent_suggestions`");
                // Callbacks are notified only after the tables are gone. A null callback list is
                // skipped.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                mDatabase = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                internalInitializeDatabase(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // Runs before any migration so that FTS sync triggers cannot interfere with it.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    @NonNull final SupportSQLiteDatabase db) {
                // Each table is rebuilt from the expected definition and compared with what
                // TableInfo.read finds in the file. The first table that differs is reported with
                // both versions, and later tables are not checked. For id, notNull is false and
                // primary key position is 1, matching the nullable id column in the DDL.
                final HashMap<String, TableInfo.Column> _columnsHotelsSearchHistory = new HashMap<>(7);
                _columnsHotelsSearchHistory.put("id", new TableInfo.Column("id", "INTEGER", false, 1
                        , null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHotelsSearchHistory.put("cityCode", new TableInfo.Column("cityCode", "TEXT"
                        , true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHotelsSearchHistory.put("dateCheckIn", new TableInfo.Column("dateCheckIn"
                        , "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHotelsSearchHistory.put("dateCheckOut", new TableInfo.Column("dateCheckOut"
                        , "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHotelsSearchHistory.put("adultsCount", new TableInfo.Column("adultsCount"
                        , "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHotelsSearchHistory.put("childrenCount", new TableInfo.Column("childrenCount"
                        , "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHotelsSearchHistory.put("roomsCount", new TableInfo.Column("roomsCount"
                        , "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHotelsSearchHistory = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesHotelsSearchHistory = new HashSet<>(1);
                _indicesHotelsSearchHistory.add(new TableInfo.Index("index_hotels_search_history_cityCode_dateCheckIn_dateCheckOut_adultsCount_childrenCount_roomsCount"
                        , true, Arrays.asList("cityCode", "dateCheckIn", "dateCheckOut", "adultsCount", "childrenCount", "roomsCount"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC", "ASC")));
                final TableInfo _infoHotelsSearchHistory = new TableInfo("hotels_search_history",
                        _columnsHotelsSearchHistory, _foreignKeysHotelsSearchHistory, _indicesHotelsSearchHistory);
                final TableInfo _existingHotelsSearchHistory = TableInfo.read(db, "hotels_search_history");
                if (!_infoHotelsSearchHistory.equals(_existingHotelsSearchHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "hotels_search_history(ru.zenvinex.mainflow.search.history.data_impl.entity.HotelsSearchHistoryEntity).\n"
                            + " Expected:\n" + _infoHotelsSearchHistory + "\n"
                            + " Found:\n" + _existingHotelsSearchHistory);
                }
                final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<>(5);
                _columnsSearchHistory.put("id", new TableInfo.Column("id", "INTEGER", false, 1
                        , null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchHistory.put("searchQueryHash", new TableInfo.Column("searchQueryHash"
                        , "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchHistory.put("adultsCount", new TableInfo.Column("adultsCount",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchHistory.put("cabinClass", new TableInfo.Column("cabinClass", "TEXT",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchHistory.put("childrenAges", new TableInfo.Column("childrenAges", "TEXT",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<>(1);
                _indicesSearchHistory.add(new TableInfo.Index("search_history_idx", true,
                        Arrays.asList("searchQueryHash"), Arrays.asList("ASC")));
                final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
                final TableInfo _existingSearchHistory = TableInfo.read(db, "search_history");
                if (!_infoSearchHistory.equals(_existingSearchHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "search_history(ru.zenvinex.mainflow.search.history.data_impl.entity.SearchHistoryEntity).\n"
                            + " Expected:\n" + _infoSearchHistory + "\n"
                            + " Found:\n" + _existingSearchHistory);
                }
                final HashMap<String, TableInfo.Column> _columnsTripSearchHistory = new HashMap<>(7);
                // Primary key positions 1 and 2 must follow the order in PRIMARY
                // KEY(searchHistoryId, tripIndex).
                _columnsTripSearchHistory.put("searchHistoryId", new TableInfo.Column("searchHistoryId"
                        , "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTripSearchHistory.put("tripIndex", new TableInfo.Column("tripIndex"
                        , "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTripSearchHistory.put("date", new TableInfo.Column("date", "TEXT", true, 0
                        , null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTripSearchHistory.put("departureLocationCode", new TableInfo.Column("departureLocationCode"
                        , "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTripSearchHistory.put("arrivalLocationCode", new TableInfo.Column("arrivalLocationCode"
                        , "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The default is compared as SQL text, quotes included, exactly as written in the
                // DDL.
                _columnsTripSearchHistory.put("departureCodeEncoding", new TableInfo.Column("departureCodeEncoding"
                        , "TEXT", true, 0, "'iatax'", TableInfo.CREATED_FROM_ENTITY));
                _columnsTripSearchHistory.put("arrivalCodeEncoding", new TableInfo.Column("arrivalCodeEncoding"
                        , "TEXT", true, 0, "'iatax'", TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTripSearchHistory = new HashSet<>(1);
                // Arguments are the referenced table, ON DELETE, ON UPDATE, local columns and
                // referenced columns. They must mirror the FOREIGN KEY clause or validation fails.
                _foreignKeysTripSearchHistory.add(new TableInfo.ForeignKey("search_history", "CASCADE"
                        , "NO ACTION", Arrays.asList("searchHistoryId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesTripSearchHistory = new HashSet<>(0);
                final TableInfo _infoTripSearchHistory = new TableInfo("trip_search_history",
                        _columnsTripSearchHistory, _foreignKeysTripSearchHistory, _indicesTripSearchHistory);
                final TableInfo _existingTripSearchHistory = TableInfo.read(db, "trip_search_history");
                if (!_infoTripSearchHistory.equals(_existingTripSearchHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "trip_search_history(ru.zenvinex.mainflow.search.history.data_impl.entity.TripSearchHistoryEntity).\n"
                            + " Expected:\n" + _infoTripSearchHistory + "\n"
                            + " Found:\n" + _existingTripSearchHistory);
                }
                final HashMap<String, TableInfo.Column> _columnsRecentSuggestions = new HashMap<>(3);
                _columnsRecentSuggestions.put("id", new TableInfo.Column("id", "INTEGER", false, 1
                        , null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentSuggestions.put("code", new TableInfo.Column("code", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentSuggestions.put("encoding", new TableInfo.Column("encoding", "TEXT",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSuggestions = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesRecentSuggestions = new HashSet<>(0);
                final TableInfo _infoRecentSuggestions = new TableInfo("recent_suggestions",
                        _columnsRecentSuggestions, _foreignKeysRecentSuggestions, _indicesRecentSuggestions);
                final TableInfo _existingRecentSuggestions = TableInfo.read(db, "recent_suggestions");
                if (!_infoRecentSuggestions.equals(_existingRecentSuggestions)) {
                    return new RoomOpenHelper.ValidationResult(false, "recent_suggestions(ru.zenvinex.mainflow.search.history.data_impl.entity.SuggestionEntity).\n"
                            + " Expected:\n" + _infoRecentSuggestions + "\n"
                            + " Found:\n" + _existingRecentSuggestions);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "6466b415b5c8d953436006b19b88478b", "862e7d5b8be8373c3043630edbbfcc74");
        // The file name comes from the configuration. In Room a null name gives an in-memory
        // database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openHelper)
                .build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @NonNull
    @Override
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs
    ) {
        // There are no automatic migrations, so every schema change needs a manual Migration.
        return new ArrayList<>();
    }

    @NonNull
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @NonNull
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO interface maps to the converter classes its implementation declares. Room
        // checks that these are supplied when the database is built.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(SearchHistoryWriter.class, SearchHistoryDaoImpl2.getRequiredConverters());
        _typeConvertersMap.put(SuggestionStore.class, SuggestionDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(HotelsSearchHistory.class, SearchHistoryDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    // Double-checked lazy creation: the lock on this is taken only while the field is still null.
    // volatile makes other threads see the instance only after it is fully constructed, and at
    // most one instance is ever created per database.
    @Override
    public HotelsSearchHistory hotelsHistoryItemDao() {
        if (hotelsSearchHistoryDao != null) {
            return hotelsSearchHistoryDao;
        } else {
            synchronized(this) {
                if(hotelsSearchHistoryDao == null) {
                    hotelsSearchHistoryDao = new SearchHistoryDaoImpl(this);
                }
                return hotelsSearchHistoryDao;
            }
        }
    }

    // Same lazy pattern. The returned SearchHistoryWriter is backed by SearchHistoryDaoImpl2.
    @Override
    public SearchHistoryWriter searchHistoryDao() {
        if (searchHistoryDao != null) {
            return searchHistoryDao;
        } else {
            synchronized(this) {
                if(searchHistoryDao == null) {
                    searchHistoryDao = new SearchHistoryDaoImpl2(this);
                }
                return searchHistoryDao;
            }
        }
    }

    // Same lazy pattern. The returned SuggestionStore is backed by SuggestionDaoImpl.
    @Override
    public SuggestionStore suggestionDao() {
        if (suggestionDao != null) {
            return suggestionDao;
        } else {
            synchronized(this) {
                if(suggestionDao == null) {
                    suggestionDao = new SuggestionDaoImpl(this);
                }
                return suggestionDao;
            }
        }
    }
}
