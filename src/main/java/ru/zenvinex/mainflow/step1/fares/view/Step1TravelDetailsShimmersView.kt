/*
 * A card-style loading placeholder for travel details. At construction it inflates a shimmer
 * layout into itself, then sets its elevation, background color and corner radius from app
 * resources.
 */
package ru.zenvinex.mainflow.step1.fares.view

import android.content.Context
import android.util.AttributeSet
import colors.ColorResolver
import com.google.android.material.card.MaterialCardView
import app.mainflow.AppColors
import app.mainflow.AppDimens
import app.mainflow.AppLayouts
import app.ui.getViewDimensionPixelSize
import app.ui.inflateInto

class Step1TravelDetailsShimmersView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    init {
        inflateInto(AppLayouts.TRAVEL_DETAILS_SHIMMERS)

        cardElevation =
            resources.getDimensionPixelSize(AppDimens.ELEVATION).toFloat()

        val cornerRadius =
            getViewDimensionPixelSize(AppDimens.CORNER_RADIUS)

        setCardBackgroundColor(
            ColorResolver.resolveColor(context, AppColors.CARD_BACKGROUND)
        )

        // Copies the current shape model and changes only the corner sizes, so all four corners
        // share cornerRadius.
        shapeAppearanceModel = shapeAppearanceModel
            .toBuilder()
            .setAllCornerSizes(cornerRadius.toFloat())
            .build()
    }
}
