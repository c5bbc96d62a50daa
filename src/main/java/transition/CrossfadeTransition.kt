/*
 * Cross-fades from the target's current drawable to the loaded one with Coil's CrossfadeDrawable,
 * then hands it to onSuccess or onError. Factory decides per result: errors and memory-cache hits
 * get NONE, which sets the drawable without animation.
 */
package transition

import coil.transition.TransitionTarget
import coil.drawable.CrossfadeDrawable
import coil.decode.DataSource
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

/** A [Transition] that runs a cross-fade animation that transitions between the image result. */
internal class CrossfadeTransition(
	private val target: TransitionTarget,
	private val result: ImageResult,
	val durationMillis: Int,
	val preferExactIntrinsicSize: Boolean,
) : Transition {

	init {
		// A zero or negative duration throws IllegalArgumentException. Factory runs the same
		// check, so a bad value already fails when the factory is made.
		require(durationMillis > 0) { "durationMillis must be > 0." }
	}

	override fun transition() {
		// fadeStart is false only for a SuccessResult whose placeholder was cached.
		val drawable = CrossfadeDrawable(
			start = target.drawable,
			end = result.drawable,
			scale = result.request.scale,
			durationMillis = durationMillis,
			fadeStart = result !is SuccessResult || !result.isPlaceholderCached,
			preferExactIntrinsicSize = preferExactIntrinsicSize,
		)
		when (result) {
			is SuccessResult -> target.onSuccess(drawable)
			is ErrorResult -> target.onError(drawable)
		}
	}

	class Factory(
		private val durationMillis: Int = 100,
		private val preferExactIntrinsicSize: Boolean = false,
	) : Transition.Factory {

		init {
			require(durationMillis > 0) { "durationMillis must be > 0." }
		}

		override fun create(target: TransitionTarget, result: ImageResult): Transition {
			if (result !is SuccessResult) {
				return Transition.Factory.NONE.create(target, result)
			}

			// Don't animate if the request was fulfilled by the memory cache.
			if (result.dataSource == DataSource.MEMORY_CACHE) {
				return Transition.Factory.NONE.create(target, result)
			}

			return CrossfadeTransition(target, result, durationMillis, preferExactIntrinsicSize)
		}

		override fun equals(other: Any?): Boolean {
            if (this === other) return true
			return other is Factory && durationMillis == other.durationMillis &&
				preferExactIntrinsicSize == other.preferExactIntrinsicSize
		}

		/**
		 * With the defaults (100, false) this is 31 × 100 + 1237 = 4337, since false hashes to
		 * 1237 on the JVM.
		 */
		override fun hashCode(): Int {
			return 31 * durationMillis + preferExactIntrinsicSize.hashCode()
		}
	}
}
