/*
 * Writes a trip-filter view-model factory straight into the fragment's viewModelFactory field,
 * replacing any earlier value.
 */
package search.ui;

public final class ListenerBinder {
  public static void bindListener(TripFilterFragment instance,
      TripFiltersViewModel.TripFilterViewModelFactory listener) {
    instance.viewModelFactory = listener;
  }
}
