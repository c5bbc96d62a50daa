package travel

/**
 * Логика определения возрастной категории
 */
fun PassengerAge.ageGroupOf(isOnlyRzd: Boolean): AgeGroup {
    // Rail and air use different boundaries. For example, age 3 is INFANT for rail but CHILD for
    // air.
    return when (isOnlyRzd) {
        true -> when (age) {
            in rzdInfantRange -> AgeGroup.INFANT
            in rzdChildRange -> AgeGroup.CHILD
            else -> AgeGroup.ADULT
        }
        else -> when (age) {
            in aviaInfantRange -> AgeGroup.INFANT
            in aviaChildRange -> AgeGroup.CHILD
            else -> AgeGroup.ADULT
        }
    }
}

/**
 * The same rule for callers that name it through the resolver, as AgeGroupResolver.ageGroupOf(age, isOnlyRzd).
 */
object AgeGroupResolver {
    fun ageGroupOf(age: PassengerAge, isOnlyRzd: Boolean): AgeGroup = age.ageGroupOf(isOnlyRzd)
}

/** The age group of a traveller of [age], by rail boundaries when the trip is rail only. */
fun resolveAgeGroup(age: PassengerAge, isOnlyRzd: Boolean): AgeGroup = age.ageGroupOf(isOnlyRzd)
