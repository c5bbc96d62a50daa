/*
 * Draws a price marker bitmap: a rounded bubble with a downward pointer, an icon at its left, and
 * the name above the price. Its size comes from the measured text, and light or dark paints are
 * chosen per call from isDarkMode. The icon bitmap and all paints are built once and reused.
 */
package ui.pricemap

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import pricemap.resources.R
import ui.pricemap.MarkerDrawingUtils.dpToPx
import kotlin.math.max
import androidx.appcompat.content.res.AppCompatResources

class PriceMarkerRenderer(private val application: Application) {

    /**
     * The non-null assertion throws at construction if the drawable cannot be resolved.
     */
    private val markerIcon: Bitmap = AppCompatResources.getDrawable(application, R.drawable.ic_price_marker)!!.toBitmap()
    private val backgroundPaint = Paint().apply {
        color = Color.parseColor("#ffffffff")
    }
    private val darkBackgroundPaint = Paint().apply {
        color = Color.parseColor("#ff212126")
    }
    private val iconPaint: Paint = Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true
        isDither = true
    }
    private val namePaint: Paint = Paint().apply {
        color = Color.parseColor("#ff2c3959")
        isAntiAlias = true
        textAlign = Paint.Align.LEFT
        textSize = dpToPx(14).toFloat()
        typeface = Typeface.DEFAULT_BOLD
        strokeWidth = 8f
    }
    private val darkNamePaint: Paint = Paint().apply {
        color = Color.parseColor("#ffe8e9ed")
        isAntiAlias = true
        textAlign = Paint.Align.LEFT
        textSize = dpToPx(14).toFloat()
        typeface = Typeface.DEFAULT_BOLD
        strokeWidth = 8f
    }
    private val pricePaint: Paint = Paint().apply {
        color = Color.parseColor("#ff2c3959")
        isAntiAlias = true
        textAlign = Paint.Align.LEFT
        textSize = dpToPx(12).toFloat()
        strokeWidth = 8f
    }
    private val darkPricePaint: Paint = Paint().apply {
        color = Color.parseColor("#ffe8e9ed")
        isAntiAlias = true
        textAlign = Paint.Align.LEFT
        textSize = dpToPx(12).toFloat()
        strokeWidth = 8f
    }

    private fun pickBackgroundPaint(isDarkMode: Boolean): Paint {
        return if (isDarkMode) darkBackgroundPaint else backgroundPaint
    }

    private fun pickNamePaint(isDarkMode: Boolean): Paint {
        return if (isDarkMode) darkNamePaint else namePaint
    }

    private fun pickPricePaint(isDarkMode: Boolean): Paint {
        return if (isDarkMode) darkPricePaint else pricePaint
    }

    /**
     * Creates the price marker as a drawable that can be used.
     */
    fun createPriceMarker(
        name: String,
        price: String,
        isDarkMode: Boolean,
        selected: Boolean = false
    ): Drawable {
        // The wider text plus 22 dp and 24 dp: at density 2, a 100 px name and an 80 px price give
        // 100 + 44 + 48 = 192 px.
        val nameWidth = pickNamePaint(isDarkMode).measureText(name)
        val priceWidth = pickPricePaint(isDarkMode).measureText(price)
        val intrinsicWidth = max(nameWidth, priceWidth) + dpToPx(22) + dpToPx(24)
        // ascent is negative above the baseline, so it is negated; textHeight adds descent and
        // truncates.
        val nameAscent = -pickNamePaint(isDarkMode).ascent()
        val textHeight = (pickNamePaint(isDarkMode).descent() + nameAscent).toInt()
        // Two text lines, 12 dp of padding and 12 dp of pointer: with textHeight 38 at density 2,
        // this is 76 + 24 + 24 = 124 px.
        val height = textHeight * 2 + dpToPx(12) + dpToPx(12)

        // creating initial empty bitmap
        val bitmap =
            Bitmap.createBitmap(intrinsicWidth.toInt(), height, Bitmap.Config.ARGB_8888)

        // preparing drawing elements
        val canvas = Canvas(bitmap)
        val buttonWidth = dpToPx(24)
        // The icon box is 24 dp square, running from 6 dp to 30 dp across and centred vertically
        // on the bubble.
        val buttonHeight = buttonWidth / 2
        val buttonRight = dpToPx(6) + buttonWidth
        // The bubble spans the full width and the band from 0 to height − 12 dp, leaving the
        // bottom strip for the pointer; the new ARGB_8888 bitmap stays transparent outside the
        // shapes.
        val rectBackground = RectF(
            0f,
            height - dpToPx(12).toFloat(),
            canvas.width.toFloat(),
            0f
        )

        val iconRect = RectF(
            dpToPx(6).toFloat(),
            rectBackground.centerY() - buttonHeight,
            buttonRight.toFloat(),
            rectBackground.centerY() + buttonHeight
        )

        // drawing elements one by one
        canvas.drawRoundRect(
            rectBackground,
            dpToPx(12).toFloat(),
            dpToPx(12).toFloat(),
            pickBackgroundPaint(isDarkMode)
        )

        // The pointer's base is 24 dp wide on the bubble's bottom edge, and its tip sits at the
        // bitmap's bottom centre in the bubble's colour.
        val pointerWidth = dpToPx(24) / 2
        val points = arrayOf(
            PointF(rectBackground.centerX() - pointerWidth, height - dpToPx(12).toFloat()),
            PointF(rectBackground.centerX(), height.toFloat()),
            PointF(rectBackground.centerX() + pointerWidth, height - dpToPx(12).toFloat())
        )
        MarkerDrawingUtils.drawTriangle(canvas, points, pickBackgroundPaint(isDarkMode))
        // Both lines start 4 dp right of the icon box; the name's baseline sits 4 dp below one
        // text height.
        canvas.drawText(
            name,
            buttonRight + dpToPx(4).toFloat(),
            textHeight + dpToPx(4).toFloat(),
            pickNamePaint(isDarkMode)
        )
        // Twice the name ascent plus 4 dp, plus 2 dp more, puts the price baseline in the second
        // line.
        canvas.drawText(
            price,
            buttonRight + dpToPx(4).toFloat(),
            (nameAscent + dpToPx(4)) * 2f + dpToPx(2),
            pickPricePaint(isDarkMode)
        )
        canvas.drawBitmap(
            markerIcon,
            null,
            iconRect,
            iconPaint
        )
        return BitmapDrawable(application.resources, bitmap)
    }
}
