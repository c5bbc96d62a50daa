/*
 * Card holding two toggle rows from its inflated layout, styled with card elevation, background
 * colour and corner radius from app resources. Callers reach the toggles only through the two
 * getters to read or wire them up; the view itself keeps no toggle state.
 */
package ru.zenvinex.mainflow.step_payment.notifications.view

import android.content.Context
import android.util.AttributeSet
import by.kirich1409.viewbindingdelegate.viewBinding
import colors.ColorResolver
import com.google.android.material.card.MaterialCardView
import app.mainflow.AppColors
import app.mainflow.AppDimens
import app.mainflow.AppLayouts
import ru.zenvinex.core.android.views.ToggleListElement
import ru.zenvinex.mainflow.databinding.ViewPushNotificationBinding
import app.ui.getViewDimensionPixelSize
import app.ui.inflateInto

class PushNotificationsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * Binds on first access, so it is only usable after inflateInto in init has added the
     * children.
     */
    private val ui by viewBinding(ViewPushNotificationBinding::bind)

    init {
        inflateInto(AppLayouts.view_push_notification)
        ui.firstToggle.isChecked
        cardElevation = resources.getDimensionPixelSize(AppDimens.card_elevation).toFloat()
        val cornerRadius = getViewDimensionPixelSize(AppDimens.card_corner_radius)
        setCardBackgroundColor(ColorResolver.resolveColor(context, AppColors.card_background))
        shapeAppearanceModel = shapeAppearanceModel.toBuilder().setAllCornerSizes(cornerRadius.toFloat()).build()
    }

    /**
     * Returns the first toggle of the inflated layout.
     */
    fun getVallaNexNotificationToggle(): ToggleListElement {
        return ui.firstToggle
    }

    /**
     * Returns the second toggle of the inflated layout.
     */
    fun getServicePushNotificationsToggle(): ToggleListElement {
        return ui.secondToggle
    }
}
