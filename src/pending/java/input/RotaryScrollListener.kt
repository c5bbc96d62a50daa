/*
 * Extends InputListener with two callbacks that each take a RotaryScrollEvent and return a
 * Boolean.
 */
package input

import listener.InputListener

interface RotaryScrollListener : InputListener {
    fun onRotaryScroll(event: RotaryScrollEvent): Boolean
    fun onRotaryPreview(event: RotaryScrollEvent): Boolean
}
