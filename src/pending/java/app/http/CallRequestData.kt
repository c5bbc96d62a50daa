/*
 * Forwards every RequestData member to origin, except call, which is overridden.
 */
package app.http

import httpcall.HttpCall
import httprequest.RequestData

class CallRequestData(
    override val call: HttpCall,
    origin: RequestData,
) : RequestData by origin
