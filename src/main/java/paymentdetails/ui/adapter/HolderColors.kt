package paymentdetails.ui.adapter

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors

/**
 * The colour that the theme attribute [attr] names in the theme of the holder's view.
 */
@ColorInt
internal fun RecyclerView.ViewHolder.getColorFromAttr(@AttrRes attr: Int): Int =
    MaterialColors.getColor(itemView, attr)
