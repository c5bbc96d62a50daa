package ru.zenvinex.core.android.binding.custom

import binding.lazy.BinderHolder

/**
 * The binding holder that BinderDelegate gives a screen, under the name the screens use.
 */
typealias ViewBindingWrapper<T> = BinderHolder<T>
