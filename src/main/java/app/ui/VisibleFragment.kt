package app.ui

import androidx.fragment.app.FragmentActivity
import app.fragment.BaseFragment

/** [findVisibleFragment] with the activity as the argument. */
fun findVisibleFragment(activity: FragmentActivity): BaseFragment? = activity.findVisibleFragment()
