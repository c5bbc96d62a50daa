package ru.zenvinex.profile.settings.view

import android.view.ViewGroup
import ru.zenvinex.app.databinding.ViewSettingSelectorBinding

/**
 * Binding factory for selector view
 */
class SelectorBindingFactory : (ViewGroup) -> ViewSettingSelectorBinding {

    /**
     * This binds views already inflated into viewGroup; bind throws if a required child is
     * missing.
     */
    override fun invoke(viewGroup: ViewGroup): ViewSettingSelectorBinding = ViewSettingSelectorBinding.bind(viewGroup)

}
