/*
 * Implements the Room database for two tables, trips and orders, at schema version 7.
 * createOpenHelper wires a RoomOpenHelper whose delegate creates, drops, opens and validates the
 * schema. The framework invokes these callbacks as the file is created, migrated or opened. onOpen
 * stores the database and starts invalidation tracking before user callbacks run. clearAllTables
 * empties both tables in one transaction, and each DAO getter lazily builds one shared instance
 * under double-checked locking on the database object.
 */
package ru.zenvinex.data.room;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;

import app.data.order.OrderDao;
import app.data.order.OrderDaoImpl;
import app.data.order.TripDao;
import app.data.order.TripDaoImpl;

import java.util.ArrayList;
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

@SuppressWarnings("unchecked")
public final class ZenvinexRoomDatabase_Impl extends ZenvinexRoomDatabase {
  /**
   * Volatile, so a DAO stored inside the synchronized block in a getter is seen fully built by
   * threads that read the field without taking the lock.
   */
  private volatile TripDao _tripDao;

  private volatile OrderDao _orderDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 7 is the schema version. RoomOpenHelper compares it with the version in the file to choose
    // between creating, migrating or simply opening.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this run against a file that already has the table. Columns, types
        // and nullability here must match onValidateSchema, or a later open fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `trips` (`id` INTEGER NOT NULL, `order_id` TEXT NOT NULL, `departure_city_name` TEXT NOT NULL, `arrival_city_name` TEXT NOT NULL, `departure_date` TEXT NOT NULL, `arrival_date` TEXT NOT NULL, `flights_designators` TEXT NOT NULL, `operating_carriers` TEXT NOT NULL, `flight_duration_minutes` REAL NOT NULL, `transfer_count` INTEGER NOT NULL, `vehicle_types` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`id` TEXT NOT NULL, `order_number` TEXT NOT NULL, `category` TEXT NOT NULL, `json_booking` TEXT, `status` TEXT NOT NULL, `date_creation_in_millis` INTEGER NOT NULL, `departure_city_name` TEXT NOT NULL, `arrival_city_name` TEXT NOT NULL, `issued_at` TEXT, `booked_until` TEXT, `is_no_reserving` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `plating_carrier` TEXT, `number_of_passengers` INTEGER NOT NULL, `is_smart_split` INTEGER NOT NULL, `is_charter` INTEGER NOT NULL, `has_schedule_changes` INTEGER NOT NULL, `first_departure` TEXT, `first_arrival` TEXT, `first_date` TEXT, `back_departure` TEXT, `back_arrival` TEXT, `back_date` TEXT, PRIMARY KEY(`id`))");
        // Row 42 of room_master_table holds the identity hash. On open, Room compares it with the
        // first hash passed to RoomOpenHelper below, so the two strings must stay equal.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2285a8c05745242d68b155e961604bee')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the two data tables are dropped. Registered callbacks get onDestructiveMigration
        // afterwards, so they see the emptied schema.
        db.execSQL("DROP TABLE IF EXISTS `trips`");
        db.execSQL("DROP TABLE IF EXISTS `orders`");
        // The callbacks list is read into a local once, so the null check and the loop see the
        // same list.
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
        // The database is stored first, then the invalidation tracker installs its tracking on db,
        // and only after both do user onOpen callbacks run against a fully usable instance.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any FTS content-sync triggers before migration steps run; no FTS tables are
        // declared in this schema.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Capacity 11 matches the trips column count. In each Column, the boolean marks NOT NULL,
        // the next int is the position in the primary key (1 for id, 0 for all others) and null
        // means no default value.
        final HashMap<String, TableInfo.Column> _columnsTrips = new HashMap<String, TableInfo.Column>(11);
        _columnsTrips.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTrips.put("order_id", new TableInfo.Column("order_id", "TEXT", true, 0, null, 1));
        _columnsTrips.put("departure_city_name", new TableInfo.Column("departure_city_name", "TEXT", true, 0, null, 1));
        _columnsTrips.put("arrival_city_name", new TableInfo.Column("arrival_city_name", "TEXT", true, 0, null, 1));
        _columnsTrips.put("departure_date", new TableInfo.Column("departure_date", "TEXT", true, 0, null, 1));
        _columnsTrips.put("arrival_date", new TableInfo.Column("arrival_date", "TEXT", true, 0, null, 1));
        _columnsTrips.put("flights_designators", new TableInfo.Column("flights_designators", "TEXT", true, 0, null, 1));
        _columnsTrips.put("operating_carriers", new TableInfo.Column("operating_carriers", "TEXT", true, 0, null, 1));
        _columnsTrips.put("flight_duration_minutes", new TableInfo.Column("flight_duration_minutes", "REAL", true, 0, null, 1));
        _columnsTrips.put("transfer_count", new TableInfo.Column("transfer_count", "INTEGER", true, 0, null, 1));
        _columnsTrips.put("vehicle_types", new TableInfo.Column("vehicle_types", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrips = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrips = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrips = new TableInfo("trips", _columnsTrips, _foreignKeysTrips, _indicesTrips);
        // equals compares columns, foreign keys and indices of the live table with the expected
        // shape, so an extra, missing or retyped column fails validation.
        final TableInfo _existingTrips = TableInfo.read(db, "trips");
        if (!_infoTrips.equals(_existingTrips)) {
          // Validation stops at the first mismatching table, so a broken trips table means orders
          // is never checked and never appears in the message.
          return new RoomOpenHelper.ValidationResult(false, "trips(ru.zenvinex.data.room.entity.TripEntity).\n"
                  + " Expected:\n" + _infoTrips + "\n"
                  + " Found:\n" + _existingTrips);
        }
        // 23 columns. Nullable ones, such as json_booking, issued_at and the first_ and back_
        // route fields, pass false for NOT NULL, mirroring the CREATE TABLE above.
        final HashMap<String, TableInfo.Column> _columnsOrders = new HashMap<String, TableInfo.Column>(23);
        _columnsOrders.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsOrders.put("order_number", new TableInfo.Column("order_number", "TEXT", true, 0, null, 1));
        _columnsOrders.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
        _columnsOrders.put("json_booking", new TableInfo.Column("json_booking", "TEXT", false, 0, null, 1));
        _columnsOrders.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsOrders.put("date_creation_in_millis", new TableInfo.Column("date_creation_in_millis", "INTEGER", true, 0, null, 1));
        _columnsOrders.put("departure_city_name", new TableInfo.Column("departure_city_name", "TEXT", true, 0, null, 1));
        _columnsOrders.put("arrival_city_name", new TableInfo.Column("arrival_city_name", "TEXT", true, 0, null, 1));
        _columnsOrders.put("issued_at", new TableInfo.Column("issued_at", "TEXT", false, 0, null, 1));
        _columnsOrders.put("booked_until", new TableInfo.Column("booked_until", "TEXT", false, 0, null, 1));
        _columnsOrders.put("is_no_reserving", new TableInfo.Column("is_no_reserving", "INTEGER", true, 0, null, 1));
        _columnsOrders.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, 1));
        _columnsOrders.put("plating_carrier", new TableInfo.Column("plating_carrier", "TEXT", false, 0, null, 1));
        _columnsOrders.put("number_of_passengers", new TableInfo.Column("number_of_passengers", "INTEGER", true, 0, null, 1));
        _columnsOrders.put("is_smart_split", new TableInfo.Column("is_smart_split", "INTEGER", true, 0, null, 1));
        _columnsOrders.put("is_charter", new TableInfo.Column("is_charter", "INTEGER", true, 0, null, 1));
        _columnsOrders.put("has_schedule_changes", new TableInfo.Column("has_schedule_changes", "INTEGER", true, 0, null, 1));
        _columnsOrders.put("first_departure", new TableInfo.Column("first_departure", "TEXT", false, 0, null, 1));
        _columnsOrders.put("first_arrival", new TableInfo.Column("first_arrival", "TEXT", false, 0, null, 1));
        _columnsOrders.put("first_date", new TableInfo.Column("first_date", "TEXT", false, 0, null, 1));
        _columnsOrders.put("back_departure", new TableInfo.Column("back_departure", "TEXT", false, 0, null, 1));
        _columnsOrders.put("back_arrival", new TableInfo.Column("back_arrival", "TEXT", false, 0, null, 1));
        _columnsOrders.put("back_date", new TableInfo.Column("back_date", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrders = new TableInfo("orders", _columnsOrders, _foreignKeysOrders, _indicesOrders);
        // Example: a file whose orders table lacks back_date reads 22 columns, equals returns
        // false, and the result carries both the Expected and the Found dumps.
        final TableInfo _existingOrders = TableInfo.read(db, "orders");
        if (!_infoOrders.equals(_existingOrders)) {
          return new RoomOpenHelper.ValidationResult(false, "orders(ru.zenvinex.data.room.entity.OrderEntity).\n"
                  + " Expected:\n" + _infoOrders + "\n"
                  + " Found:\n" + _existingOrders);
        }
        // Both tables matched, so opening proceeds with no error message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2285a8c05745242d68b155e961604bee", "6155d14cde20bba4d4ef10d4c38464fc");
    // The helper comes from the factory in config, so whoever built the configuration chooses the
    // SQLite implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so the tables are emptied together or, on failure, not
      // at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `trips`");
      _db.execSQL("DELETE FROM `orders`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, rolling back if setTransactionSuccessful was not reached.
      super.endTransaction();
      // A full WAL checkpoint writes the deletions into the main file before VACUUM compacts it.
      // The cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When this call is nested in an outer transaction,
      // the file is left uncompacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so only the two named tables are watched for
    // changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "trips","orders");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports needing. Room
    // uses this map to check the type converters supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TripDao.class, TripDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OrderDao.class, OrderDaoImpl.emptyClassList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: no auto-migration spec classes are required.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Empty list: this database contributes no automatic migration steps.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public TripDao getTripDao() {
    // The fast path reads the volatile field without locking. The null check is repeated inside
    // the lock, so two threads racing here still create only one TripDaoImpl.
    if (_tripDao != null) {
      return _tripDao;
    } else {
      synchronized(this) {
        if(_tripDao == null) {
          _tripDao = new TripDaoImpl(this);
        }
        return _tripDao;
      }
    }
  }

  @Override
  public OrderDao getOrderDao() {
    // Same double-checked pattern as getTripDao, locking on the database object itself.
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDaoImpl(this);
        }
        return _orderDao;
      }
    }
  }
}
