/*
 * Defines the write side of a serialization format. Primitives and enums are written directly,
 * while structures and collections are written through the CompositeEncoder returned by
 * beginStructure or beginCollection. Serializers drive the encoder through
 * encodeSerializableValue, which passes this encoder back to the serializer.
 */
package encoding

import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

public interface Encoder {
    public val serializersModule: SerializersModule
    public fun encodeBoolean(value: Boolean)
    public fun encodeByte(value: Byte)
    public fun encodeShort(value: Short)
    public fun encodeInt(value: Int)
    public fun encodeLong(value: Long)
    public fun encodeFloat(value: Float)
    public fun encodeDouble(value: Double)
    public fun encodeChar(value: Char)
    public fun encodeString(value: String)
    public fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int)
    public fun encodeInline(descriptor: SerialDescriptor): Encoder

    /**
     * This default does nothing. A format that must mark present values overrides it.
     */
    public fun encodeNotNullMark() {}

    public fun encodeNull()

    public fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder

    /**
     * The default ignores collectionSize. A format that needs the size has to override this
     * method.
     */
    public fun beginCollection(descriptor: SerialDescriptor, collectionSize: Int): CompositeEncoder {
        return beginStructure(descriptor)
    }

    /**
     * Nullable descriptor: the serializer handles null itself. Otherwise null writes encodeNull,
     * and a non-null value writes a not-null mark and then the value.
     */
    public fun <T : Any> encodeNullableSerializableValue(serializer: SerializationStrategy<T>, value: T?) {
        if (serializer.descriptor.isNullable) {
            // The descriptor accepts null, so the serializer writes the value itself
            @Suppress("UNCHECKED_CAST")
            encodeSerializableValue(serializer as SerializationStrategy<T?>, value)
        } else if (value == null) {
            encodeNull()
        } else {
            encodeNotNullMark()
            encodeSerializableValue(serializer, value)
        }
    }

    public fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T) {
        serializer.serialize(this, value)
    }
}
