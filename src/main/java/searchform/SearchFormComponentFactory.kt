package searchform

import changepassword.factory.FeatureComponentProvider

/**
 * Turns a SearchFormComponentDependencies into a SearchFormComponent by delegating to
 * FeatureComponentProvider.create.
 */
object SearchFormComponentFactory {

    fun createComponent(searchFormComponentDependencies: SearchFormComponentDependencies): SearchFormComponent {
        return FeatureComponentProvider.create(searchFormComponentDependencies)
    }
}
