/*
 * Declares a component exposing router, eventBus and store, which ComponentFactory builds from an
 * ActivityDeps.
 */
package app.activity

import analytics.Analytics
import app.locale2.Connectivity
import app.logging.AppLogger

interface ActivityComponent {

    val router: Connectivity

    val eventBus: Analytics

    val store: AppLogger

    interface ComponentFactory {
        fun create(deps: ActivityDeps): ActivityComponent
    }

    companion object {

        /**
         * The getter calls DaggerActivityComponent_ComponentFactory.factory() on every read
         * instead of keeping one instance.
         */
        val factory: ComponentFactory
            get() = DaggerActivityComponent_ComponentFactory.factory()
    }
}
