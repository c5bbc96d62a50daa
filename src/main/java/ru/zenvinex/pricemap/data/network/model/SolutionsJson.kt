/*
 * Serializable pair of solutions where cheapest is required and direct may be null.
 */
package ru.zenvinex.pricemap.data.network.model

import kotlinx.serialization.Serializable

@Serializable
internal class SolutionsJson(
    val cheapest: SolutionJson,
    val direct: SolutionJson?,
)
