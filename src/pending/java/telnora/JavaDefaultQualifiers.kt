/*
 * Pairs a nullability qualifier with the targets it covers and a definitely-not-null flag.
 */
package telnora

import callinfo.NullabilityQualifier
import callinfo.NullabilityQualifierWithMigrationStatus

/**
 * definitelyNotNull defaults to true only when the qualifier is NOT_NULL.
 */
internal data class JavaDefaultQualifiers(
        val nullabilityQualifier: NullabilityQualifierWithMigrationStatus,
        val qualifierApplicabilityTypes: Collection<QualifierApplicabilityType>,
        val definitelyNotNull: Boolean = (nullabilityQualifier.nullability == NullabilityQualifier.NOT_NULL),
)
