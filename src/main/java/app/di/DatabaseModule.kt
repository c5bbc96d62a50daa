package app.di

import android.content.Context
import androidx.room.Room
import app.data.order.OrderDao
import app.data.order.TripDao
import app.main.ApplicationInfo2
import app.order2.OrderRepository
import app.order2.OrderRepositoryImpl
import countries.RoomStorageFactory
import countries.SuggestsLocalStorage
import ru.zenvinex.data.room.ZenvinexRoomDatabase
import suggests.SuggestsDependencies

/**
 * DI module responsible for database objects
 */
object DatabaseModule {

    @JvmStatic
    fun provideAppInfoProvider(
        context: Context,
        applicationInfo: ApplicationInfo2
    ): SuggestsDependencies {

        // Storage settings come from applicationInfo.storageConfig().
        val storageFactory = RoomStorageFactory(applicationInfo.storageConfig())

        // SuggestsLocalStorage is returned under the SuggestsDependencies type.
        return SuggestsLocalStorage(context, storageFactory)
    }

    /**
     * Room objects for order
     */
    @JvmStatic
    fun provideOrderDao(database: ZenvinexRoomDatabase) = database.orderDao

    /**
     * Provide Room DAO for Trip
     */
    @JvmStatic
    fun provideTripDao(database: ZenvinexRoomDatabase) = database.tripDao

    /**
     * Provide orders repository
     */
    @JvmStatic
    fun provideOrdersRepository(tripDao: TripDao, orderDao: OrderDao): OrderRepository =
        OrderRepositoryImpl(tripDao, orderDao)

    /**
     * Builds the database; schema versions 1 to 6 fall back to a destructive migration
     */
    @Synchronized
    @JvmStatic
    fun buildDatabase(context: Context): ZenvinexRoomDatabase = Room.databaseBuilder(
        context,
        ZenvinexRoomDatabase::class.java, "orders_database"
    ).run {
        (1..6).forEach { fallbackToDestructiveMigrationFrom(it) }
        // Opening a database at schema versions 1 to 6 wipes it instead of migrating. From version
        // 7 on, a migration must be registered or Room fails on open. @Synchronized serializes
        // calls, but each call still builds a new instance.
        build()
    }
}
