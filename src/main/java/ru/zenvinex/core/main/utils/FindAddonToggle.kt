package ru.zenvinex.core.main.utils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import ru.zenvinex.core.android.views.AddonSwitchToggle

/** This view when it is an AddonSwitchToggle, else the first one among its descendants; throws when there is none. */
fun View.findAddonToggle(): AddonSwitchToggle =
    checkNotNull(findAddonToggleOrNull()) { "No AddonSwitchToggle in $this" }

private fun View.findAddonToggleOrNull(): AddonSwitchToggle? = when (this) {
    is AddonSwitchToggle -> this
    is ViewGroup -> children.firstNotNullOfOrNull { it.findAddonToggleOrNull() }
    else -> null
}
