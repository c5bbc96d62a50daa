package resources;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class LoadingState {
  public static final int coreViewLoader = R.layout.core_view_loader;
  public static final int coreViewSelector = R.layout.core_view_selector;
  public static final int coreViewStepper = R.layout.core_view_stepper;
}
