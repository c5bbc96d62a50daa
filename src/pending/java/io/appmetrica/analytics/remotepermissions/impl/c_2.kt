/*
 * Converts a model's string set into a protobuf array of UTF-8 byte arrays and back; a null array
 * reads as an empty set, and duplicate strings merge.
 */
package io.appmetrica.analytics.remotepermissions.impl

import io.appmetrica.analytics.coreapi.internal.data.ProtobufConverter
import kotlin.text.Charsets

internal class c_2 : ProtobufConverter<a_2, f_2> {

    override fun fromModel(model: a_2): f_2 = f_2().apply {
        a = model.a.map { it.toByteArray() }.toTypedArray()
    }

    override fun toModel(protoModel: f_2): a_2 = a_2(
        protoModel.a?.map { it.toString(Charsets.UTF_8) }?.toSet() ?: emptySet()
    )
}
