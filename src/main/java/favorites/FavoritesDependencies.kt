package favorites

import util.ParentComponent

/**
 * What the favourites screens take from the main activity's graph.
 */
interface FavoritesDependencies {

    interface Provider : ParentComponent {
        fun getFavoritesDependencies(): FavoritesDependencies
    }
}
