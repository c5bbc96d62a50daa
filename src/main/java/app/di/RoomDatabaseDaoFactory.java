/*
 * Supplies an app.data.order.TripDao from DatabaseModule.provideTripDao, given a
 * ZenvinexRoomDatabase. get() fetches the database on each call and delegates to the static
 * method.
 */
package app.di;

import ru.zenvinex.data.room.ZenvinexRoomDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RoomDatabaseDaoFactory implements Factory<app.data.order.TripDao> {
  private final Provider<ZenvinexRoomDatabase> provider;

  public RoomDatabaseDaoFactory(Provider<ZenvinexRoomDatabase> provider) {
    this.provider = provider;
  }

  public static RoomDatabaseDaoFactory create(Provider<ZenvinexRoomDatabase> provider) {
    return new RoomDatabaseDaoFactory(provider);
  }

  public static app.data.order.TripDao provideDatabaseDao(ZenvinexRoomDatabase database) {
    // A null DAO from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideTripDao(database));
  }

  @Override
  public app.data.order.TripDao get() {
    return provideDatabaseDao(provider.get());
  }
}
