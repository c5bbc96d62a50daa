/*
 * Draws a square icon of a fixed dp size that shows either up to two characters of text or a
 * vector image. The size picks the clip: 64 and 48 are always circles, 40 and 32 follow the shape
 * argument, and 24 and 16 get no clip. Sizes 64, 24 and 16 discard text, so they can only show a
 * vector.
 */
package icon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import kotlin.text.take
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import app.theme.AppTheme
import designsystem.AppTextStyles
import androidx.compose.material.Text
import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
fun IconView(
	modifier: Modifier = Modifier,
	shape: IconShape = IconShape.CIRCLE,
	sizeType: IconSize,
	style: IconStyle = IconStyle.REGULAR,
	tint: Color? = null,
	content: IconContent
) {
	// At most one of these is non-null, because content is one of the two subclasses.
	val stringContent = (content as? IconContent.StringContent)?.text
	val vectorContent = (content as? IconContent.VectorContent)?.vector

	var viewStringContent: String? = stringContent
	var viewVectorContent: ImageVector? = vectorContent
	// CircleShape is a RoundedCornerShape at 50 percent, so every branch fits this type; null
	// means no clip.
	val viewClip: RoundedCornerShape? = when(sizeType) {
		IconSize._64 -> {
			// A StringContent at size 64 leaves the box empty apart from its background.
			viewStringContent = null
			CircleShape
		}
		IconSize._48 -> {
			CircleShape
		}
		IconSize._40 -> {
			// Corner radius grows with size: a SQUIRCLE gets 12dp at 40 and 8dp at 32.
			when(shape) {
				IconShape.CIRCLE -> CircleShape
				IconShape.SQUIRCLE -> RoundedCornerShape(12.dp)
			}
		}
		IconSize._32 -> {
			when(shape) {
				IconShape.CIRCLE -> CircleShape
				IconShape.SQUIRCLE -> RoundedCornerShape(8.dp)
			}
		}
		IconSize._24, IconSize._16 -> {
			// too small for text, only a vector is shown
			viewStringContent = null
			null
		}
	}

	// With no clip only the size is applied, so 24 and 16 icons get neither clipping nor the style
	// background.
	Box(
		modifier = if (viewClip == null) modifier.size(sizeType.sizeDp.dp) else modifier
				.size(sizeType.sizeDp.dp)
				.clip(viewClip)
				.background(when (style) {
					IconStyle.REGULAR -> AppTheme.illustrationsBgColors.regular
					IconStyle.CONTRAST -> AppTheme.illustrationsBgColors.contrast
				}),
		contentAlignment = Alignment.Center
	) {
		if (viewStringContent != null) {
			// Text is cut to two characters, so "Anna" shows "An"; a given tint replaces the
			// theme's iconText colour.
			Text(
				text = viewStringContent.take(2),
				color = if (tint == null) AppTheme.colors.iconText else tint,
				textAlign = TextAlign.Center,
				style = AppTextStyles.mobileTextMediumBold
			)
		} else if (viewVectorContent != null) {
			// The vector fills the box width and scales to fit; without a tint it keeps its own
			// colours.
			Image(
				imageVector = viewVectorContent,
				contentDescription = null,
				modifier = Modifier.fillMaxWidth(),
				contentScale = ContentScale.Fit,
				colorFilter = tint?.let { ColorFilter.tint(it) }
			)
		}
	}
}
