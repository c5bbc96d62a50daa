package web

import util.ParentComponent

/**
 * What the web page screens take from the main activity's graph.
 */
interface WebDependencies {

    interface Provider : ParentComponent {
        fun getWebDependencies(): WebDependencies
    }
}
