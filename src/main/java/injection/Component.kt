package injection

import app.notebook.NotebookFragment

interface Component {

    companion object {
        /**
         * Delegates to the generated factory; deps must supply every dependency ComponentDeps
         * declares.
         */
        fun create(deps: ComponentDeps): Component = DaggerComponent.factory().create(deps)
    }

    /**
     * Factory for the Component
     */
    interface ComponentFactory {

        /**
         * Returns a new instance of a [Component]
         */
        fun create(deps: ComponentDeps) : Component
    }

    fun inject(target: NotebookFragment)
}
