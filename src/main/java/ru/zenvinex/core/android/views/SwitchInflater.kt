/*
 * Wraps a reflected static two-argument inflate method as a function from parent to binding,
 * passing the parent's LayoutInflater and the parent, then casting to the switch binding.
 */
package ru.zenvinex.core.android.views

import android.view.LayoutInflater
import android.view.ViewGroup

import java.lang.reflect.Method

import ru.zenvinex.core.android.databinding.AddonSwitchToggleLayoutBinding

import androidx.viewbinding.ViewBinding

class SwitchInflater(private val method: Method) : (ViewGroup) -> ViewBinding {
    override fun invoke(parent: ViewGroup): ViewBinding =
        method.invoke(null, LayoutInflater.from(parent.context), parent) as AddonSwitchToggleLayoutBinding
}
