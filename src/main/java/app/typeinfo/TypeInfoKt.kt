/*
 * Helpers to convert a KType to a Java Type, test instances and build TypeInfo.
 */
package app.typeinfo

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.javaType

@OptIn(ExperimentalStdlibApi::class)
fun KType.platformType(): Type {
    return javaType
}

fun Any.isInstanceOf(type: KClass<*>): Boolean {
    return type.java.isInstance(this)
}

/**
 * Takes the Java type first but passes the class first, in constructor order.
 */
fun typeInfoOf(
    reifiedType: Type,
    kClass: KClass<*>,
    kType: KType?,
): TypeInfo = TypeInfo(kClass, reifiedType, kType)
