package help

import util.ParentComponent

/**
 * What the help screens take from the main activity's graph.
 */
interface HelpDependencies {

    interface Provider : ParentComponent {
        fun getHelpDependencies(): HelpDependencies
    }
}
