package storage

import util.ParentComponent

/**
 * What the storage-backed components (such as the widget's) take from the application graph.
 */
interface StorageDeps {

    interface DependenciesProvider : ParentComponent {
        fun getSettings(): StorageDeps
    }
}
