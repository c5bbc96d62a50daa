package dao

import qg.v_2
import ru.zenvinex.suggests.android.data.model.PortEntity

interface PortSuggestApi {
    fun getPortByCode(portCode: String): v_2<PortEntity>
    fun getPortsByCodes(portCodes: List<String>): v_2<List<PortEntity>>
    fun searchPorts(text: String): v_2<List<PortEntity>>

    /**
     * Takes a list of city codes despite the singular name. Null codes are accepted.
     */
    fun getPortsByCities(cityCode: List<String?>): v_2<List<PortEntity>>
}
