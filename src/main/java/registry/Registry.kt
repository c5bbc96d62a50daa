package registry

import provider.ContextProvider

/**
 * Process-wide holder of what the Application installs at start.
 */
object Registry {

    /**
     * Reading this before install throws UninitializedPropertyAccessException.
     */
    lateinit var contextProvider: ContextProvider
        private set

    fun install(contextProvider: ContextProvider) {
        this.contextProvider = contextProvider
    }
}
