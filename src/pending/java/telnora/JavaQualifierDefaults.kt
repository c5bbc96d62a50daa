/*
 * Builds fixed tables mapping nullability annotation names to the default qualifiers they impose.
 * One table covers member-wide defaults, another parameter-only defaults, and a merged view joins
 * both. The tables are built once at load time and exposed through read-only getters.
 */
package telnora

import callinfo.NullabilityQualifier
import callinfo.NullabilityQualifierWithMigrationStatus
import names.QualifiedName

/**
 * Default nullability qualifiers, keyed by the name of the annotation that applies them.
 */
private val memberTargets = listOf<QualifierApplicabilityType>(
    QualifierApplicabilityType.FIELD,
    QualifierApplicabilityType.METHOD_RETURN_TYPE,
    QualifierApplicabilityType.VALUE_PARAMETER,
    QualifierApplicabilityType.TYPE_PARAMETER_BOUNDS,
    QualifierApplicabilityType.TYPE_USE)

/**
 * Restricts an entry to method and constructor parameters only.
 */
private val valueParameterTargets = listOf<QualifierApplicabilityType>(QualifierApplicabilityType.VALUE_PARAMETER)

/**
 * All three entries set definitelyNotNull to false, overriding the default, so even the NOT_NULL
 * entries do not mark types definitely not null.
 */
private val notNullQualifiers: Map<QualifiedName, JavaDefaultQualifiers> = mapOf(
        JavaNullabilityAnnotations.notNullAnnotation() to
            JavaDefaultQualifiers(
                NullabilityQualifierWithMigrationStatus(NullabilityQualifier.NOT_NULL),
                memberTargets,
                definitelyNotNull = false
            ),
        JavaNullabilityAnnotations.notNullFieldAnnotation() to
            JavaDefaultQualifiers(
                NullabilityQualifierWithMigrationStatus(NullabilityQualifier.NOT_NULL),
                memberTargets,
                false
            ),
        JavaNullabilityAnnotations.flexibleAnnotation() to
            JavaDefaultQualifiers(
                NullabilityQualifierWithMigrationStatus(NullabilityQualifier.FORCE_FLEXIBILITY),
                memberTargets,
                definitelyNotNull = false
            )
)

/**
 * The NOT_NULL entry keeps the default, so its flag is true; the NULLABLE entry's is false.
 */
private val nullableQualifiers: Map<QualifiedName, JavaDefaultQualifiers> = mapOf(
        JavaNullabilityAnnotations.notNullParameterAnnotation() to
            JavaDefaultQualifiers(
                    NullabilityQualifierWithMigrationStatus(NullabilityQualifier.NOT_NULL),
                    qualifierApplicabilityTypes = valueParameterTargets
            ),
        JavaNullabilityAnnotations.nullableParameterAnnotation() to
            JavaDefaultQualifiers(
                NullabilityQualifierWithMigrationStatus(NullabilityQualifier.NULLABLE),
                qualifierApplicabilityTypes = valueParameterTargets
            )
)

/**
 * If a name appears in both maps, the entry from the second map wins.
 */
private val allQualifiers: Map<QualifiedName, JavaDefaultQualifiers> = notNullQualifiers + nullableQualifiers

/**
 * Returns the same precomputed map on every access.
 */
internal val qualifiers: Map<QualifiedName, JavaDefaultQualifiers>
    get() = allQualifiers

/**
 * Exposes only the member-wide table, without the parameter entries.
 */
internal val notNullQualifiers1: Map<QualifiedName, JavaDefaultQualifiers>
    get() = notNullQualifiers
