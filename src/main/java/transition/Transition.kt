/*
 * Contract for putting an image result on a target: a Factory makes one Transition per target and
 * result, and transition() applies it.
 */
package transition

import coil.transition.TransitionTarget
import coil.request.ImageResult

internal interface Transition {

    fun transition()

    fun interface Factory {

        fun create(target: TransitionTarget, result: ImageResult): Transition

        companion object {
            /**
             * JvmField makes NONE a static field for Java callers; it holds one shared
             * ImmediateTransition.Factory.
             */
            @JvmField val NONE: Factory = ImmediateTransition.Factory()
        }
    }
}
