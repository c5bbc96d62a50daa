package documents

import util.ParentComponent

/**
 * What the document screens take from the main activity's graph.
 */
interface DocumentsDependencies {

    interface Provider : ParentComponent {
        fun getDocumentsDependencies(): DocumentsDependencies
    }
}
