package suggests

import dao.PortSuggestApi
import place.LocationCode
import qg.v_2
import ru.zenvinex.suggests.android.data.model.PortEntity
import suggestion.PortsRepo
import travel.model.Location2

/**
 * Имплементим интерфейс. Через конструктор происходит поиск в БД.
 */
class PortRepository(
    private val portsDao: PortSuggestApi
) : PortsRepo {

    override fun findPortsByCodes(
        portCodes: Collection<LocationCode>
    ): v_2<out List<Location2.TransportSegment>> =
        portsDao.getPortsByCodes(portCodes.map { it.code }).applySchedulers()

    override fun findPortByCode(portCode: LocationCode): v_2<out Location2.TransportSegment?> =
        portsDao.getPortByCode(portCode.code).applySchedulers()

    override fun searchPorts(text: String): v_2<out List<Location2.TransportSegment>> =
        portsDao.searchPorts(text).applySchedulers()

    /**
     * The port query runs on raw city codes. Its result is then grouped by each port's cityCode.
     */
    override fun findPortsByCities(
        cityCodes: Collection<LocationCode>
    ): v_2<Map<LocationCode, List<Location2.TransportSegment>>> {
        return portsDao.getPortsByCities(cityCodes.map { it.code }).applySchedulers()
            .z(::groupPortsByCity)
    }

    /**
     * Only cities that have ports get a key. Each list keeps source order, so ports A(X), B(Y),
     * C(X) give {X: [A, C], Y: [B]}.
     */
    private fun groupPortsByCity(ports: List<PortEntity>): Map<LocationCode, List<PortEntity>> =
        ports.groupBy { it.cityCode }

    private fun <T> v_2<T>.applySchedulers(): v_2<T> {
        return O(oh.a_2.c()).D(oh.a_2.a())
    }
}
