package icon

import androidx.compose.foundation.d
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.o
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import kotlin.text.t1
import androidx.compose.ui.Alignment
import p1.a
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import theme.AppTheme
import typography.AppTextStyles
import androidx.compose.material.TextKt
import androidx.compose.foundation.ImageKt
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
	val stringContent = (content as? IconContent.StringContent)?.text
	val vectorContent = (content as? IconContent.VectorContent)?.vector

	// Mutable so the size rules can drop the text before drawing.
	var viewStringContent: String? = stringContent
	var viewVectorContent: ImageVector? = vectorContent
	val viewClip: RoundedCornerShape? = when(sizeType) {
		IconSize._64 -> {
			// At 64 only a vector is shown, so text content renders nothing.
			viewStringContent = null
			RoundedCornerShapeKt.f()
		}
		IconSize._48 -> {
			RoundedCornerShapeKt.f()
		}
		IconSize._40 -> {
			// Only sizes 40 and 32 make the shape matter.
			when(shape) {
				IconShape.CIRCLE -> RoundedCornerShapeKt.f()
				IconShape.SQUIRCLE -> RoundedCornerShapeKt.c(Dp.h(12))
			}
		}
		IconSize._32 -> {
			when(shape) {
				IconShape.CIRCLE -> RoundedCornerShapeKt.f()
				IconShape.SQUIRCLE -> RoundedCornerShapeKt.c(Dp.h(8))
			}
		}
		IconSize._24, IconSize._16 -> {
			// too small for text, only a vector is shown
			viewStringContent = null
			null
		}
	}

	// With no clip, style is ignored and only the size is applied.
	Box(
		modifier = if (viewClip == null) modifier.o(Dp.h(sizeType.sizeDp)) else modifier
				.o(Dp.h(sizeType.sizeDp))
				.a(viewClip)
				.d(when (style) {
					IconStyle.REGULAR -> AppTheme.illustrationsBgColors.regular
					IconStyle.CONTRAST -> AppTheme.illustrationsBgColors.contrast
				}),
		contentAlignment = Alignment.Center
	) {
		if (viewStringContent != null) {
			TextKt.b(
				text = viewStringContent.t1(2),
				color = if (tint == null) AppTheme.colors.iconText else tint,
				textAlign = TextAlign.Center,
				style = AppTextStyles.mobileTextMediumBold
			)
		} else if (viewVectorContent != null) {
			ImageKt.b(
				imageVector = viewVectorContent,
				contentDescription = null,
				modifier = Modifier.f(),
				contentScale = ContentScale.Fit,
				colorFilter = tint?.let { ColorFilter.b.c(it) }
			)
		}
	}
}
