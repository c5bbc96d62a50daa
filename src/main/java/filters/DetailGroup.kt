/*
 * Holds a set of transport codes, also exposed unchanged as value.
 */
package filters

import app.model.TransportCode

interface DetailGroup {
    val details: Set<TransportCode>
    val value: Set<TransportCode> get() = details
}
