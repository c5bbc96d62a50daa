package limits

/**
 * The limits source of the booking flow's activity graph (ActivityComponent.limitsSource), built over the step 1 router; no caller reads a member of it.
 */
interface LimitsSource
