/*
 * Adapts RecordCreator to the TripFilterViewModelFactory interface: create forwards the trip id to
 * createRecord. asProvider wraps one adapter in a provider that returns that same adapter on every
 * get.
 */
package search.ui;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class RecordFactoryDelegate implements TripFiltersViewModel.TripFilterViewModelFactory {
  private final RecordCreator delegate;

  RecordFactoryDelegate(RecordCreator delegate) {
    this.delegate = delegate;
  }

  public static Provider<TripFiltersViewModel.TripFilterViewModelFactory> asProvider(
      RecordCreator delegate) {
    return InstanceFactory.create(new RecordFactoryDelegate(delegate));
  }

  @Override
  public TripFiltersViewModel create(int tripId) {
    return delegate.createRecord(tripId);
  }
}
