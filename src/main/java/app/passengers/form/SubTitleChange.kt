package app.passengers.form

import ui.adapter.delegate.AdapterPayload
import text.UiText

/**
 * Carries the new subtitle; null is a valid value.
 */
class SubTitleChange(val data: UiText?) : AdapterPayload
