package ru.zenvinex.mainflow.step1.passengers.ui.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import ru.zenvinex.mainflow.databinding.PassengerFullNameMergeBinding
import v7.a_2

internal class FullNameBindingFactory(private val viewId: Int) : (ViewGroup) -> a_2 {

    override fun invoke(viewGroup: ViewGroup): a_2 {
        // requireViewById throws if viewId is not found in the group, rather than binding to null.
        return PassengerFullNameMergeBinding.bind(ViewCompat.requireViewById<View>(viewGroup, viewId))
    }
}
