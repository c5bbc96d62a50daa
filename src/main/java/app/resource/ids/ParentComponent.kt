package app.resource.ids

/**
 * The application graph as the child components built from it see it.
 */
interface ParentComponent {

    interface Provider : util.ParentComponent {
        fun getNetworkComponent(): ParentComponent
    }
}
