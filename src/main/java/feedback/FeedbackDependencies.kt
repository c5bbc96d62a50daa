package feedback

import util.ParentComponent

/**
 * What the feedback screens take from the main activity's graph.
 */
interface FeedbackDependencies {

    interface Provider : ParentComponent {
        fun getFeedbackDependencies(): FeedbackDependencies
    }
}
