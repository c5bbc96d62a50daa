package debugpanel

import app.di6.ServiceLocator

/**
 * The debug panel's component: its [ServiceLocator.service] is the debug config store.
 */
typealias DebugPanelComponent = ServiceLocator
