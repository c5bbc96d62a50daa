/*
 * Builds snackbars whose stock content is replaced by an inflated custom layout with an optional
 * tinted background and action, plus a timed variant that dismisses itself. The Res functions
 * resolve a string resource and pass it to makeSnackbarText. That function creates the Snackbar,
 * picks the layout, clears the snackbar's own views, padding and background through
 * resetSnackbarLayout, then sets text and action. showSnackbarText shows the result.
 * showSnackbarWithAction uses an indefinite duration, and a CountDownTimer fills a progress
 * indicator and dismisses the snackbar after five seconds. Null receivers return null or do
 * nothing.
 */
package app.ui

import android.graphics.PorterDuff
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiTextView
import colors.ColorResolver
import app.common.text.AppConfigurationRepository
import app.common.text.ColorRes
import app.common.text.LoadingState
import app.common.text.asString
import text.UiText
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.snackbar.Snackbar

/**
 * Background and action colors default to the app's snackbar color resources, while
 * showSnackbarText defaults both to null.
 */
fun View?.makeSnackbarRes(
    resourceId: Int,
    backgroundColor: Int? = ColorRes.snackbarBackground,
    duration: Int = Snackbar.LENGTH_LONG,
    actionTitleResId: Int? = null,
    actionColor: Int? = ColorRes.snackbarActionText,
    actionGravity: PanelSide = PanelSide.SIDE,
    action: (() -> Unit)? = null,
): Snackbar? {
    // A null view yields null instead of failing.
    this ?: return null
    return makeSnackbarText(
        text = resources.getString(resourceId),
        backgroundColor = backgroundColor,
        duration = duration,
        actionTitleResId = actionTitleResId,
        actionColor = actionColor,
        action = action,
        actionGravity = actionGravity,
    )
}

fun View?.makeSnackbarText(
    text: String,
    backgroundColor: Int?,
    duration: Int,
    actionTitleResId: Int?,
    actionColor: Int?,
    actionGravity: PanelSide,
    action: (() -> Unit)?,
): Snackbar? {
    this ?: return null

    val snackbar = Snackbar.make(
        this,
        text,
        duration
    )
    // The bottom-action layout is chosen only when the gravity is BOTTOM and both an action title
    // and an action are given; every other combination gets the default layout.
    val layoutView = inflateWithContext(
        resourceId = if (actionGravity == PanelSide.BOTTOM) {
            if (actionTitleResId != null && action != null) {
                LoadingState.snackbarBottomAction
            } else {
                LoadingState.snackbarDefault
            }
        } else {
            LoadingState.snackbarDefault
        }
    )

    val snackBarLayout = snackbar.view as? ViewGroup
    snackBarLayout?.apply {
        // The snackbar's own children are removed so only the inflated layout shows;
        // resetSnackbarLayout then clears the outer layout's padding and background.
        removeAllViews()
        addView(layoutView)
        resetSnackbarLayout()
        // backgroundColor is a color resource. Its tint goes on the inner container of the
        // inflated layout, and SRC mode replaces the drawable's pixels with that color.
        backgroundColor?.let {
            layoutView.findViewById<View>(AppConfigurationRepository.snackbarContainer)
                .background.setColorFilter(
                ContextCompat.getColor(layoutView.context, backgroundColor),
                PorterDuff.Mode.SRC
            )
        }
    }

    layoutView.findViewById<TextView>(AppConfigurationRepository.snackbarText)
        .apply {
            includeFontPadding = false
            setText(text)
            setPadding(0, 0, 0, 0)
        }

    // The action, and with it the action color, is set up only when both a title resource and a
    // callback are present.
    actionTitleResId?.let { notNullActionTitleId ->
        if (action != null) {
            snackbar.setAction(notNullActionTitleId) {
                action.invoke()
            }

            actionColor?.let {
                snackbar.setActionTextColor(
                    ColorResolver.resolveColor(context, actionColor)
                )
            }
        }
    }

    // The snackbar is returned unshown; showSnackbarText is the path that shows it.
    return snackbar
}

fun View?.showSnackbarRes(
    resourceId: Int,
    backgroundColor: Int? = ColorRes.snackbarBackground,
    duration: Int = Snackbar.LENGTH_LONG,
    actionTitleResId: Int? = null,
    actionColor: Int? = ColorRes.snackbarActionText,
    actionGravity: PanelSide = PanelSide.SIDE,
    action: (() -> Unit)? = null,
) {
    this ?: return
    showSnackbarText(
        text = resources.getString(resourceId),
        backgroundColor = backgroundColor,
        duration = duration,
        actionTitleResId = actionTitleResId,
        actionColor = actionColor,
        action = action,
        actionGravity = actionGravity,
    )
}

fun View?.showSnackbarText(
    text: String,
    backgroundColor: Int? = null,
    duration: Int = Snackbar.LENGTH_LONG,
    actionTitleResId: Int? = null,
    actionColor: Int? = null,
    actionGravity: PanelSide = PanelSide.SIDE,
    action: (() -> Unit)? = null,
) {
    // A null receiver makes makeSnackbarText return null, so show is skipped.
    makeSnackbarText(
        text = text,
        backgroundColor = backgroundColor,
        duration = duration,
        actionTitleResId = actionTitleResId,
        action = action,
        actionColor = actionColor,
        actionGravity = actionGravity,
    )?.show()
}

/**
 * Drawing the transparent color with CLEAR mode erases the stock snackbar background, leaving only
 * the inflated layout's own background visible.
 */
private fun ViewGroup.resetSnackbarLayout() {
    setPadding(0, 0, 0, 0)
    setTransparent()
    background.setColorFilter(
        ContextCompat.getColor(context, ColorRes.transparent),
        PorterDuff.Mode.CLEAR
    )
}

/**
 * Shows an indefinite snackbar whose progress indicator fills over five seconds before it is dismissed.
 */
internal fun View.showSnackbarWithAction(
    text: UiText,
    actionText: UiText? = null,
    action: () -> Unit = {},
) {
    val context = this.context
    // LENGTH_INDEFINITE leaves dismissal to the timer started below.
    val snackbar = Snackbar.make(this, text.asString(context), Snackbar.LENGTH_INDEFINITE)

    val layoutView = inflateWithContext(LoadingState.snackbarTimed)

    layoutView.setMessageText(text)

    val snackBarLayout = snackbar.view as? ViewGroup
    snackBarLayout?.apply {
        removeAllViews()
        addView(layoutView)
        resetSnackbarLayout()
    }

    // The timer is started before show, so its five seconds count from this point.
    snackbar.startDismissTimer()

    // Without actionText, the container keeps its padding and the button gets no touch listener
    // and no action.
    if (actionText != null) {
        // Set action button
        layoutView.resetContentPadding()
        layoutView.setupButtonTouch()
        snackbar.setAction(actionText.asString(this.context)) { action() }
    }
    snackbar.show()
}

private fun View.resetContentPadding() {
    findViewById<ConstraintLayout>(AppConfigurationRepository.snackbarContainer)
        .setPadding(0, 0, 0, 0)
}

private fun View.setupButtonTouch() {
    // The listener only recolors on press and on release or cancel; returning false lets the
    // button still handle the touch as a click.
    findViewById<Button>(AppConfigurationRepository.snackbarActionButton).setOnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                setSnackbarColor(ColorRes.pressedBackground)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                setSnackbarColor(ColorRes.defaultBackground)
            }
        }
        false
    }
}

private fun View.setMessageText(title: UiText) {
    findViewById<EmojiTextView>(AppConfigurationRepository.snackbarText).apply {
        includeFontPadding = false
        text = title.asString(context)
        setPadding(0, 0, 0, 0)
    }
}

private fun View.setSnackbarColor(colorRes: Int) {
    // The container and the progress track get the same color, so both change together on press.
    findViewById<ConstraintLayout>(AppConfigurationRepository.snackbarContainer).backgroundTintList =
        ColorResolver.resolveColorStateList(context, colorRes)
    findViewById<CircularProgressIndicator>(AppConfigurationRepository.snackbarProgress)
        .setTrackColor(ContextCompat.getColor(context, colorRes))
}

private fun Snackbar.startDismissTimer() {
    // Runs for 5000 ms with a tick every 20 ms, each tick updating the progress indicator.
    object : CountDownTimer(5000L, 20) {
        override fun onTick(millisUntilFinished: Long) {
            view.findViewById<CircularProgressIndicator>(AppConfigurationRepository.snackbarProgress).progress =
                getProgressPercent(millisUntilFinished).toInt()
        }

        /**
         * Share of the five second countdown that has already elapsed, in percent
         */
        private fun getProgressPercent(millisUntilFinished: Long): Long {
            // Example: with 3000 ms left, 100 * 2000 / 5000 gives 40 percent.
            return (100 * (5000L - millisUntilFinished)) / 5000L
        }

        /**
         * The last tick can report time still left, so the bar is set to 100 here before the
         * snackbar is dismissed.
         */
        override fun onFinish() {
            this@startDismissTimer.view.findViewById<CircularProgressIndicator>(AppConfigurationRepository.snackbarProgress).progress =
                100
            this@startDismissTimer.dismiss()
        }
    }.start()
}
