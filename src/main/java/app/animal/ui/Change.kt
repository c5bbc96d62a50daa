package app.animal.ui

import ui.adapter.delegate.AdapterPayload

/**
 * The payloads that AnimalUiModel.diffPayloads emits, one per changed value.
 */
sealed interface Change : AdapterPayload
