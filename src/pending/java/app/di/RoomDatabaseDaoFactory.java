package app.di;

import ru.zenvinex.data.room.ZenvinexRoomDatabase;

public final class RoomDatabaseDaoFactory implements af.d_2<app.data.order.TripDao> {
  private final rh.a_2<ZenvinexRoomDatabase> provider;

  public RoomDatabaseDaoFactory(rh.a_2<ZenvinexRoomDatabase> provider) {
    this.provider = provider;
  }

  public static RoomDatabaseDaoFactory create(rh.a_2<ZenvinexRoomDatabase> provider) {
    return new RoomDatabaseDaoFactory(provider);
  }

  /**
   * The TripDao comes from DatabaseModule.provideTripDao. This class forwards the database it is
   * given and keeps no DAO of its own.
   */
  public static app.data.order.TripDao provideDatabaseDao(ZenvinexRoomDatabase database) {
    return af.g_2.d(DatabaseModule.provideTripDao(database));
  }

  @Override
  public app.data.order.TripDao get() {
    return provideDatabaseDao(provider.get());
  }
}
