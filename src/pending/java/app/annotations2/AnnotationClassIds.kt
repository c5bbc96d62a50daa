/*
 * Holds ClassIds built from a group of JavaAnnotations names and checks whether a compiled class
 * carries a given marker annotation. annotationClassIds keeps the list's order because mapTo fills
 * a LinkedHashSet.
 */
package app.annotations2

import telnora.JavaAnnotations
import telnora.JvmNames
import deserialization.source.KotlinJvmBinaryClass
import descriptors.SourceElement
import names.ClassId

object AnnotationClassIds {
    val annotationClassIds: Set<ClassId> = listOf(
        JavaAnnotations.TARGET,
        JavaAnnotations.RETENTION,
        JavaAnnotations.DOCUMENTED,
        JavaAnnotations.DEPRECATED,
        JavaAnnotations.MUST_BE_DOCUMENTED,
        JavaAnnotations.NULLABLE,
    ).mapTo(LinkedHashSet()) { ClassId.topLevel(it) }

    val repeatableAnnotationClassId: ClassId = ClassId.topLevel(JavaAnnotations.REPEATABLE_ANNOTATION)

    // True when the class carries the annotation JvmNames.markerAnnotationClassId.
    fun scanAnnotations(klass: KotlinJvmBinaryClass): Boolean {
        var isRepeatable = false
        // The visitor only records a match and supplies no argument visitor for any annotation.
        // The flag is a captured local var that is set inside the visitor and returned once
        // loadClassAnnotations comes back.
        klass.loadClassAnnotations(object : KotlinJvmBinaryClass.AnnotationVisitor {
            override fun visitEnd() {}
            override fun visitAnnotation(
                classId: ClassId,
                source: SourceElement
            ): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
                if (classId == JvmNames.markerAnnotationClassId) isRepeatable = true
                return null
            }
        }, null)
        return isRepeatable
    }
}
