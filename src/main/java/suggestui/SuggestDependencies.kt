package suggestui

import app.resource.ids.ParentComponent

/**
 * What the place suggestions (CydeFenFragment) take from the screen that opens them: the graph
 * their component (app.component2.Injector) reads the places store, the device's place, the recent
 * searches, the station flag, the analytics, the configuration and the result navigator from.
 */
interface SuggestDependencies : ParentComponent {

    /**
     * A fragment, activity or application that hands these dependencies to the suggestions.
     */
    interface Provider {
        fun provideSuggestDependencies(): SuggestDependencies
    }
}
