/*
 * Holds a titled table of rows, each holding columns; every field is nullable and every class is
 * Java-serializable, so the whole tree serializes together.
 */
package ru.zenvinex.feature.static_text.data.network.model

import java.io.Serializable

class AdditionalVelnoNorResponse(
    val title: String?,
    val table: List<Row>?
) : Serializable {

    class Row(
        val title: String?,
        val cols: List<Col>?
    ) : Serializable

    class Col(
        val icon: Boolean? = null,
        val notice: String? = null,
        val text: String? = null
    ) : Serializable
}
