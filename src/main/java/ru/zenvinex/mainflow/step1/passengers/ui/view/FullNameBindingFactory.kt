/*
 * Binds the full-name merge layout onto the child that has the given id inside the container
 * passed in.
 */
package ru.zenvinex.mainflow.step1.passengers.ui.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import ru.zenvinex.mainflow.databinding.PassengerFullNameMergeBinding
import androidx.viewbinding.ViewBinding

internal class FullNameBindingFactory(private val viewId: Int) : (ViewGroup) -> ViewBinding {

    override fun invoke(viewGroup: ViewGroup): ViewBinding {
        // requireViewById throws when the container has no view with viewId, so a wrong id fails
        // at bind time.
        return PassengerFullNameMergeBinding.bind(ViewCompat.requireViewById<View>(viewGroup, viewId))
    }
}
