/*
 * Sealed family of adapter payloads that SpecialServiceUiModel emits when diffing items.
 */
package specialservice.model

import ui.adapter.delegate.AdapterPayload

sealed interface ServiceChange : AdapterPayload
