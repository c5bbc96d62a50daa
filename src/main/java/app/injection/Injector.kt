package app.injection

import app.flow.di.RateAppFragment
import app.rating.RateAppReviewFragment
import rateapp.fragment.RateAppThanksFragment

/**
 * Injects dependencies into fragments
 */
interface Injector {

    /**
     * Factory of [Injector]
     */
    interface Factory {

        /**
         * Creates [Injector]
         * @return new [Injector] instance
         */
        fun create(deps: Dependencies): Injector
    }

    /**
     * Implementation of [Factory] used in runtime by default
     */
    companion object DefaultFactory : Factory {
        /**
         * Created once with the companion object and shared by every create call.
         */
        private val delegate = InjectorComponent.factory()

        override fun create(deps: Dependencies): Injector = delegate.create(deps)
    }

	/**
	 * Fills the dependencies of the given fragment; targets must be injected before their
	 * dependencies are used.
	 */
	fun injectTicketTarget(target: RateAppFragment)

	fun injectSeatTarget(target: RateAppReviewFragment)

	fun injectFormTarget(target: RateAppThanksFragment)
}
