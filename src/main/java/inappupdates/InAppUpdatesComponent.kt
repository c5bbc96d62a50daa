package inappupdates

import app.bundle.BundleHolder

/**
 * The in-app update graph, as the main screen's component takes it.
 */
typealias InAppUpdatesComponent = BundleHolder
