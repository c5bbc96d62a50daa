/*
 * Adds an isTablet property to Context whose getter returns false for every context.
 */
package context

import android.content.Context

val Context.isTablet: Boolean
    get() = false
