/*
 * Carries an airline's name, code and color; it is serializable and implements AirlineInterface.
 */
package app.airline

import java.io.Serializable
import ru.zenvinex.core.main.model.AirlineInterface

data class Airline(

	override val name: String,

	override val code: String,

	val color: Long

) : Serializable, AirlineInterface
