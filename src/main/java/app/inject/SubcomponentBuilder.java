/*
 * Adapts a ComponentModule to the SearchResultsViewModel.Factory interface: create(value) forwards
 * to build, and the static create wraps one adapter in an InstanceFactory that returns that same
 * adapter each time.
 */
package app.inject;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class SubcomponentBuilder implements SearchResultsViewModel.Factory {

    private final ComponentModule delegate;

    SubcomponentBuilder(ComponentModule delegate) {
        this.delegate = delegate;
    }

    public static Provider<SearchResultsViewModel.Factory> create(ComponentModule delegate) {
        return InstanceFactory.create(new SubcomponentBuilder(delegate));
    }

    @Override
    public SearchResultsViewModel create(String value) {
        return delegate.build(value);
    }
}
