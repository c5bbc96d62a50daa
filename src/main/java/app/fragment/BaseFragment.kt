/*
 * Base class for screens. It sends color, drawable and attribute lookups to a ResourceDensity
 * built around the fragment's context. It logs each lifecycle callback through the host when the
 * host is an AppLogger, and reports a screen view on resume when the host is a ScreenTracker. It
 * offers LiveData helpers bound to viewLifecycleOwner, some that skip nulls and some that pass
 * them on, plus toolbar helpers that all end in setupToolbar. Back handling asks a Retryable host,
 * so updateHostBackState must run before handleBackPress to choose between onRefresh and onRetry.
 */
package app.fragment

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.dialog2.Retryable
import app.navigation.BackHandler
import app.resources2.ResourceDensity
import app.resources2.createFromProvider
import app.ui.bindVisibility
import app.ui.hideKeyboard
import app.ui.observeAll
import app.ui.observeNonNull
import com.google.android.material.appbar.MaterialToolbar
import attributes.AttributeSource
import app.logging.AppLogger
import app.analytics.ScreenTracker

/**
 * With the default layoutResId of 0, Fragment inflates nothing, so a subclass that keeps it must
 * build its own view in onCreateView.
 */
open class BaseFragment(
    @LayoutRes
    layoutResId: Int = 0
) : Fragment(layoutResId), ResourceDensity, BackHandler {

    /**
     * The provider lambda calls requireContext() each time it runs, so it throws if a lookup runs
     * while the fragment has no context.
     */
    private val resourceDensity: ResourceDensity = ResourceDensity.createFromProvider { requireContext() }

    /**
     * When true, onCreate hides the keyboard through the host activity; subclasses override it to
     * skip that.
     */
    open val isStatusBarEnabled = true

    /**
     * Taken from the runtime subclass, so a subclass named ProfileFragment logs lines such as
     * "ProfileFragment.resume".
     */
    open val className: String = javaClass.simpleName

    /**
     * Stays false until updateHostBackState runs, so handleBackPress falls through to
     * handleHostBack before then.
     */
    private var useHostBack = false

    /**
     * onViewCreated reads isBottombarVisible from this; subclasses override it to change that
     * check.
     */
    open val stateHolder: FragmentOptions = FragmentOptions(true)

    override fun getColorStateList(resId: Int, theme: Resources.Theme?): ColorStateList? =
        resourceDensity.getColorStateList(resId, theme)

    override fun getColor(resId: Int, theme: Resources.Theme?): Int =
        resourceDensity.getColor(resId, theme)

    override fun AttributeSource.resolve(): Int = with(resourceDensity) { resolve() }

    override fun getDrawable(resId: Int, theme: Resources.Theme?): Drawable? =
        resourceDensity.getDrawable(resId, theme)

    protected open fun onPreCreate() {}

    protected open fun onFirstCreate() {}

    protected open fun navigateBack() {
        // Does nothing when the fragment is detached and activity is null; the toolbar's
        // navigation click ends here.
        activity?.onBackPressed()
    }

    // Uses the state captured by updateHostBackState() to pick the host action.
    protected fun handleBackPress() {
        // The flag is not refreshed here, so a change in the host's canRetry() shows only after
        // another updateHostBackState call.
        if (useHostBack) {
            closeHostScreen()
        } else {
            handleHostBack()
        }
    }

    fun <T> LiveData<T>.observeViewLifecycle(
        observer: (T) -> Unit,
    ): Observer<T> {
        // viewLifecycleOwner throws outside the view's lifetime, so call this only between
        // onCreateView and onDestroyView; the observer is removed when the view is destroyed.
        return observeNonNull(viewLifecycleOwner, observer)
    }

    /**
     * The same with the live data first, observeViewLifecycle(liveData, observer); null values are
     * skipped.
     */
    fun <T : Any> observeViewLifecycle(data: LiveData<out T?>, observer: (T) -> Unit) {
        // value?.let drops nulls, so the observer only ever receives non-null values.
        data.observe(viewLifecycleOwner) { value -> value?.let(observer) }
    }

    /**
     * The same with the observer named action; a null value (nothing loaded yet) is skipped.
     */
    fun <T : Any> observeViewLifecycleSafe(data: LiveData<out T?>, action: (T) -> Unit) {
        data.observe(viewLifecycleOwner) { value -> value?.let(action) }
    }

    /**
     * Delegates to the extension form, which uses observeNonNull with the view lifecycle owner.
     */
    protected fun <T> observe(data: LiveData<T>, observer: (T) -> Unit): Observer<T> = data.observeViewLifecycle(observer)

    /** As [observe], with the nulls that the data holds passed on too. */
    protected fun <T> observeNullable(data: LiveData<T>, observer: (T) -> Unit): Observer<T> = data.observeViewLifecycleSafe(observer)

    /** As [observeNullable], for the screens' helpers outside the fragment. */
    fun <T> observeNullableViewLifecycle(data: LiveData<T>, observer: (T) -> Unit): Observer<T> = data.observeViewLifecycleSafe(observer)

    /** As [observe], called on the live data with the observer alone: `data.observe(::render)`. */
    @JvmName("observeData")
    protected fun <T> LiveData<T>.observe(block: (T) -> Unit): Observer<T> = observeViewLifecycle(block)

    fun <T> LiveData<T>.observeViewLifecycleSafe(
        observer: (T) -> Unit,
    ): Observer<T> {
        // Uses observeAll instead of observeNonNull, which is the difference from
        // observeViewLifecycle.
        return observeAll(viewLifecycleOwner, observer)
    }

    /** [observeViewLifecycle] under the name the screens call it by, as bottom sheets have it: nulls skipped. */
    protected fun <T> LiveData<T>.observeView(observer: (T) -> Unit): Observer<T> = observeViewLifecycle(observer)

    /** [observeViewLifecycleSafe] under the name the screens call it by: nulls passed on. */
    protected fun <T> LiveData<T>.observeViewSafe(observer: (T) -> Unit): Observer<T> = observeViewLifecycleSafe(observer)

    protected fun updateHostBackState() {
        // Snapshots the host's canRetry(); with no Retryable host this stores false.
        useHostBack = isHostBackAllowed()
    }

    /**
     * No-op unless the host activity implements Retryable.
     */
    protected fun handleHostBack() {
        (activity as? Retryable)?.onRetry()
    }

    /**
     * A host that is not Retryable counts as not allowing host back.
     */
    protected fun isHostBackAllowed(): Boolean = (activity as? Retryable)?.canRetry() ?: false

    protected fun closeHostScreen() {
        (activity as? Retryable)?.onRefresh()
    }

    protected fun runWithActivity(action: Activity.() -> Unit) {
        // Skipped when detached; inside the block, this is the host activity.
        activity?.action()
    }

    protected fun MaterialToolbar.setupToolbar(
        title: String? = null,
        @StringRes titleRes: Int? = null,
        @DrawableRes iconRes: Int? = null,
        @ColorRes iconTintColorRes: Int? = null,
        enableArrowUp: Boolean = false,
    ) {
        // Returns before any step when the host is not an AppCompatActivity, so even the title and
        // icon are left unset.
        val compatActivity = activity as? AppCompatActivity ?: return
        if (iconRes != null) setNavigationIcon(iconRes)
        if (iconTintColorRes != null) setNavigationIconTint(ContextCompat.getColor(requireContext(), iconTintColorRes))
        // The title is set after titleRes, so if both are passed the plain title wins: titleRes
        // for "Profile" with title "Cart" shows "Cart".
        if (titleRes != null) setTitle(getString(titleRes))
        if (title != null) setTitle(title)
        // This must come before the supportActionBar calls below, because those act on the action
        // bar that now wraps this toolbar.
        compatActivity.setSupportActionBar(this)
        compatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(enableArrowUp)
        compatActivity.supportActionBar?.elevation = 0f
        // Set last, so a navigation click always goes to navigateBack, whatever listener earlier
        // steps left on the toolbar.
        setNavigationOnClickListener { navigateBack() }
    }

    /**
     * Sets up the toolbar as the screen's action bar, as setupToolbar does.
     */
    protected fun configureToolbar(
        toolbar: MaterialToolbar,
        title: String? = null,
        @StringRes titleRes: Int? = null,
        @DrawableRes iconRes: Int? = null,
        @ColorRes iconTintColorRes: Int? = null,
        showBackButton: Boolean = false,
    ) = toolbar.setupToolbar(title, titleRes, iconRes, iconTintColorRes, showBackButton)

    /**
     * [toolbar] with [title]; the navigation icon, when shown, is [navigationIconRes] and goes back.
     */
    protected fun initToolbar(
        toolbar: MaterialToolbar,
        title: String,
        @DrawableRes navigationIconRes: Int? = null,
        isNavigationVisible: Boolean = false,
    ) = toolbar.setupToolbar(
        title = title,
        iconRes = navigationIconRes?.takeIf { isNavigationVisible },
        enableArrowUp = isNavigationVisible,
    )

    /**
     * This toolbar with [title]; the navigation icon [navButton], tinted [tint], shows and goes back
     * when [showNavButton].
     */
    protected fun MaterialToolbar.initToolbar(
        title: String,
        @DrawableRes navButton: Int? = null,
        @ColorRes tint: Int? = null,
        showNavButton: Boolean = false,
    ) = setupToolbar(
        title = title,
        iconRes = navButton?.takeIf { showNavButton },
        iconTintColorRes = tint?.takeIf { showNavButton },
        enableArrowUp = showNavButton,
    )

    /** This toolbar as the screen's action bar; [hasSpace] keeps the back arrow's place before the title. */
    protected fun MaterialToolbar.applyToolbar(hasSpace: Boolean = false) = setupToolbar(enableArrowUp = hasSpace)

    /** This toolbar as the screen's action bar, with the back arrow when [showNavigationIcon]. */
    protected fun MaterialToolbar.initToolbar(showNavigationIcon: Boolean = false) = setupToolbar(enableArrowUp = showNavigationIcon)

    /**
     * The binding is tied to viewLifecycleOwner, so it stops when the view is destroyed.
     */
    protected fun LiveData<Boolean>.observeWithView(view: View): Observer<Boolean> = bindVisibility(viewLifecycleOwner, view)

    /**
     * The JVM name keeps this member from clashing with the extension above, which has the same
     * JVM signature.
     */
    @JvmName("observeDataWithView")
    protected fun observeWithView(data: LiveData<Boolean>, view: View): Observer<Boolean> = data.observeWithView(view)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Logs before super, while the other teardown events also log before super and attach,
        // create and view_created log after.
        trackLifecycleEvent("activity_created")
        super.onActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        trackLifecycleEvent("attach")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so a subclass can prepare state before the base Fragment
        // restores anything.
        onPreCreate()
        super.onCreate(savedInstanceState)
        trackLifecycleEvent("create")
        // Turns on the options menu for every subclass.
        setHasOptionsMenu(true)
        if (isStatusBarEnabled) activity?.hideKeyboard()
        // Runs only on a fresh creation, not when the fragment is recreated from saved state.
        if (savedInstanceState == null) onFirstCreate()
    }

    override fun onDestroy() {
        trackLifecycleEvent("destroy")
        super.onDestroy()
    }

    /**
     * After super, the support action bar is cleared so the activity does not keep the toolbar of
     * a destroyed view.
     */
    override fun onDestroyView() {
        trackLifecycleEvent("destroy_view")
        super.onDestroyView()
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
    }

    override fun onDetach() {
        super.onDetach()
        trackLifecycleEvent("detach")
    }

    override fun onPause() {
        trackLifecycleEvent("pause")
        super.onPause()
    }

    override fun onResume() {
        // The screen view is reported on every resume, including a return from another screen.
        trackScreenView()
        trackLifecycleEvent("resume")
        super.onResume()
    }

    override fun onStart() {
        trackLifecycleEvent("start")
        super.onStart()
    }

    override fun onStop() {
        trackLifecycleEvent("stop")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackLifecycleEvent("view_created")
        // A screen that hides the bottom bar calls the host's onRetry through handleHostBack as
        // soon as its view exists.
        if (!stateHolder.isBottombarVisible) {
            handleHostBack()
        }
    }

    /**
     * Logs nothing when the host is missing or is not an AppLogger.
     */
    private fun trackLifecycleEvent(event: String) {
        (activity as? AppLogger)?.log("$className.$event")
    }

    private fun trackScreenView() {
        (activity as? ScreenTracker)?.trackScreen("FragmentScreenView", this::class.java.canonicalName ?: "")
    }
}
