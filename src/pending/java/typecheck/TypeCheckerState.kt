/*
 * Base state with a flag readable from outside but set only from within; RefinerState adds a
 * refiner.
 */
package typecheck

abstract class TypeCheckerState {
    var enabled = false
        private set

    class RefinerState : TypeCheckerState() {
        /**
         * Reading it before assignment throws UninitializedPropertyAccessException.
         */
        lateinit var refiner: AppConfigurationRepository
            private set
    }
}
