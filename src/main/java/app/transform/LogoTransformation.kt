package app.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Crops a carrier logo to a circle and rings it with a border of the carrier's colour; the colour is
 * set before each load (setBorderColor) and is part of the cache key.
 */
abstract class LogoTransformation(private val borderWidthPx: Float) : BitmapTransformation() {

    private var borderColor: Int = Color.TRANSPARENT

    fun setBorderColor(color: Int) {
        borderColor = color
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
        val result = circle.copy(Bitmap.Config.ARGB_8888, true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = borderWidthPx
            color = borderColor
        }
        val radius = (minOf(result.width, result.height) - borderWidthPx) / 2f
        Canvas(result).drawCircle(result.width / 2f, result.height / 2f, radius, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("${javaClass.name}:$borderWidthPx:$borderColor".toByteArray())
    }

    override fun equals(other: Any?): Boolean =
        other is LogoTransformation && other.javaClass == javaClass &&
            other.borderWidthPx == borderWidthPx && other.borderColor == borderColor

    override fun hashCode(): Int = 31 * (31 * javaClass.name.hashCode() + borderWidthPx.hashCode()) + borderColor
}

/** The airline's logo, drawn in front. */
class AirlineLogoTransformation(borderWidthPx: Float) : LogoTransformation(borderWidthPx)

/** The operating carrier's logo, drawn behind the airline's when the two differ. */
class CarrierLogoTransformation(borderWidthPx: Float) : LogoTransformation(borderWidthPx)
