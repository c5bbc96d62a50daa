/*
 * Per-screen component created from the host dependencies, a request id and a screen type,
 * exposing two refund view models; the factory property calls DaggerScreenComponent.factory() anew
 * on every read.
 */
package app.seatmap.di

import app.refund.RefundScreenType
import refund.ui.base.RefundComposeViewModel
import refund.ui.base.RefundViewModel

internal interface ScreenComponent {
    val router: RefundViewModel
    val stateStore: RefundComposeViewModel

    interface Factory {
        fun create(
            deps: ComponentDependencies,
            requestId: String,
            screenType: RefundScreenType
        ): ScreenComponent
    }

    companion object {
        val factory: Factory get() = DaggerScreenComponent.factory()
    }
}
