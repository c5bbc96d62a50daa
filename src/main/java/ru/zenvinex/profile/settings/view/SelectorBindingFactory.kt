package ru.zenvinex.profile.settings.view

import android.view.ViewGroup
import ru.zenvinex.app.databinding.ViewSettingSelectorBinding

/**
 * Binds the setting selector's layout, which the view inflates into itself, from the view.
 */
internal class SelectorBindingFactory : (ViewGroup) -> ViewSettingSelectorBinding {
    override fun invoke(view: ViewGroup): ViewSettingSelectorBinding = ViewSettingSelectorBinding.bind(view)
}
