package ru.zenvinex.data.room

import androidx.room.RoomDatabase
import app.data.order.OrderDao
import app.data.order.TripDao

/**
 * Abstract database; the concrete instance supplies both DAO getter implementations.
 */
internal abstract class ZenvinexRoomDatabase : RoomDatabase() {

    abstract val orderDao: OrderDao
    abstract val tripDao: TripDao
}
