/*
 * Adapts a ViewGroup to the personal-info block binding by calling the generated bind on it, for
 * use as a function value.
 */
package ru.zenvinex.views

import android.view.ViewGroup
import ru.zenvinex.core.widets.databinding.BlockBookingPersonalInfoBinding
import androidx.viewbinding.ViewBinding

class BlockBindingFactory : (ViewGroup) -> BlockBookingPersonalInfoBinding {
    override fun invoke(view: ViewGroup): BlockBookingPersonalInfoBinding {
        return BlockBookingPersonalInfoBinding.bind(view)
    }
}
