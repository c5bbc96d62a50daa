package app.passengers.form

import ui.adapter.delegate.AdapterPayload
import text.UiText

/**
 * Carries the new title text for the row.
 */
class TitleChange(val data: UiText) : AdapterPayload
