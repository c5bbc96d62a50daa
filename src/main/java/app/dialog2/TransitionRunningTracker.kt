/*
 * Listens to a transition and keeps a flag that is true from start or resume until the next end,
 * cancel or pause. Only these callbacks change the flag.
 */
package app.dialog2

import androidx.transition.Transition

class TransitionRunningTracker : Transition.TransitionListener {

    var isTransitioning: Boolean = false
        private set

    override fun onTransitionCancel(transition: Transition) {
        isTransitioning = false
    }

    override fun onTransitionEnd(transition: Transition) {
        isTransitioning = false

    }

    override fun onTransitionPause(transition: Transition) {
        isTransitioning = false
    }

    override fun onTransitionResume(transition: Transition) {
        isTransitioning = true
    }

    override fun onTransitionStart(transition: Transition) {
        isTransitioning = true
    }
}
