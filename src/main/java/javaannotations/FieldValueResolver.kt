/*
 * Defines how a value is resolved for a Java field given its property descriptor; NoValueResolver
 * is the default and resolves nothing.
 */
package javaannotations

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue

interface FieldValueResolver {

    fun resolveValue(field: JavaField, descriptor: PropertyDescriptor): ConstantValue<*>?

    object NoValueResolver : FieldValueResolver {
        // Always returns null, whatever field or descriptor is passed.
        override fun resolveValue(field: JavaField, descriptor: PropertyDescriptor): ConstantValue<*>? = null
    }
}
