/*
 * Feature component built from the host dependencies and a request id that exposes a
 * RefundRequestPresenter; factory() hands back DaggerFeatureComponent's factory.
 */
package app.seatmap.di

import refund.ui.RefundRequestPresenter

internal interface FeatureComponent {
    fun viewModel(): RefundRequestPresenter

    companion object {
        fun factory(): Factory = DaggerFeatureComponent.factory()
    }

    interface Factory {
        fun create(
            host: ComponentDependencies,
            requestId: String
        ): FeatureComponent
    }
}
