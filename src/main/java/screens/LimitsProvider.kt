package screens

import limits.LimitsSource
import step1.Step1Router

/**
 * The booking flow's limits source (ActivityComponent.limitsSource), over the step 1 router it is
 * built with; no caller reads a member of it.
 */
class LimitsProvider(
    private val step1Router: Step1Router,
) : LimitsSource
