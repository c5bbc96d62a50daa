/*
 * Sets the result's drawable on the target without animation, through onSuccess for a success and
 * onError for an error. Transition.Factory.NONE is one of its factories.
 */
package transition

import coil.transition.TransitionTarget
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

/** A [Transition] that does not animate. */
internal class ImmediateTransition(
	private val target: TransitionTarget,
	private val result: ImageResult,
) : Transition {

	override fun transition() {
		when (result) {
			is SuccessResult -> target.onSuccess(result.drawable)
			is ErrorResult -> target.onError(result.drawable)
		}
	}

	class Factory : Transition.Factory {

		override fun create(target: TransitionTarget, result: ImageResult): Transition {
			return ImmediateTransition(target, result)
		}

		/**
		 * Every Factory equals every other, and hashCode comes from the class to match.
		 */
		override fun equals(other: Any?) = other is Factory

		override fun hashCode() = javaClass.hashCode()
	}
}
