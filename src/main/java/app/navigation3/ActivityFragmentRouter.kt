/*
 * Builds an ExtensibleNavigator for the given activity and container id, with a
 * BottomSheetExtension attached.
 */
package app.navigation3

import androidx.fragment.app.FragmentActivity
import app.navigation6.BottomSheetExtension
import app.navigation6.ExtensibleNavigator

class ActivityFragmentRouter(activity: FragmentActivity, containerId: Int) : ExtensibleNavigator(activity, containerId, BottomSheetExtension())
