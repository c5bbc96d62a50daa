package component

import util.ParentComponent

/**
 * The graph of a screen fragment, as the fragments it shows inside itself reach it.
 */
interface FragmentComponent {

    /** A fragment that hands its graph to the fragments it shows. */
    interface Provider : ParentComponent {
        val fragmentComponent: FragmentComponent
    }
}
