/*
 * Assigns the view model factory straight into the fragment's field, replacing any earlier value.
 */
package app.flow.di;

public final class FlowListenerBinder {
	public static void setListener(RateAppFragment target, RateAppViewModel.ViewModelFactory viewModelProviderFactory) {
		target.viewModelProviderFactory = viewModelProviderFactory;
	}
}
