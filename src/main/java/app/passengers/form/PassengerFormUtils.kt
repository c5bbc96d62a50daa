/*
 * Public wrappers hand their arguments to private helpers that filter per-field validation errors,
 * pick an infant badge, build a numbered passenger title and decide whether a field is shown.
 * Error filtering reads a PassengerErrorsStore: its merged error maps, its validFlags and its
 * isEnabled value. The other helpers depend only on their arguments.
 */
package app.passengers.form

import app.document.validation.DocumentError
import app.document.validation.DocumentExpireCheck
import app.document.validation.DocumentNumberCheck
import app.document.validation.DocumentOriginCheck
import app.document.validation.ErrorView
import app.document.validation.FirstNameError
import app.document.validation.LastNameError
import app.document.validation.MiddleNameError
import app.document.validation.ValidationError
import app.document.validation.ValidationFailure
import app.document.validation.ValidationRule
import app.mainflow.LargeResIds
import app.passenger2.PassengerField
import text.StringResource
import text.UiText
import travel.AgeGroup

/**
 * Only errors on these three name fields are subject to the alphabet filter. Errors on other
 * fields keep their alphabet errors.
 */
private val requiredFields = arrayOf(
    PassengerField.FIRST_NAME,
    PassengerField.LAST_NAME,
    PassengerField.MIDDLE_NAME,
)

/**
 * Returns one map per entry of the store's merged errors, in the same order. Each field's error
 * list is filtered by groupFields.
 */
fun buildPassengerGroups(
    state: PassengerErrorsStore,
): List<Map<PassengerField, List<ErrorView>>> = state.groupFields()

/**
 * Returns null unless the group is INFANT and air segments are present.
 */
fun getAgeBadge(
    ageGroup: AgeGroup,
    hasTrainSegments: Boolean,
    hasAirSegments: Boolean,
): UiText? = buildInfantBadge(
    ageType = ageGroup,
    hasTrainSegments = hasTrainSegments,
    hasAirSegments = hasAirSegments,
)

/**
 * The index is zero-based, so index 0 is shown as number 1.
 */
fun buildSegmentLabel(
    index: Int,
    ageGroup: AgeGroup,
    hasTrainSegments: Boolean,
    hasAirSegments: Boolean,
): UiText = buildSegmentLabelText(
    index = index,
    ageType = ageGroup,
    hasTrainSegments = hasTrainSegments,
    hasAirSegments = hasAirSegments,
)

fun shouldShowFieldPublic(
    isNotBlockingExperiment: Boolean,
    isAlreadyReserved: Boolean,
    hasTrainSegments: Boolean,
): Boolean = shouldShowField(
    isNotBlockingExperiment = isNotBlockingExperiment,
    isAlreadyReserved = isAlreadyReserved,
    hasTrainSegments = hasTrainSegments,
)

// Drops alphabet errors on name fields of flagged passengers, then the "empty field" errors when filtering is on.
private fun PassengerErrorsStore.groupFields(): List<Map<PassengerField, List<ErrorView>>> {
    return this.getMergedErrors().mapIndexed { index, map ->
        map.mapValues { entry ->
            entry.value.filter { item ->
                val isTrain = validFlags[index]
                val isRequiredField = entry.key in requiredFields

                (isTrain && isRequiredField && isCancelledItem(item)).not()
            }.filter { isEnabled.not() || isNotRelevantError(it).not() }
        }
    }
}

// True for errors that only report a missing value.
private fun isNotRelevantError(v: ErrorView) = (v is ValidationFailure.Empty) ||
                (v == DocumentNumberCheck.EmptyCheck) ||
                (v == DocumentOriginCheck.MissingIssuingCountryCheck) ||
                (v is DocumentError.BirthdayIsEmpty) ||
                (v is DocumentError.DocumentCountryIsEmpty) ||
                (v == DocumentExpireCheck.Empty) ||
                (v is FirstNameError && v.reason is ValidationRule.EmptyRule) ||
                (v is LastNameError && v.reason is ValidationRule.EmptyRule) ||
                (v is MiddleNameError && v.reason is ValidationRule.EmptyRule)

// True for errors about the alphabet used in a name.
private fun isCancelledItem(v: ErrorView): Boolean {
    // Because && binds tighter than ||, this is true for a ValidationError whose reason is either
    // of the two alphabet rules.
    return v is ValidationError && v.reason is ValidationRule.OnlyRussianAlphabetAllowed || v is ValidationError && v.reason is ValidationRule.OnlyLatinAllowed
}

private fun buildInfantBadge(
    ageType: AgeGroup,
    hasTrainSegments: Boolean,
    hasAirSegments: Boolean,
): UiText? {
    return if (ageType == AgeGroup.INFANT) {
        when {
            // An infant with both segment kinds gets the combined badge. An infant with train
            // segments only falls to else and gets no badge.
            hasTrainSegments && hasAirSegments -> UiText.fromResource(LargeResIds.infantTrainAndAirBadge)
            hasAirSegments -> UiText.fromResource(LargeResIds.infantAirBadge)
            else -> null
        }
    } else {
        null
    }
}

private fun buildSegmentLabelText(
    index: Int,
    ageType: AgeGroup,
    hasTrainSegments: Boolean,
    hasAirSegments: Boolean,
): UiText {
    // Train-specific labels are used only when there are train segments and no air segments.
    // Air-only, mixed and no-segment bookings all get the general labels.
    val typeResId = when {
        hasAirSegments.not() && hasTrainSegments -> {
            when (ageType) {
                AgeGroup.ADULT -> LargeResIds.trainAdultLabel
                AgeGroup.CHILD -> LargeResIds.trainChildLabel
                AgeGroup.INFANT -> LargeResIds.trainInfantLabel
            }
        }
        else -> when (ageType) {
            AgeGroup.ADULT -> LargeResIds.adultLabel
            AgeGroup.CHILD -> LargeResIds.childLabel
            AgeGroup.INFANT -> LargeResIds.infantLabel
        }
    }
    // For index 0, CHILD and train only, the result is the passenger title, 1 and the train child
    // label in the form "title 1 (label)".
    return UiText.format(
        "%s %s (%s)",
        StringResource.fromId(LargeResIds.passengerTitle),
        StringResource.fromNumber(index + 1),
        StringResource.fromId(typeResId),
    )
}

private fun shouldShowField(
    isNotBlockingExperiment: Boolean,
    isAlreadyReserved: Boolean,
    hasTrainSegments: Boolean,
): Boolean {
    // The field is always shown while the booking is not yet reserved. Once reserved, it is shown
    // only if the experiment flag is on and there are no train segments. For example, reserved
    // with the flag on and a train segment gives false.
    val shouldShow = (isNotBlockingExperiment && !hasTrainSegments) || !isAlreadyReserved
    return shouldShow
}
