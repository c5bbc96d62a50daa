/*
 * Wraps NavHostIntentFactory.createNavigator for Dagger: provideNavigator builds an
 * ActivityNavigator from the given activity and throws NullPointerException on a null result,
 * while get always throws UnsupportedOperationException.
 */
package app.order.di;

import activity.ActivityNavigator;
import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityNavigatorFactory implements Factory<ActivityNavigator> {
  @Override
  public ActivityNavigator get() {
    throw new UnsupportedOperationException();
  }

  public static ActivityNavigator provideNavigator(Activity activity) {
    return Preconditions.checkNotNull(
        NavHostIntentFactory.createNavigator(activity));
  }
}
