package app.data.order

import ru.zenvinex.data.room.entity.TripEntity

/**
 * Room DAO of the trips table; TripDaoImpl is its generated implementation.
 */
interface TripDao {

    fun insertAll(trips: List<@JvmWildcard TripEntity>): List<Long>

    fun clear()
}
