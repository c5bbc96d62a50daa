/*
 * Makes a component type whose companion object builds SearchFormComponent instances by delegating
 * to a factory from ComponentFactories.
 */
package changepassword.factory

import searchform.SearchFormComponent
import searchform.SearchFormComponentDependencies

public interface FeatureComponentProvider : SearchFormComponent {

    public interface ComponentFactory {
        public fun create(deps: SearchFormComponentDependencies): SearchFormComponent
    }

    public companion object DefaultComponentFactory : ComponentFactory {
        /**
         * Obtained once, when the companion is first initialised, and reused for every create
         * call.
         */
        private val factory: ComponentFactory = ComponentFactories.create()

        override fun create(deps: SearchFormComponentDependencies): SearchFormComponent {
            return factory.create(deps)
        }
    }
}
