package ru.zenvinex.core.android.views

import android.view.LayoutInflater
import android.view.ViewGroup

import java.lang.reflect.Method

import ru.zenvinex.core.android.databinding.AddonSwitchToggleLayoutBinding

import v7.a_2

/**
 * Calls the two-argument static inflate; the receiver is null because the method is static.
 */
class SwitchInflater(private val method: Method) : (ViewGroup) -> a_2 {
    override fun invoke(parent: ViewGroup): a_2 =
        method.invoke(null, LayoutInflater.from(parent.context), parent) as AddonSwitchToggleLayoutBinding
}
