package app.ui.dimens

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import bottomsheet.popup.BottomSheetPopup

/**
 * Overlay wrapper around [BottomSheetPopup]
 */
open class OverlayController(
    activity: Activity? = null,
    context: Context? = null,
    decorView: View? = null,
) {

    private var overlayView: BottomSheetPopup? = null
    private var shown: Boolean = false

    /**
     * Must stay declared above init, because createOverlay reads container and initializers run in
     * declaration order. This fails if neither decorView nor the activity window yields a
     * ViewGroup.
     */
    private val container: ViewGroup = (decorView ?: activity?.window?.decorView) as ViewGroup

    private var dismissOnHide = false
    private var hideListener: ((OverlayController) -> Unit)? = null

    init {
        // When context is null, activity must be non-null or this throws.
        createOverlay(context ?: activity!!)
    }

    private fun addOverlayView(view: View) {
        // Reuses the first child's layout params, so the container must already hold at least one
        // child.
        val layoutParams = container.getChildAt(0).layoutParams
        container.addView(view, layoutParams)
    }

    private fun removeOverlayView(view: View) {
        container.removeView(view)
    }

    private fun containsView(view: View): Boolean {
        return container.indexOfChild(view) > -1
    }

    private fun hasOverlay(): Boolean {
        return overlayView != null
    }

    private fun handleHide(controller: OverlayController, popup: BottomSheetPopup) {
        controller.onHidden()
    }

    private fun restoreFocus(controller: OverlayController) {
        // Reached through post from showOverlay, so this runs after onShown has already set shown
        // and visibility.
        controller.overlayView?.show()
        controller.overlayView?.requestFocus()
    }

    /**
     * Dismiss overlay: hides it if shown, otherwise removes it
     */
    fun dismiss() {
        // With no overlay left (after removeOverlay), dismiss, show and hide all do nothing.
        if (hasOverlay().not()) {
            return
        }
        // A shown overlay is only hidden here. If the hide reaches onHidden with dismissOnHide
        // set, dismiss runs again and, now not shown, removes it.
        if (shown) {
            hideOverlay()
        } else {
            removeOverlay()
        }
    }

    /**
     * Return container of overlay for direct manipulations
     */
    fun getOverlayContainer(): ViewGroup? {
        return overlayView?.getContainerView()
    }

    /**
     * Return wrapper of overlay for direct manipulations
     */
    fun getOverlayView(): View? {
        return overlayView as? View
    }

    /**
     * Hide overlay, if shown
     */
    fun hideOverlay() {
        if (hasOverlay() && shown) {
            overlayView?.hide()
        }
    }

    /**
     * Returns true, if overlay is active (shown)
     */
    fun isShown(): Boolean {
        return shown
    }

    fun shown(): Boolean = shown

    /**
     * Creates new overlay. Used only in constructor
     */
    protected fun createOverlay(context: Context) {
        val overlay = BottomSheetPopup(context)
        // Every popup hide is routed to onHidden, which resets shown, visibility and the one-shot
        // listener.
        overlay.setOnHideListener { popup -> handleHide(this, popup) }
        if (containsView(overlay).not()) {
            addOverlayView(overlay)
        }
        overlayView = overlay
        shown = false
        overlay.visibility = View.GONE
    }

    /**
     * Removes overlay
     */
    protected fun removeOverlay() {
        overlayView?.let { removeOverlayView(it) }
        // Clearing the listener keeps later hide events from reaching onHidden.
        overlayView?.setOnHideListener(null)
        // Nothing recreates the overlay afterwards; createOverlay runs only from init.
        overlayView = null
    }

    /**
     * Handles overlay hide event
     */
    protected fun onHidden() {
        shown = false
        overlayView?.visibility = View.GONE
        hideListener?.invoke(this)
        // Cleared before dismiss, so the listener fires at most once per hide.
        hideListener = null
        if (dismissOnHide) {
            dismiss()
        }
    }

    /**
     * Handles overlay shown event
     */
    protected fun onShown() {
        shown = true
        overlayView?.visibility = View.VISIBLE
    }

    /**
     * Sets automatic dismiss after hide event. [value] - dismiss automatically
     */
    fun setDismissOnHide(value: Boolean) {
        dismissOnHide = value
    }

    /**
     * Replaces content of overlay
     */
    fun setOverlayContent(view: View) {
        overlayView?.setContentView(view)
    }

    /**
     * Sets custom hide listener for this overlay. Removes automatically on hide event
     */
    fun setOnHideListener(listener: ((OverlayController) -> Unit)?) {
        hideListener = listener
    }

    fun setOverlayUsed(value: Boolean) {
        overlayView?.setOverlayUsed(value)
    }

    fun setTransparent(value: Boolean) {
        overlayView?.setTransparent(value)
    }

    /**
     * Displays overlay, if hidden
     */
    fun showOverlay() {
        // shown is set before the posted show runs, so a repeated call cannot post twice.
        if (hasOverlay() && shown.not()) {
            onShown()
            overlayView?.post { restoreFocus(this) }
        }
    }
}
