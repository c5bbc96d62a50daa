/*
 * Wraps a reflected static inflate method with an attach flag. It calls it with the parent's
 * LayoutInflater, the parent and true, attaching the text binding's layout to the parent.
 */
package ru.zenvinex.core.android.views

import android.view.LayoutInflater
import android.view.ViewGroup

import java.lang.reflect.Method

import ru.zenvinex.core.android.databinding.AddonTextToggleLayoutBinding

import androidx.viewbinding.ViewBinding

class TextInflaterWithAttach(private val method: Method) : (ViewGroup) -> ViewBinding {
    override fun invoke(parent: ViewGroup): ViewBinding =
        method.invoke(null, LayoutInflater.from(parent.context), parent, true) as AddonTextToggleLayoutBinding
}
