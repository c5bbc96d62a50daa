/*
 * Holds a set of transport modes, also exposed unchanged as value.
 */
package filters

import app.model.TransportMode

interface StopGroup {

    val stops: Set<TransportMode>
    val value: Set<TransportMode> get() = stops

}
