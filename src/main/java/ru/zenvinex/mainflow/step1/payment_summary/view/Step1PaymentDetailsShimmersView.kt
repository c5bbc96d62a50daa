/*
 * Card view that inflates a layout of shimmer placeholders into itself. It then styles the card
 * from app resources: elevation, background colour and one uniform corner radius.
 */
package ru.zenvinex.mainflow.step1.payment_summary.view

import android.content.Context
import android.util.AttributeSet
import colors.ColorResolver
import com.google.android.material.card.MaterialCardView
import app.mainflow.AppColors
import app.mainflow.AppDimens
import app.mainflow.AppLayouts
import app.ui.getViewDimensionPixelSize
import app.ui.inflateInto

class Step1PaymentDetailsShimmersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MaterialCardView(context, attrs, defStyleAttr) {

    init {
        inflateInto(AppLayouts.view_step1_payment_details_shimmers)

        cardElevation =
            resources.getDimensionPixelSize(AppDimens.card_elevation).toFloat()
        val cornerRadius =
            getViewDimensionPixelSize(AppDimens.card_corner_radius)

        setCardBackgroundColor(ColorResolver.resolveColor(context, AppColors.card_background))
        // Rebuilding from the current shapeAppearanceModel keeps its other settings and changes
        // only the corners, giving all four the same radius.
        shapeAppearanceModel = shapeAppearanceModel.toBuilder().setAllCornerSizes(cornerRadius.toFloat()).build()
    }
}
