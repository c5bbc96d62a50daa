package flow.combine

import kotlinx.coroutines.flow.StateFlow

/**
 * The current value of a chat stream, null while there is none; collectors get every change.
 */
typealias ChatFlow<T> = StateFlow<T?>
