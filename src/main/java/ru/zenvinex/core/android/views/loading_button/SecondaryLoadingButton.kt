/*
 * Final loading button whose inner MaterialButton is inflated from the secondary loading button
 * layout.
 */
package ru.zenvinex.core.android.views.loading_button

import android.content.Context
import android.util.AttributeSet
import app.ui.layouts.LayoutIds

class SecondaryLoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LoadingButton(context, attrs, defStyleAttr) {
    override val buttonLayoutId: Int
        get() = LayoutIds.secondaryLoadingButton
}
