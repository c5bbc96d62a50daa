package selection

/**
 * What the person picked on the onboarding's information steps; a step records one or two of them.
 */
enum class SelectionType {
    START,
    SMART,
    BONUS,
    NOTIFICATION
}
