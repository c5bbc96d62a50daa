package app.injection

import app.di.factories.RateAppAction
import app.di.factories.RateAppWithTextAction
import app.resources.RateAppRouter
import app.whats_new.callbacks.WhatsNewSourceTracker
import util.ParentComponent
import ratings.di.RateAppComponent

/**
 * Dependency tree to be used to inject [Injector] implementation
 */
interface Dependencies {

	val currencyRates: RateAppWithTextAction

	val analytics3: WhatsNewSourceTracker

	val localizationRepository: RateAppAction

	val checkoutRepository: RateAppRouter

	val searchRepository: RateAppComponent


	/**
	 * Implemented by the parent component, whose dependencies16 is passed to Injector.create.
	 */
	interface Component : ParentComponent {

		/**
		 * Provides library dependencies into component tree
		 */
		val dependencies16: Dependencies
	}
}
