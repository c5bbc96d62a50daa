/*
 * Wraps ViewPager2 page callbacks: the page count, which is zero without an adapter, every
 * selection, or only selections that follow a user drag. The drag-only callback is returned so the
 * caller can unregister it.
 */
package app.ui

import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.getPageCount(): Int {
    return adapter?.itemCount ?: 0
}

fun ViewPager2.addPageSelectedListener(callback: (Int) -> Unit) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            callback.invoke(position)
        }
    })
}

/**
 * Колбэк на выбор нужной страницы, используя [ViewPager2.SCROLL_STATE_DRAGGING]
 * Вызывается только для страниц, выбранных после перетаскивания пользователем
 */
fun ViewPager2.registerPageSettledCallback(callback: (Int) -> Unit): ViewPager2.OnPageChangeCallback {
    val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        private var beDragged = false
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // Once dragging starts, the flag stays set through settling until the next selection
            // consumes it.
            beDragged = beDragged || (state == ViewPager2.SCROLL_STATE_DRAGGING)
        }
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (beDragged) {
                callback.invoke(position)
            }
            // Reset after each selection, so a later programmatic page change without a drag is
            // not reported.
            beDragged = false
        }
    }
    registerOnPageChangeCallback(pageCallback)
    return pageCallback
}
