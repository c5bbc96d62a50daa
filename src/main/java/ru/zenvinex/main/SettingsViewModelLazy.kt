/*
 * Acts as a lazy initializer for InitialLanguageSettingViewModel. Each invoke wraps
 * factoryFunction in a ViewModelFactory keyed by that class and returns what obtainViewModel gives
 * for owner.
 */
package ru.zenvinex.main

import androidx.lifecycle.ViewModelStoreOwner
import mainscreen.InitialLanguageSettingViewModel
import app.fragment.ViewModelFactory
import app.fragment.getViewModel as obtainViewModel

class SettingsViewModelLazy(
    private val factoryFunction: () -> InitialLanguageSettingViewModel,
    private val owner: ViewModelStoreOwner
) : () -> InitialLanguageSettingViewModel {
    override fun invoke(): InitialLanguageSettingViewModel {
        val factory = ViewModelFactory(InitialLanguageSettingViewModel::class.java, factoryFunction)
        return obtainViewModel(owner, factory, InitialLanguageSettingViewModel::class.java)
    }
}
