package app.webview

import util.ParentComponent

/**
 * What the booking flow's web view screens take from the activity's graph.
 */
interface WebViewDependencies {

    interface Provider : ParentComponent {
        fun provideWebViewDependencies(): WebViewDependencies
    }
}
