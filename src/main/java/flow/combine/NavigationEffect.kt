package flow.combine

import kotlinx.coroutines.flow.Flow

/**
 * A stream of one-off results that a screen reacts to (a permission's answer, the in-app messages
 * loaded); each collector gets the values as they come.
 */
typealias NavigationEffect<T> = Flow<T>
