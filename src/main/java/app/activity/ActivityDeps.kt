/*
 * Lists what ActivityComponent needs: router, appLogger and eventBus. ActivityDepsProvider, a
 * ParentComponent, exposes one such ActivityDeps.
 */
package app.activity

import analytics.Analytics
import util.ParentComponent
import app.locale2.Connectivity
import app.logging.AppLogger

interface ActivityDeps {

    val router: Connectivity

    val appLogger: AppLogger

    val eventBus: Analytics

    interface ActivityDepsProvider : ParentComponent {

        val deps: ActivityDeps
    }
}
