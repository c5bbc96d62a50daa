package ru.zenvinex.views

import android.view.ViewGroup
import ru.zenvinex.core.widets.databinding.BlockBookingPersonalInfoBinding
import v7.a_2

/**
 * bind() looks up views that already exist, so the group must already be inflated.
 */
class BlockBindingFactory : (ViewGroup) -> a_2 {
    override fun invoke(view: ViewGroup): a_2 {
        return BlockBookingPersonalInfoBinding.bind(view)
    }
}
