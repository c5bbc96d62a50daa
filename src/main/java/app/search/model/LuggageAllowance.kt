/*
 * Holds a luggage allowance as an optional weight and a required count, each a serializable inline
 * wrapper.
 */
package app.search.model

import java.io.Serializable

class LuggageAllowance(
    val weight: Weight?,
    val count: Count
) : Serializable {

    @JvmInline
    value class Weight(val value: Int) : Serializable

    @JvmInline
    value class Count(val value: Int) : Serializable
}
