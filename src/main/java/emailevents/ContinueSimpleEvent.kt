package emailevents

import app.params.SearchParams

/**
 * Simple twin of ContinueEvent.
 */
class ContinueSimpleEvent() : SearchParams() {
  override val label = "email_continue"
}
