/*
 * Declares the stored orders' queries for Room: the lookups by id or by category hand back RxJava
 * Single, Maybe and Observable values that deliver later, while insertAll, the two updates and
 * clear are plain calls that return once the write is done.
 */
package app.data.order

import app.order3.OrderWithTrips
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.data.room.entity.OrderEntity

/**
 * Room DAO of the orders table; OrderDaoImpl is its generated implementation.
 */
interface OrderDao {

    fun existsWithBooking(id: String): Single<Boolean>

    fun findCategoryById(id: String): Single<String>

    fun findByCategory(category: String): Observable<List<OrderWithTrips>>

    fun findById(id: String): Maybe<OrderWithTrips>

    fun insertAll(orders: List<@JvmWildcard OrderEntity>): List<Long>

    fun updateStatus(id: String, status: String, issuedAt: String?)

    fun updateBooking(id: String, status: String, issuedAt: String?, booking: String)

    fun clear()
}
