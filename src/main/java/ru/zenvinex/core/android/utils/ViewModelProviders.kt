package ru.zenvinex.core.android.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.fragment.ViewModelFactory
import app.fragment.getViewModel

/**
 * The fragment's view model of type [VM], kept in its view-model store; [create] builds it the
 * first time only, on first read.
 */
inline fun <reified VM : ViewModel> Fragment.provideViewModel(noinline create: () -> VM): Lazy<VM> = lazy {
    getViewModel(this, ViewModelFactory(VM::class.java, create), VM::class.java)
}
