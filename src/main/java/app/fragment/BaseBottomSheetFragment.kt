/*
 * Base for bottom-sheet dialog fragments. It logs each lifecycle stage to the host activity when
 * that activity implements AppLogger, and reports a screen view on every resume. Colour,
 * colour-list, drawable and attribute lookups are delegated to a ResourceDensity built from the
 * fragment's context. In onStart it sizes the sheet and either expands or collapses it, based on
 * the subclass's getSheetState(). Subclasses also get hooks around onCreate, a toolbar setup whose
 * navigation click goes to navigateBack(), and LiveData observers tied to the view lifecycle.
 */
package app.fragment

import com.google.android.material.color.MaterialColors
import androidx.annotation.ColorInt
import androidx.annotation.AttrRes
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import app.navigation.BackHandler
import app.resources2.ResourceDensity
import app.resources2.createFromProvider
import app.ui.observeAll
import app.ui.observeNonNull
import attributes.AttributeSource
import com.google.android.material.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.logging.AppLogger
import logging.ScreenLogger

abstract class BaseBottomSheetFragment(
    layoutId: Int = 0
) : BottomSheetDialogFragment(layoutId),
    ResourceDensity, BackHandler {

    /**
     * The provider calls requireContext(), which throws IllegalStateException whenever it runs
     * while the fragment is not attached to a context.
     */
    private val resourceDensity: ResourceDensity = ResourceDensity.createFromProvider {
        requireContext()
    }

    /**
     * Taken from the runtime class, so a subclass named MySheet logs "MySheet.create",
     * "MySheet.resume" and so on, unless it overrides getScreenName().
     */
    private val screenName = javaClass.simpleName

    open fun getScreenName(): String {
        return this.screenName
    }

    /**
     * Does nothing when the activity is not an AppLogger; the message is the screen name, a dot,
     * then the stage.
     */
    private fun logLifecycle(stages: String) {
        (activity as? AppLogger)?.log("${getScreenName()}.$stages")
    }

    /**
     * Sends the fully qualified class name, or an empty string when the class has no canonical
     * name (as for anonymous or local classes); skipped when the activity is not a ScreenLogger.
     */
    private fun logScreenView() {
        (activity as? ScreenLogger)?.logEvent("FragmentScreenView", javaClass.canonicalName ?: "")
    }

    override fun getColor(resId: Int, theme: Resources.Theme?): Int = resourceDensity.getColor(resId, theme)
    override fun getColorStateList(resId: Int, theme: Resources.Theme?): ColorStateList? = resourceDensity.getColorStateList(resId, theme)
    override fun AttributeSource.resolve(): Int = with(resourceDensity) { resolve() }
    override fun getDrawable(resId: Int, theme: Resources.Theme?): Drawable? = resourceDensity.getDrawable(resId, theme)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        logLifecycle("attach")
    }

    override fun onDetach() {
        super.onDetach()
        logLifecycle("detach")
    }

    protected open fun onPreCreate() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so a subclass can prepare state before the framework's own
        // create work.
        onPreCreate()
        super.onCreate(savedInstanceState)
        logLifecycle("create")

        setHasOptionsMenu(true)

        // A null Bundle means a fresh creation; after a configuration change or process restore,
        // onFirstCreate is not called again.
        if(savedInstanceState == null) {
            onFirstCreate()
        }
    }

    override fun onDestroy() {
        logLifecycle("destroy")
        super.onDestroy()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        logLifecycle("activity_created")
        super.onActivityCreated(savedInstanceState)
    }

    override fun onStart() {
        logLifecycle("start")
        super.onStart()

        val dialog = dialog as? BottomSheetDialog
        // super.onStart has shown the dialog by now; the method returns early when the dialog is
        // not a BottomSheetDialog or has no design_bottom_sheet view.
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet) ?: return

        // An expanded sheet also skips the collapsed state, so dragging it down hides it rather
        // than stopping at the peek height.
        if (getSheetState().isExpanded) {
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.from(bottomSheet).skipCollapsed = true

            // full screen height minus a 32dp top gap
            val layoutParams: ViewGroup.LayoutParams = bottomSheet.layoutParams
            // Uses the whole display height from system metrics, not the window: for example, 2000
            // px at density 2.75 gives 2000 - 88 = 1912 px.
            layoutParams.height = Resources.getSystem().displayMetrics.heightPixels -
                (32 * Resources.getSystem().displayMetrics.density).toInt()
            bottomSheet.layoutParams = layoutParams
        } else {
            // A sheet that is not expanded opens collapsed, at the behavior's peek height.
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun onResume() {
        // The screen view is logged on every resume, so each return to the sheet is counted again.
        this.logScreenView()
        this.logLifecycle("resume")
        super.onResume()
    }

    override fun onPause() {
        logLifecycle("pause")
        super.onPause()
    }

    override fun onStop() {
        logLifecycle("stop")
        super.onStop()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logLifecycle("view_created")
    }

    /**
     * After super, the support action bar is cleared, so the activity no longer holds a toolbar
     * that setupToolbar took from this sheet's destroyed view.
     */
    override fun onDestroyView() {
        logLifecycle("destroy_view")
        super.onDestroyView()
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
    }

    /**
     * Does nothing unless the host is an AppCompatActivity. A non-null title wins over titleRes
     * because it is applied afterwards. The icon and its tint are set only when given;
     * iconTintColorRes is a colour resource, not an attribute. The toolbar becomes the support
     * action bar with zero elevation.
     */
    protected fun setupToolbar(
        toolbar: MaterialToolbar,
        title: String? = null,
        titleRes: Int? = null,
        iconRes: Int? = null,
        iconTintColorRes: Int? = null,
        enableArrowUp: Boolean = false
    ) {
        val appCompatActivity = (activity as? AppCompatActivity) ?: return

        iconRes?.let {
            toolbar.setNavigationIcon(iconRes)
        }

        iconTintColorRes?.let {
            toolbar.setNavigationIconTint(ContextCompat.getColor(requireContext(), iconTintColorRes))
        }

        titleRes?.let {
            toolbar.title = getString(titleRes)
        }

        title?.let {
            toolbar.title = title
        }

        appCompatActivity.setSupportActionBar(toolbar)
        appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(enableArrowUp)
        appCompatActivity.supportActionBar?.setElevation(0f)

        toolbar.setNavigationOnClickListener {
            navigateBack()
        }
    }

    /** The colour that the theme attribute [attr] names in the theme of this sheet's view. */
    @ColorInt
    protected fun getColorAttr(@AttrRes attr: Int): Int = MaterialColors.getColor(requireView(), attr)

    /**
     * Called from onCreate only on a fresh creation, never when the fragment is restored from a
     * saved Bundle.
     */
    protected open fun onFirstCreate() = Unit

    /**
     * Goes through the activity's OnBackPressedDispatcher, so enabled back callbacks get the event
     * before default handling; does nothing when the fragment is detached.
     */
    protected open fun navigateBack() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * Getting viewLifecycleOwner throws outside the view's lifetime, so call this from
     * onViewCreated or later, and before onDestroyView.
     */
    fun<T> LiveData<T>.observeViewInternal(
        observer: (T) -> Unit
    ) = observeAll(
        owner = viewLifecycleOwner,
        observer = observer
    )

    /**
     * Follows the same owner rule as observeViewInternal, but passes the observer to
     * observeNonNull instead of observeAll.
     */
    protected fun<T: Any> LiveData<T>.observeView(
        observer: (T) -> Unit
    ) = observeNonNull(
        owner = viewLifecycleOwner,
        observer = observer
    )

    /**
     * Observes with the view's lifecycle, null values included, as observeViewInternal does.
     */
    protected fun <T> LiveData<T>.observe(observer: (T) -> Unit) = observeViewInternal(observer)

    /**
     * Observes data with the view's lifecycle, null values included.
     */
    @JvmName("observeData")
    protected fun <T> observe(data: LiveData<T>, observer: (T) -> Unit) = data.observeViewInternal(observer)

    /**
     * Observes data with the view's lifecycle, non-null values only.
     */
    @JvmName("observeViewData")
    fun <T : Any> observeView(data: LiveData<out T?>, observer: (T) -> Unit) =
        data.observe(viewLifecycleOwner) { value -> if (value != null) observer(value) }

    /**
     * Read in every onStart to choose between a full-height expanded sheet and a collapsed one.
     */
    abstract fun getSheetState(): ExpandedState

}
