package app.api.request

import org.json.JSONObject

// region Если не нужно получать результат запроса - здесь флаг успеха запроса
open class BooleanApiRequest(method: String) : BaseApiRequest<Boolean>(method) {
    /**
     * The response body is never read; any parsed response yields true.
     */
    override fun parse(responseJson: JSONObject): Boolean = true
}
