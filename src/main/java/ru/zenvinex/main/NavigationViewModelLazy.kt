/*
 * Acts as a lazy initializer for NavigationViewModel. Invoking it builds a ViewModelFactory around
 * factoryFunction and returns whatever obtainViewModel resolves for owner.
 */
package ru.zenvinex.main

import androidx.lifecycle.ViewModelStoreOwner
import mainscreen.NavigationViewModel
import app.fragment.ViewModelFactory
import app.fragment.getViewModel as obtainViewModel

class NavigationViewModelLazy(
    private val factoryFunction: () -> NavigationViewModel,
    private val owner: ViewModelStoreOwner
) : () -> NavigationViewModel {
    override fun invoke(): NavigationViewModel {
        val factory = ViewModelFactory(NavigationViewModel::class.java, factoryFunction)
        return obtainViewModel(owner, factory, NavigationViewModel::class.java)
    }
}
