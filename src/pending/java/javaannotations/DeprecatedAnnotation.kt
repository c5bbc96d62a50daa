/*
 * Describes a Java deprecation annotation as an annotation descriptor whose value arguments are
 * fixed by this class and not read from the wrapped Java annotation.
 */
package javaannotations

import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import ik.getValue
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue

class DeprecatedAnnotation(annotation: JavaAnnotation?, c: LazyJavaResolverContext) :
    JavaAnnotationDescriptor(c, annotation, StandardNames.FqNames.y) {

    /**
     * Holds exactly one entry, keyed by the name JavaAnnotationMapper.a.b() returns, with the
     * message "Deprecated in Java", whatever arguments the Java annotation carries.
     */
    override val allValueArguments: Map<Name, ConstantValue<*>> by c.e().c {
        mapOf(JavaAnnotationMapper.a.b() to StringValue("Deprecated in Java"))
    }
}
