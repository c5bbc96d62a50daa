package di.service

import orders.OrderRepository

/**
 * The application graph as the service components see it. MainDepsHolder installs the graph here
 * once it is built.
 */
interface ConfigDeps {

    fun getOrderRepository(): OrderRepository

    companion object {

        /**
         * Reading this before install throws UninitializedPropertyAccessException.
         */
        lateinit var deps: ConfigDeps
            private set

        fun install(deps: ConfigDeps) {
            this.deps = deps
        }
    }
}
