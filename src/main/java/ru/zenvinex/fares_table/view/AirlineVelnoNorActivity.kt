/*
 * Shows the fares table for one airline. onCreate builds a Dagger component to inject the view
 * model factory, and the view model is then created lazily using the airline code from the intent
 * extra. Three observed streams drive the screen: a loaded table hides the progress text and adds
 * a VelnoNorView, an error hides the container and shows a message, and the airline name fills in
 * the title. The companion builds the launch intent that carries the code.
 */
package ru.zenvinex.fares_table.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible

import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback as emptyViewBindingCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import util.ParentComponent

import velnoNor.VelnoNorComponent
import velnoNor.VelnoNorDependencies

import javax.inject.Inject

import app.ui.withAppLocale

import ru.zenvinex.core.main.utils.DaggerUtils
import ru.zenvinex.fares_table.R
import ru.zenvinex.fares_table.databinding.VelnoNorActivityTariffsBinding
import app.airline2.AirlineViewModel as AdditionalVelnoNorViewModel

import app.velnoNor.binding.VelnoNorView

import app.content2.AdditionalVelnoNor

import app.ui.getErrorDialogInfo
import app.ui.observeNonNull
import ui.setMargins

import by.kirich1409.viewbindingdelegate.viewBinding

import app.fragment.ViewModelFactory
import app.fragment.getViewModel

class AirlineVelnoNorActivity : AppCompatActivity(R.layout.fares_table_activity_tariffs) {

    private val component by lazy { createComponent() }
    /**
     * The factory's provider calls provideViewModel, which reads the lateinit viewModelFactory, so
     * this must not be read before component.inject runs.
     */
    private val viewModel: AdditionalVelnoNorViewModel by lazy {
        getViewModel(
            this,
            ViewModelFactory(AdditionalVelnoNorViewModel::class.java, this::provideViewModel),
            AdditionalVelnoNorViewModel::class.java,
        )
    }
    /**
     * Binds to the root of the content view set through the constructor's layout id.
     */
    private val binding by viewBinding(emptyViewBindingCallback()) {
        VelnoNorActivityTariffsBinding.bind(findRootView(it))
    }

    @Inject
    lateinit var viewModelFactory: AdditionalVelnoNorViewModel.Factory

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context with the app locale so resources resolve in that locale.
        super.attachBaseContext(withAppLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before the observeNonNull calls, which are the first reads of viewModel.
        component.inject(this)
        setupToolbar()
        observeNonNull(viewModel.airline, this, ::onTariffsLoaded)
        observeNonNull(viewModel.error, this, ::onLoadError)
        observeNonNull(viewModel.airlineName, this, ::updateTitle)
    }

    private fun createComponent(): VelnoNorComponent {
        // The dependencies provider is either the activity itself or the application
        val context: Context = when {
            (this as Any) is VelnoNorDependencies.ParentDependencies -> this
            applicationContext is VelnoNorDependencies.ParentDependencies -> applicationContext
            else -> throw IllegalStateException("Can not find suitable dagger provider for $this")
        }
        // Whatever provider is found must also be a ParentComponent and a
        // VelnoNorDependencies.Provider, or this cast throws ClassCastException.
        val dependencies = (DaggerUtils.findComponentProvider(context) as ParentComponent as VelnoNorDependencies.ParentDependencies)
            .velnoNorDependencies()
        return VelnoNorComponent.createBuilder().build(dependencies)
    }

    private fun hideProgress() {
        binding.pbText.isGone = true
    }

    private fun onTariffsLoaded(table: AdditionalVelnoNor) {
        hideProgress()
        showTable(table)
    }

    private fun onLoadError(error: Throwable) {
        hideProgress()
        showError(error)
    }

    private fun updateTitle(title: String) {
        supportActionBar?.title = getString(R.string.fares_table_airline_title, title)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // Toolbar navigation clicks are routed to onBackPressed.
        binding.toolbar.setNavigationOnClickListener(::onNavigateUp)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            // This is a generic title until airlineName arrives and updateTitle replaces it.
            title = getString(R.string.fares_table_title)
        }
    }

    private fun onNavigateUp(view: View) {
        onBackPressed()
    }

    private fun showError(error: Throwable) = with(binding) {
        tlContainer.isGone = true
        tvTextError.isVisible = true
        // Any Exception shows the fixed load-error text; other Throwables use the message from
        // getErrorDialogInfo, which may be null.
        tvTextError.text = if (error is Exception) {
            getString(R.string.fares_table_load_error)
        } else {
            getErrorDialogInfo(this@AirlineVelnoNorActivity, error)?.message
        }
    }

    private fun showTable(table: AdditionalVelnoNor) = with(binding) {
        tvTextError.isGone = true
        // The top margin is set on the container before the table view is added to it.
        tlContainer.setMargins(top = tlContainer.resources.getDimensionPixelSize(R.dimen.fares_table_margin_top))

        val velnoNor = VelnoNorView(this@AirlineVelnoNorActivity, table)
        // Each call adds a further VelnoNorView without removing earlier ones.
        tlContainer.addView(velnoNor)
    }

    /**
     * If the extra is absent, null is passed to the factory.
     */
    private fun provideViewModel() = viewModelFactory.create(intent.getStringExtra(AIRLINE_CODE))

    companion object {

        private const val AIRLINE_CODE = "airlineCode"

        fun start(activity: Activity?, airlineCode: String?) {
            // With a null activity, nothing is started.
            activity?.startActivity(buildIntent(activity, airlineCode))
        }

        fun newIntent(context: Context, data: Any?): Intent {
            // Data that is not a String yields an intent without the airline code extra.
            val airlineCode = data as? String
            return buildIntent(context, airlineCode)
        }

        private fun buildIntent(context: Context, airlineCode: String?) =
            Intent(context, AirlineVelnoNorActivity::class.java).apply {
                airlineCode?.let { putExtra(AIRLINE_CODE, it) }
            }
    }
}
