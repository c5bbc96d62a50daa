package app.component6;

import af.h_2;
import af.e_2;

public final class ComponentFactoryProvider implements SearchResultsViewModel.Factory {

	private final ComponentFactory componentFactory;

	/**
	 * Package-private, so outside app.component6 instances come only through provide().
	 */
	ComponentFactoryProvider(ComponentFactory componentFactory) {
		this.componentFactory = componentFactory;
	}

	public static h_2<SearchResultsViewModel.Factory> provide(ComponentFactory componentFactory) {
		return e_2.a(new ComponentFactoryProvider(componentFactory));
	}

	@Override
	public SearchResultsViewModel create(String id) {
		// Forwards the id unchanged to buildUnit.
		return componentFactory.buildUnit(id);
	}

}
