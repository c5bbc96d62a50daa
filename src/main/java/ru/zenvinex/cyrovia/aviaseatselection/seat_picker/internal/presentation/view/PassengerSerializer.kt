/*
 * Writes a passenger as a JSON object with name, its index as a string id, and hasInfant, which is
 * false unless the passenger is a WithInfant reporting an infant.
 */
package ru.zenvinex.cyrovia.aviaseatselection.seat_picker.internal.presentation.view

import app.journey.Passenger2
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class PassengerSerializer : JsonSerializer<Passenger2> {

    override fun serialize(passenger: Passenger2, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonObject().apply {
            addProperty("name", passenger.name)
            addProperty("id", passenger.index.toString())
            addProperty("hasInfant", (passenger as? Passenger2.WithInfant)?.hasInfant() ?: false)
        }
    }
}
