package destinations

import com.github.terrakok.cicerone.androidx.ActivityScreen

/**
 * A screen that is an activity, made from the intent that its lambda builds for the given context.
 */
typealias ActivityCallbacks = ActivityScreen
