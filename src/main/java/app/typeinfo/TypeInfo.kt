/*
 * Describes a type by its KClass, its Java reflection Type and, when known, its KType. Equality
 * and hashing use all three, so two instances with the same class but different Java or Kotlin
 * types are unequal.
 */
package app.typeinfo

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType

class TypeInfo(
    val type: KClass<*>,
    /**
     * Java [Type] corresponding to [type].
     */
    private val reifiedType: Type,
    /**
     * Original Kotlin type used for [type], or `null` when it is unknown.
     */
    val kotlinType: KType?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeInfo) return false

        if (type != other.type) return false
        if (reifiedType != other.reifiedType) return false
        if (kotlinType != other.kotlinType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + reifiedType.hashCode()
        // A null Kotlin type adds 0, so equal instances that both lack it hash alike.
        result = 31 * result + (kotlinType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TypeInfo(type=$type, reifiedType=$reifiedType, kotlinType=$kotlinType)"
    }
}
