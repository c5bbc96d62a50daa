/*
 * Implements a Room database holding one analytics table, zenvinex_analytics, keyed by timestamp
 * and with dateTime, seq and data columns. createOpenHelper builds a RoomOpenHelper delegate that
 * creates, drops, validates and opens schema version 1, passes each lifecycle event on to the
 * registered RoomDatabase callbacks, and hands the delegate to the configured SQLite open helper
 * factory. getDao creates one AnalyticsDao per database instance on first use, guarded by
 * double-checked locking on a volatile field. clearAllTables empties the table inside a
 * transaction, then checkpoints and vacuums the file.
 */
package ru.zenvinex.analytics.data;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;

import analytics.AnalyticsDao;
import analytics.EventStore;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AnalyticsStorage_Impl extends AnalyticsStorage {
  /**
   * Volatile so that a DAO stored inside the synchronized block in getDao is seen fully built by
   * threads that read it on the unlocked fast path.
   */
  private volatile EventStore _analyticsDao;

  @Override
  public void clearAllTables() {
    // Rejects a call on the main thread unless the database was configured to allow main-thread
    // queries, because the delete, checkpoint and VACUUM below block on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `zenvinex_analytics`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it happens even if the DELETE fails. A full WAL checkpoint writes
      // pending changes into the main file before VACUUM compacts it, and the cursor is closed at
      // once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so the step is skipped when the caller still
      // holds an outer transaction and endTransaction above only ended a nested level.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps stay empty and only zenvinex_analytics is
    // tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "zenvinex_analytics");
  }

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // The delegate declares schema version 1, and getAutoMigrations adds no migrations for any
    // other version.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // timestamp alone is the primary key, so two rows with the same timestamp cannot both be
        // stored, whatever their seq values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `zenvinex_analytics` (`timestamp` INTEGER NOT NULL, `dateTime` TEXT NOT NULL, `seq` INTEGER NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`timestamp`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash stored here must match the first hash passed to RoomOpenHelper where
        // this delegate ends; Room compares the two on open to spot a schema that changed without
        // a version change.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0bde80049e87b696d6b14cca3e893dcc')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `zenvinex_analytics`");
        // mCallbacks is null when no callbacks were registered, hence the check; the raw List is
        // cast to RoomDatabase.Callback one element at a time.
        List callbacks = AnalyticsStorage_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
            // Callbacks are told about the destructive migration only after the table has already
            // been dropped.
            callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        List callbacks = AnalyticsStorage_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
            callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // The opened database is stored before internalInitInvalidationTracker and the callbacks run, so they find it already
        // set.
        AnalyticsStorage_Impl.this.mDatabase = db;
        AnalyticsStorage_Impl.this.internalInitInvalidationTracker(db);
        List callbacks = AnalyticsStorage_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
            callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
        // Removes FTS sync triggers after a migration, although this schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // The expected schema, rebuilt on every validation: four NOT NULL columns, with timestamp
        // at primary key position 1, the other three at 0, and no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsZenvinexAnalytics = new HashMap<String, TableInfo.Column>(4);
        _columnsZenvinexAnalytics.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, 1));
        _columnsZenvinexAnalytics.put("dateTime", new TableInfo.Column("dateTime", "TEXT", true, 0, null, 1));
        _columnsZenvinexAnalytics.put("seq", new TableInfo.Column("seq", "INTEGER", true, 0, null, 1));
        _columnsZenvinexAnalytics.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZenvinexAnalytics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZenvinexAnalytics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZenvinexAnalytics = new TableInfo("zenvinex_analytics", _columnsZenvinexAnalytics, _foreignKeysZenvinexAnalytics, _indicesZenvinexAnalytics);
        final TableInfo _existingZenvinexAnalytics = TableInfo.read(db, "zenvinex_analytics");
        // Any difference in columns, types, nullability, key positions, foreign keys or indices
        // fails validation, and the message prints both the expected table and the one found.
        if (! _infoZenvinexAnalytics.equals(_existingZenvinexAnalytics)) {
          return new RoomOpenHelper.ValidationResult(false, "zenvinex_analytics(ru.zenvinex.analytics.kb.ZenvinexAnalyticsEntity).\n"
                  + " Expected:\n" + _infoZenvinexAnalytics + "\n"
                  + " Found:\n" + _existingZenvinexAnalytics);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0bde80049e87b696d6b14cca3e893dcc", "49f35e1030eb0c4710f1fa15b36637e6");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The real SQLite helper comes from the factory in the configuration, and the RoomOpenHelper
    // acts only as its callback, so the database works with whichever factory the builder set.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfigBuilder);
    return _helper;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no auto migrations: each call returns a new, empty list.
    return new ArrayList<Migration>();
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Links the EventStore type to the converters that AnalyticsDao lists, so Room can check that
    // those converters are available.
    _typeConvertersMap.put(EventStore.class, AnalyticsDao.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public EventStore getDao() {
    // Once the DAO exists this returns it without locking. The second null check inside
    // synchronized stops two threads that both saw null from creating two DAOs.
    if (_analyticsDao != null) {
      return _analyticsDao;
    } else {
      synchronized(this) {
        if(_analyticsDao == null) {
          _analyticsDao = new AnalyticsDao(this);
        }
        return _analyticsDao;
      }
    }
  }
}
