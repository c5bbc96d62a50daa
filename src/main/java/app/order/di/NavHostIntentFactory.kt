/*
 * Gives an ActivityNavigator that overrides none of its members, for any activity passed.
 */
package app.order.di

import activity.ActivityNavigator
import android.app.Activity

/** Gives the activity's navigator (ActivityNavigatorFactory.provideNavigator). */
object NavHostIntentFactory {
    @JvmStatic
    fun createNavigator(activity: Activity): ActivityNavigator = object : ActivityNavigator {}
}
