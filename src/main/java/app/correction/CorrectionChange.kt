/*
 * Marks the payload types a CorrectionPassengerUiModel reports to the adapter when its contents
 * change.
 */
package app.correction

import ui.adapter.delegate.AdapterPayload

sealed interface CorrectionChange : AdapterPayload
