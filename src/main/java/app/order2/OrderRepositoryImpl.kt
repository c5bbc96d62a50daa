/*
 * Stores and reads orders through OrderDao and TripDao, turning API OrderJson and
 * BookingGetResponse objects into Room entities. saveOrders pairs each order with its matching
 * booking by token and builds an OrderEntity. When there is no fresh booking, it keeps the booking
 * JSON already stored for that order. It then inserts trips before orders. Reads return Rx streams
 * from the DAOs: getOrders emits a category's orders and skips consecutive equal lists, and
 * getBooking parses the stored booking JSON back into a response. Booking JSON is written with the
 * shared Gson from GsonHolder, and unknown categories resolve to ARCHIVED.
 */
package app.order2

import account.json.GsonHolder
import account.json.parseBookingResponse
import app.data.order.OrderDao
import app.data.order.TripDao
import app.order3.toOrderEntities
import app.order3.toOrderEntity
import app.order3.OrderWithTrips
import app.order3.toTripEntities
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.api.account.model.account_get.OrderJson
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import ru.zenvinex.core.main.model.OrderCategory
import ru.zenvinex.data.room.entity.OrderEntity

class OrderRepositoryImpl(
    private val tripDao: TripDao,
    private val orderDao: OrderDao
) : OrderRepository {

    /**
     * toSingle turns an empty lookup into a failure, so both a missing order and a missing booking
     * JSON end in an error rather than an empty result.
     */
    override fun getBooking(token: String): Single<BookingGetResponse> {
        return orderDao.findById(token)
            .toSingle()
            .map {
                val order = it.toOrderEntity()
                // Without stored booking JSON the Single fails with IllegalStateException.
                checkNotNull(order.jsonBooking).parseBookingResponse()
            }
    }

    /**
     * A key unknown to categoryByKey maps to ARCHIVED, and onErrorReturn turns any lookup error,
     * such as no row for the token, into ARCHIVED as well, so callers get a category instead of an
     * error.
     */
    override fun getCategory(token: String): Single<OrderCategory> {
        return orderDao
            .findCategoryById(token)
            .map { categoryByKey(it) }
            .onErrorReturn { OrderCategory.ARCHIVED }
    }

    /**
     * A null token or null status makes this a silent no-op; issuedAt may be null and is passed to
     * the DAO as is.
     */
    override fun saveOrderStatus(orderToken: String?, accountStatus: String?, issuedAt: String?) {
        if (orderToken == null) return
        if (accountStatus == null) return
        orderDao.updateStatus(orderToken, accountStatus, issuedAt)
    }

    /**
     * The clear is fire-and-forget: the deletes run later on the io scheduler, so stored data may
     * still be present right after this returns.
     */
    override fun clear() {
        Single.fromCallable {
            orderDao.clear()
            tripDao.clear()
        }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    override fun hasBooking(token: String): Single<Boolean> {
        return orderDao.existsWithBooking(token)
    }


    /**
     * The order row is updated only when the booking has a token and an account status and
     * serializes to JSON; otherwise nothing is written. issuedAt may be null.
     */
    override fun saveBooking(booking: BookingGetResponse) {
        val token = booking.token ?: return
        val status = booking.accountStatus ?: return
        val issuedAt = booking.issuedAt
        val bookingJson = booking.toJson() ?: return
        orderDao.updateBooking(token, status, issuedAt, bookingJson)
    }

    override fun getOrders(category: OrderCategory): Observable<List<OrderEntity>> {
        return orderDao.findByCategory(category.key)
            .distinctUntilChanged()
            .map { it.toOrderEntities() }
    }

    /**
     * This runs on the caller's thread and can block, because buildOrderEntity calls resolveToken
     * for every order without a fresh booking.
     */
    override fun saveOrders(items: List<OrderJson>, category: OrderCategory, bookings: List<BookingGetResponse>) {
        val orderEntities = mapOrders(items, category, bookings)
        // Each entity carries its own trips, so the trips of all kept orders are flattened into
        // one list for a single insert.
        val tripEntities = orderEntities.flatMap { it.trips }
        tripDao.insertAll(tripEntities)
        orderDao.insertAll(orderEntities)
    }

    /**
     * This does a linear scan over all OrderCategory values; any key with no match falls back to
     * ARCHIVED.
     */
    private fun categoryByKey(key: String): OrderCategory {
        return OrderCategory.values()
            .find { it.key == key }
            ?: OrderCategory.ARCHIVED
    }

    /**
     * Maps list of orders from API to OrderEntity list.
     * Skips orders that cannot be mapped.
     */
    private fun mapOrders(orders: List<OrderJson>, category: OrderCategory, bookings: List<BookingGetResponse>): List<OrderEntity> {
        // Orders for which buildOrderEntity returns null are dropped.
        return orders.mapNotNull { order ->
            val booking = bookings.firstOrNull { it.token == order.token }
            // When several bookings share a token, only the first is used; an order with no
            // matching booking gets null here.
            buildOrderEntity(order, booking, category)
        }
    }

    private fun buildOrderEntity(order: OrderJson, booking: BookingGetResponse?, category: OrderCategory): OrderEntity? {
        // Only orders with a token and a non-empty status become entities; all others return null.
        if (order.token != null && order.status.isNotEmpty()) {
            val token = order.token!!
            val orderBooking = booking?.toJson()
            // Without a fresh booking, fall back to the booking JSON already stored for this order.
            val jsonBooking: String? = orderBooking ?: token.resolveToken()

            // first() requires at least one search part and throws otherwise. The second part, if
            // any, becomes backPart, which is null for one-part searches.
            val firstPart = order.searchRequest.parts.first()
            val lastPart = order.searchRequest.parts.getOrNull(1)
            // A missing order number and missing city names are stored as empty strings, not null.
            val orderNumber = order.orderNumber ?: ""

            val orderCategory: String = category.key
            val status = order.status
            val bookingCreatedAtInMillis = order.bookingCreatedAtInMillis

            val departureCityName = order.departureCity?.cityName ?: ""
            val arrivalCityName = order.arrivalCity?.cityName ?: ""

            val issuedAt = order.issuedAt
            val bookedUntil = order.bookedUntil
            val isNoReserving = order.isNoReserving

            val trips = order.toTripEntities()

            val amount = order.amount
            val platingCarrierName = order.platingCarrier
            val passengersCount = order.searchRequest.passengersCount.totalPassengersCount

            val isSmartSplit = order.isSmartSplit
            val isCharter = order.isCharter
            val timeChanged = order.timeChanged

            return OrderEntity(
                id = token,
                orderNumber = orderNumber,
                category = orderCategory,
                jsonBooking = jsonBooking,
                status = status,
                dateCreationInMillis = bookingCreatedAtInMillis,
                departureCityName = departureCityName,
                arrivalCityName = arrivalCityName,
                issuedAt = issuedAt,
                bookedUntil = bookedUntil,
                isNoReserving = isNoReserving,
                amount = amount,
                platingCarrier = platingCarrierName,
                numberOfPassengers = passengersCount,
                isSmartSplit = isSmartSplit,
                isCharter = isCharter,
                hasScheduleChanges = timeChanged,
                trips = trips,
                firstPart = firstPart,
                backPart = lastPart
            )

        }

        return null
    }
    /**
     * Callers treat a null result as nothing to store.
     */
    private fun BookingGetResponse.toJson(): String? {
        val gson = GsonHolder.gson
        return gson.toJson(this, BookingGetResponse::class.java)
    }

    /**
     * This blocks on the DAO lookup. It returns null when no order is stored for this token or its
     * jsonBooking is null, and in that case the entity is saved without booking JSON.
     */
    private fun String.resolveToken(): String? {
        return orderDao.findById(this)
            .filter { it.hasToken() }
            .map { it.extractToken()!! }
            .blockingGet() as String?
    }

    private fun OrderWithTrips.hasToken(): Boolean{
        return order.jsonBooking != null
    }

    private fun OrderWithTrips.extractToken(): String? {
        return order.jsonBooking
    }

}
