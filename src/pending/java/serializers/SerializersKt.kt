/*
 * Exposes kotlinx.serialization's built-in serializers from its internal package as public factory
 * functions and companion extensions. Primitive and primitive-array functions return the library's
 * shared singleton objects. Collection, pair, triple, map-entry and object-array functions build a
 * new serializer around the element serializers passed in. nullableSerializer holds the only
 * branching logic, which prevents an already nullable serializer from being wrapped a second time.
 */
package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BooleanArraySerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.ByteArraySerializer
import kotlinx.serialization.internal.ByteSerializer
import kotlinx.serialization.internal.CharArraySerializer
import kotlinx.serialization.internal.CharSerializer
import kotlinx.serialization.internal.DoubleArraySerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.DurationSerializer
import kotlinx.serialization.internal.FloatArraySerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.IntArraySerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.LinkedHashSetSerializer
import kotlinx.serialization.internal.LongArraySerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.MapEntrySerializer
import kotlinx.serialization.internal.NothingSerializer
import kotlinx.serialization.internal.NullableSerializer
import kotlinx.serialization.internal.PairSerializer
import kotlinx.serialization.internal.ReferenceArraySerializer
import kotlinx.serialization.internal.ShortArraySerializer
import kotlinx.serialization.internal.ShortSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.internal.UByteArraySerializer
import kotlinx.serialization.internal.UByteSerializer
import kotlinx.serialization.internal.UIntArraySerializer
import kotlinx.serialization.internal.UIntSerializer
import kotlinx.serialization.internal.ULongArraySerializer
import kotlinx.serialization.internal.ULongSerializer
import kotlinx.serialization.internal.UShortArraySerializer
import kotlinx.serialization.internal.UShortSerializer
import kotlinx.serialization.internal.UnitSerializer
import kotlin.reflect.KClass
import kotlin.time.Duration

/**
 * The KClass is needed because decoding must create an Array<E> at runtime, and generic element
 * types are erased on the JVM. The element serializer only has to handle E.
 */
public fun <T: Any, E : T> objectArraySerializer(kClass: KClass<T>, elementSerializer: KSerializer<E>): KSerializer<Array<E>> =
    ReferenceArraySerializer(kClass, elementSerializer)

public fun booleanArraySerializer(): KSerializer<BooleanArray> = BooleanArraySerializer

public fun byteArraySerializer(): KSerializer<ByteArray> = ByteArraySerializer

public fun charArraySerializer(): KSerializer<CharArray> = CharArraySerializer

public fun doubleArraySerializer(): KSerializer<DoubleArray> = DoubleArraySerializer

public fun floatArraySerializer(): KSerializer<FloatArray> = FloatArraySerializer

public fun intArraySerializer(): KSerializer<IntArray> = IntArraySerializer

/**
 * Decoded lists are built as ArrayList.
 */
public fun <T> listSerializer(elementSerializer: KSerializer<T>): KSerializer<List<T>> = ArrayListSerializer(elementSerializer)

public fun longArraySerializer(): KSerializer<LongArray> = LongArraySerializer

/**
 * Serializes a single Map.Entry, using the key serializer for its key and the value serializer for
 * its value.
 */
public fun <K, V> mapEntrySerializer(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>
): KSerializer<Map.Entry<K, V>> = MapEntrySerializer(keySerializer, valueSerializer)

/**
 * Backed by LinkedHashMap, so decoded maps keep their entries in the order they were read.
 */
public fun <K, V> mapSerializer(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>
): KSerializer<Map<K, V>> = LinkedHashMapSerializer(keySerializer, valueSerializer)

/**
 * Nothing has no values, so this serializer never has an actual value to encode.
 */
public fun nothingSerializer(): KSerializer<Nothing> = NothingSerializer

/**
 * Despite the key and value parameter names, these serializers handle Pair.first and Pair.second.
 */
public fun <K, V> pairSerializer(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>
): KSerializer<Pair<K, V>> = PairSerializer(keySerializer, valueSerializer)

/**
 * Backed by LinkedHashSet, so decoded sets keep read order and hold each equal element only once.
 */
public fun <T> setSerializer(elementSerializer: KSerializer<T>): KSerializer<Set<T>> = LinkedHashSetSerializer(elementSerializer)

public fun shortArraySerializer(): KSerializer<ShortArray> = ShortArraySerializer

/**
 * Each serializer handles the matching component in order: first, second, third.
 */
public fun <A : Any?, B : Any?, C : Any?> tripleSerializer(
    aSerializer: KSerializer<A>,
    bSerializer: KSerializer<B>,
    cSerializer: KSerializer<C>
): KSerializer<Triple<A, B, C>> = TripleSerializer(aSerializer, bSerializer, cSerializer)

/**
 * These mirror the signed array serializers above for the unsigned array types.
 */
public fun uByteArraySerializer(): KSerializer<UByteArray> = UByteArraySerializer

public fun uIntArraySerializer(): KSerializer<UIntArray> = UIntArraySerializer

public fun uLongArraySerializer(): KSerializer<ULongArray> = ULongArraySerializer

public fun uShortArraySerializer(): KSerializer<UShortArray> = UShortArraySerializer

/**
 * For example, IntSerializer has a non-nullable descriptor, so it gets wrapped in
 * NullableSerializer. Calling this again on that result returns it unchanged, because its
 * descriptor is now nullable. The cast in the first branch is unchecked but agrees with the
 * descriptor's nullability.
 */
public fun <T: Any> KSerializer<T>.nullableSerializer(): KSerializer<T?> = when {
    descriptor.isNullable -> this as KSerializer<T?>
    else -> NullableSerializer(this)
}

/**
 * Unlike the others, this extends the Unit object itself rather than a companion, so it is called
 * as Unit.unitCompanionSerializer().
 */
public fun Unit.unitCompanionSerializer(): KSerializer<Unit> = UnitSerializer

/**
 * The companion extensions let callers write, for example, Int.intCompanionSerializer() to get the
 * shared primitive serializer.
 */
public fun Boolean.Companion.booleanCompanionSerializer(): KSerializer<Boolean> = BooleanSerializer

public fun Byte.Companion.byteCompanionSerializer(): KSerializer<Byte> = ByteSerializer

public fun Char.Companion.charCompanionSerializer(): KSerializer<Char> = CharSerializer

public fun Double.Companion.doubleCompanionSerializer(): KSerializer<Double> = DoubleSerializer

public fun Float.Companion.floatCompanionSerializer(): KSerializer<Float> = FloatSerializer

public fun Int.Companion.intCompanionSerializer(): KSerializer<Int> = IntSerializer

public fun Long.Companion.longCompanionSerializer(): KSerializer<Long> = LongSerializer

public fun Short.Companion.shortCompanionSerializer(): KSerializer<Short> = ShortSerializer

public fun String.Companion.stringCompanionSerializer(): KSerializer<String> = StringSerializer

/**
 * Duration gets the same companion call form as the primitives, returning the shared
 * DurationSerializer.
 */
public fun Duration.Companion.durationCompanionSerializer(): KSerializer<Duration> = DurationSerializer

public fun UByte.Companion.uByteCompanionSerializer(): KSerializer<UByte> = UByteSerializer

public fun UInt.Companion.uIntCompanionSerializer(): KSerializer<UInt> = UIntSerializer

public fun ULong.Companion.uLongCompanionSerializer(): KSerializer<ULong> = ULongSerializer

public fun UShort.Companion.uShortCompanionSerializer(): KSerializer<UShort> = UShortSerializer
