/*
 * Adapts a ComponentFactory to the SearchResultsViewModel.Factory interface. provide() wraps one
 * adapter in an InstanceFactory, and each create(id) forwards to buildUnit(id), so the id supplied
 * at call time reaches the view-model.
 */
package app.component6;

import dagger.internal.Provider;
import dagger.internal.InstanceFactory;

public final class ComponentFactoryProvider implements SearchResultsViewModel.Factory {

	private final ComponentFactory componentFactory;

	ComponentFactoryProvider(ComponentFactory componentFactory) {
		this.componentFactory = componentFactory;
	}

	public static Provider<SearchResultsViewModel.Factory> provide(ComponentFactory componentFactory) {
		return InstanceFactory.create(new ComponentFactoryProvider(componentFactory));
	}

	@Override
	public SearchResultsViewModel create(String id) {
		return componentFactory.buildUnit(id);
	}

}
