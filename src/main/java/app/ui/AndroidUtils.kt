/*
 * Extension helpers that walk a Bundle's non-null entries and measure the screen in pixels, using
 * the default display when there is one and display metrics otherwise.
 */
package app.ui

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.WindowManager

/**
 * Entries whose value is null are skipped, so block only ever receives non-null values.
 */
fun Bundle.forEachBundleEntry(block: (String, Any) -> Unit) {
    keySet()?.forEach {
        get(it)?.let { value ->
            block(it, value)
        }
    }
}

fun Context.getScreenSize(): Point {
    val displayMetrics = resources.displayMetrics
    val size = Point()
    val display = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay

    // A null defaultDisplay makes the size fall back to the resources' display metrics.
    display?.getSize(size)
        ?: size.set(
            displayMetrics.widthPixels,
            displayMetrics.heightPixels
        )

    return size
}
