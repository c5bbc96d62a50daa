/*
 * Bedding is either shown with text and an attached flag, or absent.
 */
package garvivia

import text.UiText

sealed class BeddingState {

    class BeddingWithText(val beddingText: UiText, val isAttached: Boolean) : BeddingState()
    object NoBedding : BeddingState()
}
