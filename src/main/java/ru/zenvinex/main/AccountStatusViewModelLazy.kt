/*
 * Supplies AccountStatusViewModel on demand for Kotlin's lazy. Each invocation wraps
 * factoryFunction in a ViewModelFactory for that class and returns what obtainViewModel resolves
 * for owner.
 */
package ru.zenvinex.main

import app.booking.di.EmailConfirmationViewModel as AccountStatusViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.fragment.ViewModelFactory
import app.fragment.getViewModel as obtainViewModel

class AccountStatusViewModelLazy(
    private val factoryFunction: () -> AccountStatusViewModel,
    private val owner: ViewModelStoreOwner
) : () -> AccountStatusViewModel {
    override fun invoke(): AccountStatusViewModel {
        val factory = ViewModelFactory(AccountStatusViewModel::class.java, factoryFunction)
        return obtainViewModel(owner, factory, AccountStatusViewModel::class.java)
    }
}
