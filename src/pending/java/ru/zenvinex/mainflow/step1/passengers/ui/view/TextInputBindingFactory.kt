package ru.zenvinex.mainflow.step1.passengers.ui.view

import android.view.ViewGroup
import ru.zenvinex.mainflow.databinding.ViewFillPassengerStep1Binding
import v7.a_2

internal class TextInputBindingFactory : (ViewGroup) -> a_2 {

    override fun invoke(viewGroup: ViewGroup): a_2 {
        // Binds the passed group itself, with no child lookup by id.
        return ViewFillPassengerStep1Binding.bind(viewGroup)
    }
}
