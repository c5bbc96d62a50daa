/*
 * Declares reporting of a throwable, or a general report, using Analytics and Preferences.
 */
package app.locale2

import analytics.Analytics

interface ErrorReporter {
  fun reportError(
    throwable: Throwable,
    analytics: Analytics,
    preferences: Preferences
  )

  fun report(analytics: Analytics, preferences: Preferences)
}
