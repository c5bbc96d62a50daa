/*
 * Looks up ports through the DAO by code, text or city, unwrapping each LocationCode to its code
 * value, running each query on io and delivering results on computation.
 */
package suggests

import dao.PortSuggestApi
import rail.routing.LocationCode
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.suggests.android.data.model.PortEntity
import suggestion.PortsRepo
import travel.model.Location2
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Имплементим интерфейс. Через конструктор происходит поиск в БД.
 */
class PortRepository(
    private val portsDao: PortSuggestApi
) : PortsRepo {

    override fun findPortsByCodes(
        portCodes: Collection<LocationCode>
    ): Single<out List<Location2.TransportSegment>> =
        portsDao.getPortsByCodes(portCodes.map { it.code }).applySchedulers()

    /**
     * The emitted port may be null.
     */
    override fun findPortByCode(portCode: LocationCode): Single<out Location2.TransportSegment?> =
        portsDao.getPortByCode(portCode.code).applySchedulers()

    override fun searchPorts(text: String): Single<out List<Location2.TransportSegment>> =
        portsDao.searchPorts(text).applySchedulers()

    /**
     * Grouping runs after observeOn, so on the computation scheduler. Cities without ports get no
     * key, and keys follow first appearance: ports A in X, B in Y and C in X give {X: [A, C], Y:
     * [B]}.
     */
    override fun findPortsByCities(
        cityCodes: Collection<LocationCode>
    ): Single<Map<LocationCode, List<Location2.TransportSegment>>> {
        return portsDao.getPortsByCities(cityCodes.map { it.code }).applySchedulers()
            .map(::groupPortsByCity)
    }

    private fun groupPortsByCity(ports: List<PortEntity>): Map<LocationCode, List<PortEntity>> =
        ports.groupBy { it.cityCode }

    private fun <T> Single<T>.applySchedulers(): Single<T> {
        return subscribeOn(Schedulers.io()).observeOn(Schedulers.computation())
    }
}
