package ui.scrollimage

import android.app.Activity
import android.graphics.Rect
import app.ui.dimensionByName
import app.ui.getDimensionByName
import app.ids.DimenRes

private var contentHeight = 0

// Computes once the visible window height left without the status bar,
// the bottom navigation and the padding
fun measure(activity: Activity) {
  // Cached: zero means unmeasured, so a computed zero is recomputed on the next call.
  if (contentHeight != 0) return
  val padding  = activity.resources.getDimensionPixelSize(DimenRes.contentPadding)
  val contentRect  = Rect()
  val contentTop = activity.window?.decorView
        ?.getWindowVisibleDisplayFrame(contentRect)
        ?.let { contentRect.top }
      ?: 0
  // For example, a frame 1848 high below a top of 72, navigation 168 and padding 32 give 1648.
  contentHeight =
    (if (contentTop != 0) {
      contentRect.height()
    } else
      contentRect.height() -
          getDimensionByName(activity,
            "status_bar_height", "android"))  -
    activity.dimensionByName("design_bottom_navigation_height") -
      padding
}

fun getContentHeight() = contentHeight
