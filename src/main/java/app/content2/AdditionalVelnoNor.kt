/*
 * Models a titled table whose rows hold columns, each with an enabled flag, a notice and text; all
 * three types are Serializable.
 */
package app.content2

import java.io.Serializable

data class AdditionalVelnoNor(
        val title: String,
        val table: List<Row>
) : Serializable {
    data class Row(
            val title: String,
            val cols: List<Col>
    ) : Serializable

    data class Col(
            val isEnabled: Boolean,
            val notice: String,
            val text: String
    ) : Serializable
}
