/*
 * Lookups of ports by code, by text, or by a list of city codes, each wrapped in RxJava Single.
 */
package dao

import io.reactivex.rxjava3.core.Single
import ru.zenvinex.suggests.android.data.model.PortEntity

interface PortSuggestApi {
    fun getPortByCode(portCode: String): Single<PortEntity>
    fun getPortsByCodes(portCodes: List<String>): Single<List<PortEntity>>
    fun searchPorts(text: String): Single<List<PortEntity>>

    fun getPortsByCities(cityCode: List<String?>): Single<List<PortEntity>>
}
