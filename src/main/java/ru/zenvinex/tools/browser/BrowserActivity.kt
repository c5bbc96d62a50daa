/*
 * Hosts a browser screen. The companion launcher wraps the caller's data as fragment arguments
 * inside an intent extra, and onCreate turns that bundle into a BrowserFragment. A lazily built
 * Dagger component supplies dependencies, and network callbacks show or hide a no-internet banner.
 */
package ru.zenvinex.tools.browser

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import app.startup2.BaseActivity
import app.hotel.link.Link
import app.ids.LayoutRes
import app.ids.ViewIds
import ru.zenvinex.core.main.utils.DaggerUtils

class BrowserActivity : BaseActivity() {

    // The dependency provider is looked up on the activity first, then on the application.
    private val component by lazy {
        val context = when {
            this@BrowserActivity is BrowserDependencies.DependenciesProvider -> this@BrowserActivity
            applicationContext is BrowserDependencies.DependenciesProvider -> applicationContext
            else -> throw IllegalStateException("Can not find suitable dagger provider for ${this@BrowserActivity}")
        }

        // If neither the activity nor the application implements the provider, the when above
        // throws IllegalStateException on first access of component, which happens in
        // initDependencies.
        context
            .let { DaggerUtils.find<BrowserDependencies.DependenciesProvider>(it) }
            .let { it.browserDependencies }
            .let { BrowserComponent.create(it) }
    }

    /**
     * Looked up once and then cached, so it must not be read before setContentView runs in
     * onCreate.
     */
    private val noInternetBlock: TextView by lazy { findViewById<TextView>(ViewIds.noInternetBlock) }

    companion object Launcher {
        private const val EXTRA_ARGS = "EXTRA_ARGS"

        fun createIntent(context: Context, data: Any?): Intent? {
            var args = data

            // A Link becomes a bundle that holds its url, parsed as a Uri, under ARG_URL. Any
            // other value, including a String or null, goes to createArgs unchanged.
            if (data is Link) {
                args = bundleOf(
                    "ARG_URL" to Uri.parse(data.url)
                )
            }

            val extras = BrowserFragment.createArgs(args)

            // When createArgs returns null, no intent is built, so callers launch nothing.
            return extras?.let { bundle ->
                Intent(context, BrowserActivity::class.java).apply {
                    putExtra(EXTRA_ARGS, bundle)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.browser)
        // Skipped on recreation, because the fragment manager restores the fragment that was
        // already added, and adding it again would duplicate it.
        if (savedInstanceState == null) {
            addArgsFragment()
        }
    }

    override fun initDependencies() {
        component.inject(this)
    }

    override fun onNetworkConnected() {
        noInternetBlock.visibility = View.GONE
    }

    override fun onNetworkDisconnected() {
        noInternetBlock.visibility = View.VISIBLE
    }

    private fun addArgsFragment() {
        // With no EXTRA_ARGS bundle the container is left empty.
        val bundle = intent?.getBundleExtra(EXTRA_ARGS) ?: return

        val fragment = BrowserFragment.newInstance(bundle)
        supportFragmentManager
            .beginTransaction()
            .add(ViewIds.fragmentContainer, fragment)
            .commit()
    }
}
