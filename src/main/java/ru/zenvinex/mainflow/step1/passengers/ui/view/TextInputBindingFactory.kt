/*
 * Binds the step-one passenger form binding straight onto the container it receives, so that
 * container must hold the views of that layout.
 */
package ru.zenvinex.mainflow.step1.passengers.ui.view

import android.view.ViewGroup
import ru.zenvinex.mainflow.databinding.ViewFillPassengerStep1Binding
import androidx.viewbinding.ViewBinding

internal class TextInputBindingFactory : (ViewGroup) -> ViewBinding {

    override fun invoke(viewGroup: ViewGroup): ViewBinding {
        return ViewFillPassengerStep1Binding.bind(viewGroup)
    }
}
