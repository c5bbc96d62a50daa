package app.seatmap.di

import refund.ui.RefundRequestPresenter

interface FeatureComponent {
    val feature: RefundRequestPresenter

    companion object {
        val factory: Factory get() = DaggerFeatureComponent.factory()
    }

    interface Factory {
        /**
         * Takes no screen type, unlike ScreenComponent.Factory. Each read of factory yields a new
         * instance.
         */
        fun create(
            deps: ComponentDependencies,
            requestId: String
        ): FeatureComponent
    }
}
