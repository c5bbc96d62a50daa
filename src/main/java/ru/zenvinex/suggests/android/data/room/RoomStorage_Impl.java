/*
 * Supplies the Room plumbing for the suggestion database: a RoomOpenHelper that creates, validates
 * and opens the four tables, an invalidation tracker over them, and five getters that each build
 * one reader on first use. Room first calls createOpenHelper with its configuration; when the
 * database opens, onValidateSchema checks every table's shape and onOpen stores the connection and
 * starts the tracker. The readers are then made lazily with this database passed in, so they run
 * their queries through the connection it holds. Each cached reader lives in a volatile field
 * guarded by a lock on this object.
 */
package ru.zenvinex.suggests.android.data.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.AirlineDao;
import dao.AirlineSuggestApi;
import dao.AllCountriesSource;
import dao.CityDao;
import dao.CitySuggestApi;
import dao.CountryDao;
import dao.CountryListDao;
import dao.CountrySuggestApi;
import dao.PortDao;
import dao.PortSuggestApi;

/**
 * Opens the suggestion database (schema version 1). The bundled file already holds the four
 * tables and their rows; createAllTables only makes an empty set of them when no file was copied.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomStorage_Impl extends RoomStorage {
    // Each of the five cached readers stays null until its getter first runs; volatile makes a
    // non-null value read without the lock also show the fully built object.
    private volatile AirlineSuggestApi airlineDao;

    private volatile CountrySuggestApi countryDao;

    // countryDao() hands out this field, backed by CountryListDao, while the field named
    // countryDao serves countrySuggestApi() with a CountryDao.
    private volatile AllCountriesSource countryListDao;

    private volatile CitySuggestApi cityDao;

    private volatile PortSuggestApi portDao;

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no shadow tables or views, so the tracker
        // watches only the four named tables.
        final HashMap _shadowTablesMap = new HashMap(0);
        final HashMap _viewTables = new HashMap(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "airlines", "countries", "cities", "ports");
    }

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // Delegate version 1 is the schema version; the two equal strings after the delegate are
        // the identity hash and legacy hash that RoomOpenHelper compares with the one stored in
        // room_master_table.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // The column types and NOT NULL flags here must match onValidateSchema exactly:
                // latitude and longitude, in cities and ports, are the only nullable columns, and
                // each table has a one-column primary key (code, or code_en for countries).
                db.execSQL("CREATE TABLE IF NOT EXISTS `airlines` (`code` TEXT NOT NULL, `color` INTEGER NOT NULL, `name_ru` TEXT NOT NULL, `name_en` TEXT NOT NULL, `search_index` TEXT NOT NULL, PRIMARY KEY(`code`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `countries` (`code_en` TEXT NOT NULL, `code_alpha_3` TEXT NOT NULL, `currency_code` TEXT NOT NULL, `name` TEXT NOT NULL, `country_search_index` TEXT NOT NULL, PRIMARY KEY(`code_en`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `cities` (`code` TEXT NOT NULL, `country_code` TEXT NOT NULL, `rank` INTEGER NOT NULL, `name` TEXT NOT NULL, `latitude` REAL, `longitude` REAL, `search_index` TEXT NOT NULL, PRIMARY KEY(`code`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ports` (`code` TEXT NOT NULL, `city_code` TEXT NOT NULL, `country_code` TEXT NOT NULL, `type` TEXT NOT NULL, `code_type` TEXT NOT NULL, `name` TEXT NOT NULL, `city_name` TEXT NOT NULL, `latitude` REAL, `longitude` REAL, `search_index` TEXT NOT NULL, PRIMARY KEY(`code`))");
                // The row written here stores the same hash passed to RoomOpenHelper; if a table
                // definition changes, this hash, the constructor's hash and the validation maps
                // must change together, or opening fails with a mismatch.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9b9ad100e50bae57a21c76d8107d76b0')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Drops the four tables together with every row they hold, then tells each
                // registered callback that a destructive migration took place.
                db.execSQL("DROP TABLE IF EXISTS `airlines`");
                db.execSQL("DROP TABLE IF EXISTS `countries`");
                db.execSQL("DROP TABLE IF EXISTS `cities`");
                db.execSQL("DROP TABLE IF EXISTS `ports`");
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                // Runs after the tables are first created, and only forwards the event to the
                // registered callbacks.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // The connection is stored and the tracker set up before the callbacks run, so any
                // query a callback makes goes through a ready database and tracker.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            // With only schema version 1 there is no migration, so nothing needs doing before or
            // after one.
            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // For each table in turn, the expected shape is compared with what TableInfo.read
                // finds in the file; the first table that differs fails validation with both
                // shapes in the message, and later tables are not checked. In a Column the fourth
                // value is the primary-key position: 1 for the key column and 0 otherwise. For
                // example, a file whose cities.latitude is NOT NULL gives true found against false
                // expected, and the result is false with a message starting "cities.".
                final HashMap<String, TableInfo.Column> _columnsAirlines = new HashMap<>(5);
                _columnsAirlines.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAirlines.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAirlines.put("name_ru", new TableInfo.Column("name_ru", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAirlines.put("name_en", new TableInfo.Column("name_en", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAirlines.put("search_index", new TableInfo.Column("search_index", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoAirlines = new TableInfo("airlines", _columnsAirlines, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingAirlines = TableInfo.read(db, "airlines");
                if (!_infoAirlines.equals(_existingAirlines)) {
                    return new RoomOpenHelper.ValidationResult(false, "airlines.\n"
                            + " Expected:\n" + _infoAirlines + "\n"
                            + " Found:\n" + _existingAirlines);
                }
                final HashMap<String, TableInfo.Column> _columnsCountries = new HashMap<>(5);
                _columnsCountries.put("code_en", new TableInfo.Column("code_en", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountries.put("code_alpha_3", new TableInfo.Column("code_alpha_3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountries.put("currency_code", new TableInfo.Column("currency_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountries.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountries.put("country_search_index", new TableInfo.Column("country_search_index", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoCountries = new TableInfo("countries", _columnsCountries, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingCountries = TableInfo.read(db, "countries");
                if (!_infoCountries.equals(_existingCountries)) {
                    return new RoomOpenHelper.ValidationResult(false, "countries.\n"
                            + " Expected:\n" + _infoCountries + "\n"
                            + " Found:\n" + _existingCountries);
                }
                final HashMap<String, TableInfo.Column> _columnsCities = new HashMap<>(7);
                _columnsCities.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("country_code", new TableInfo.Column("country_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("search_index", new TableInfo.Column("search_index", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoCities = new TableInfo("cities", _columnsCities, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingCities = TableInfo.read(db, "cities");
                if (!_infoCities.equals(_existingCities)) {
                    return new RoomOpenHelper.ValidationResult(false, "cities.\n"
                            + " Expected:\n" + _infoCities + "\n"
                            + " Found:\n" + _existingCities);
                }
                final HashMap<String, TableInfo.Column> _columnsPorts = new HashMap<>(10);
                _columnsPorts.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPorts.put("city_code", new TableInfo.Column("city_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPorts.put("country_code", new TableInfo.Column("country_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPorts.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPorts.put("code_type", new TableInfo.Column("code_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPorts.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPorts.put("city_name", new TableInfo.Column("city_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPorts.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPorts.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPorts.put("search_index", new TableInfo.Column("search_index", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoPorts = new TableInfo("ports", _columnsPorts, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingPorts = TableInfo.read(db, "ports");
                if (!_infoPorts.equals(_existingPorts)) {
                    return new RoomOpenHelper.ValidationResult(false, "ports.\n"
                            + " Expected:\n" + _infoPorts + "\n"
                            + " Found:\n" + _existingPorts);
                }
                // Reached only when all four tables match the expected shapes.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "9b9ad100e50bae57a21c76d8107d76b0", "9b9ad100e50bae57a21c76d8107d76b0");
        // The RoomOpenHelper becomes the SQLite callback under the configured database name, and
        // the configuration's factory creates the helper that actually opens the file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openHelper)
                .build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, since the deletes and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The four deletes share one transaction, so the tables are emptied together or not at
            // all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `airlines`");
            _db.execSQL("DELETE FROM `countries`");
            _db.execSQL("DELETE FROM `cities`");
            _db.execSQL("DELETE FROM `ports`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the deletions into the main
            // file, and VACUUM then shrinks it; VACUUM cannot run inside a transaction, so it is
            // skipped when the caller still holds an outer one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @NonNull
    @Override
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // The database declares no auto-migrations, so this list and the spec set below are empty.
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
        // Maps each reader interface to the type converters its DAO class declares; Room compares
        // these with the converters given to its builder.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(AirlineSuggestApi.class, AirlineDao.getRequiredConverters());
        _typeConvertersMap.put(CountrySuggestApi.class, CountryDao.getRequiredConverters());
        _typeConvertersMap.put(AllCountriesSource.class, CountryListDao.getRequiredConverters());
        _typeConvertersMap.put(CitySuggestApi.class, CityDao.getRequiredConverters());
        _typeConvertersMap.put(PortSuggestApi.class, PortDao.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public AirlineSuggestApi airlineSuggestApi() {
        // Double-checked locking, shared by all five getters: the unlocked read is the fast path
        // once the reader exists, and the second null check inside the lock stops two threads that
        // both saw null from building two readers.
        if (airlineDao != null) {
            return airlineDao;
        } else {
            synchronized(this) {
                if(airlineDao == null) {
                    // The reader gets this database and runs its queries through it.
                    airlineDao = new AirlineDao(this);
                }
                return airlineDao;
            }
        }
    }

    @Override
    public CountrySuggestApi countrySuggestApi() {
        if (countryDao != null) {
            return countryDao;
        } else {
            synchronized(this) {
                if(countryDao == null) {
                    countryDao = new CountryDao(this);
                }
                return countryDao;
            }
        }
    }

    @Override
    public AllCountriesSource countryDao() {
        if (countryListDao != null) {
            return countryListDao;
        } else {
            synchronized(this) {
                if(countryListDao == null) {
                    countryListDao = new CountryListDao(this);
                }
                return countryListDao;
            }
        }
    }

    @Override
    public CitySuggestApi cityDao() {
        if (cityDao != null) {
            return cityDao;
        } else {
            synchronized(this) {
                if(cityDao == null) {
                    cityDao = new CityDao(this);
                }
                return cityDao;
            }
        }
    }

    @Override
    public PortSuggestApi portDao() {
        if (portDao != null) {
            return portDao;
        } else {
            synchronized(this) {
                if(portDao == null) {
                    portDao = new PortDao(this);
                }
                return portDao;
            }
        }
    }
}
