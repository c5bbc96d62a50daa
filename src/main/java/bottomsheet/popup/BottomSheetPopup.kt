/*
 * A full-screen overlay that holds content in a bottom sheet inside a coordinator layout, over a
 * dim view whose alpha follows the sheet's slide. Shown means expanded and hidden means collapsed,
 * since the peek height is 0. show() and hide() only set the behaviour's state, and the sheet
 * callback reports each collapse to the hide listener. Window insets lift the content above the
 * keyboard and change the sheet's top margin. Content views sit in the container after its first
 * child, which serves as a background that setTransparent toggles.
 */
package bottomsheet.popup

import android.content.Context
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import android.graphics.Color
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import app.ui.dimens.ResStyles
import app.ui.isAtLeast30
import com.google.android.material.bottomsheet.BottomSheetBehavior
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import ru.zenvinex.bottomsheetpopup.databinding.BspViewBottomSheetBinding
import ru.zenvinex.bottomsheetpopup.view.BottomSheetContainerLayout

class BottomSheetPopup(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Binds at once in the layout editor, lazily at runtime
    private val ui: BspViewBottomSheetBinding by if (isInEditMode) {
        EagerViewBindingProperty<ViewGroup, BspViewBottomSheetBinding>(BspViewBottomSheetBinding.bind(this))
    } else {
        LazyViewBindingProperty<ViewGroup, BspViewBottomSheetBinding>(emptyVbCallback()) { viewGroup: ViewGroup -> BspViewBottomSheetBinding.bind(viewGroup) }
    }

    /**
     * The views are created lazily from the binding, and each gets a generated id on first access.
     */
    private val overlayView by lazy(LazyThreadSafetyMode.NONE) { createOverlayView() }
    private val container by lazy(LazyThreadSafetyMode.NONE) { createContainer() }
    private val coordinatorContainer by lazy(LazyThreadSafetyMode.NONE) { createCoordinatorContainer() }
    /**
     * Assigned in init only after inflation, because it is built on the container.
     */
    private val behavior: BottomSheetBehavior<View>
    /**
     * While false, slide updates leave the dim view's alpha alone.
     */
    private var overlayUsed = true
    private var transparent = false

    private fun onCreateBehavior(bottomSheet: View): BottomSheetBehavior<View> =
        BottomSheetBehavior.from<View>(bottomSheet).apply {
            // With no peek height, the collapsed state shows nothing, so COLLAPSED is treated as
            // hidden throughout.
            peekHeight = 0
            isHideable = true

            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

                private var wasExpanded = false
                private var previousOffset = 0f

                override fun onSlide(view: View, slideOffset: Float) {
                    // The offset runs from 0 when collapsed to 1 when expanded, so the dim fades
                    // in step with the sheet.
                    setOverlayAlpha(slideOffset)
                    // Hides the keyboard once per expansion, on the first downward slide below
                    // 0.9: 1.0 to 0.95 does nothing, then 0.95 to 0.85 hides it and clears the
                    // flag.
                    if (wasExpanded && slideOffset < previousOffset && slideOffset < 0.9) {
                        wasExpanded = false
                        bottomSheet.hideKeyboard()
                    }
                    previousOffset = slideOffset
                }

                override fun onStateChanged(view: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            wasExpanded = true
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            // Fires on every transition into COLLAPSED, whether from a drag or
                            // from hide().
                            onHideListener?.invoke(this@BottomSheetPopup)
                        }
                    }
                }
            })
        }

    private fun View.hideKeyboard() {
        // If the service is not an InputMethodManager, nothing is done.
        context.getSystemService(Context.INPUT_METHOD_SERVICE).let { it as? InputMethodManager }?.run {
            hideSoftInputFromWindow(this@hideKeyboard.windowToken, 0)
        }
    }

    private var onHideListener: ((BottomSheetPopup) -> Unit)? = null
    private val isExpanded: Boolean
        get() = behavior.state == BottomSheetBehavior.STATE_EXPANDED

    private val isHidden: Boolean
        get() = behavior.state == BottomSheetBehavior.STATE_COLLAPSED

    init {
        id = ViewCompat.generateViewId()
        // Attaches the layout to this view, so the binding can find its children.
        LayoutInflater.from(context).inflate(ResStyles.bspViewBottomSheet, this, true)
        behavior = onCreateBehavior(container)
        // Creates the overlay view up front
        overlayView
        background = null
        // Starts hidden with no dim.
        hide()
        setOverlayAlpha(0f)
        // Taps that reach the popup itself, not taken by its content, collapse the sheet.
        setOnClickListener {
            hide()
        }

        // The initial gap above the sheet is twice the status bar height: a 24 px bar gives 48 px.
        coordinatorContainer.layoutParams?.let {
            val params = it as? MarginLayoutParams
            params?.let { marginLayoutParams ->
                marginLayoutParams.topMargin = getStatusBarHeight() * 2
                coordinatorContainer.layoutParams = marginLayoutParams
            }
        }

        ViewCompat.setOnApplyWindowInsetsListener(this) { v: View?, insets: WindowInsetsCompat ->
            val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            val paddingBottom =
                if (imeVisible) insets.getInsets(WindowInsetsCompat.Type.ime()).bottom - (if (!isAtLeast30) getNavigationBar() else 0) else 0
            container.setPadding(
                container.paddingLeft,
                container.paddingTop,
                container.paddingRight,
                paddingBottom
            )
            coordinatorContainer.layoutParams?.let {
                val params = it as? MarginLayoutParams
                params?.let { marginLayoutParams ->
                    marginLayoutParams.topMargin =
                        if (imeVisible) getStatusBarHeight() else getStatusBarHeight() * 2
                    coordinatorContainer.layoutParams = marginLayoutParams
                }
            }
            // Passes the insets on to the default handling and returns its result.
            ViewCompat.onApplyWindowInsets(v!!, insets)
        }
    }

    private fun createOverlayView(): View {
        ui.dimView.id = ViewCompat.generateViewId()
        return ui.dimView
    }

    private fun createContainer(): BottomSheetContainerLayout {
        ui.container.id = ViewCompat.generateViewId()
        return ui.container
    }

    private fun createCoordinatorContainer(): CoordinatorLayout {
        ui.coordinatorContainer.id = ViewCompat.generateViewId()
        return ui.coordinatorContainer
    }

    private fun getNavigationBar(): Int {
        // Looks up the system dimension by name and falls back to 0 when it is absent.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    private fun getStatusBarHeight(): Int {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    private fun setOverlayAlpha(alpha: Float) {
        if (overlayUsed) {
            overlayView.alpha = alpha
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Back and Escape are always consumed and collapse the sheet, even when it is already
        // hidden. Both key-down and key-up arrive here, and the second hide() is a no-op.
        if (event?.keyCode == KeyEvent.KEYCODE_BACK || event?.keyCode == KeyEvent.KEYCODE_ESCAPE) {
            hide()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    fun getContainerView(): ViewGroup {
        return container
    }

    fun hide() {
        if (!isHidden) {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    fun show() {
        if (!isExpanded) {
            // Before expanding, the container takes the tint of its first ViewGroup child.
            container.children.firstOrNull { it is ViewGroup }
                ?.let {
                    container.backgroundTintList = it.backgroundTintList
                }
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun setContentView(layoutRes: Int) {
        setContentView(LayoutInflater.from(context).inflate(layoutRes, container, false))
    }

    fun setContentView(view: View) {
        // Keeps child 0, the background view, and replaces everything after it: with 3 children, 2
        // are removed starting at index 1.
        if (container.childCount > 1) {
            container.removeViews(1, container.childCount - 1)
        }
        container.addView(view)
    }

    fun setOnHideListener(listener: ((BottomSheetPopup) -> Unit)?) {
        onHideListener = listener
    }

    fun setOverlayUsed(value: Boolean) {
        overlayUsed = value
        // Hiding the overlay also stops the slide from changing its alpha.
        overlayView.isVisible = value
    }

    fun setTransparent(value: Boolean) {
        transparent = value
        // Transparent hides the background child and clears the container's background; otherwise
        // the child is shown and the container is painted white.
        if (value) {
            container.getChildAt(0)?.isVisible = false
            container.background = null
        } else {
            container.getChildAt(0)?.isVisible = true
            container.setBackgroundColor(Color.WHITE)
        }
    }

}
