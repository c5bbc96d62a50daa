package icon

import androidx.compose.foundation.d
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.o
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import b3.j_2
import c3.h_2
import h2.k_2
import j0.f_2
import j0.g_2
import kotlin.text.t1
import app.res.ids.c_2
import p1.a
import s1.v1_2
import s1.w1_2
import theme.AppTheme
import typography.AppTextStyles
import ui.material.k3_2
import ui.modifier.f0_2
import x1.d_2

@Composable
fun IconView(
	modifier: Modifier = Modifier,
	shape: IconShape = IconShape.CIRCLE,
	sizeType: IconSize,
	style: IconStyle = IconStyle.REGULAR,
	tint: v1_2? = null,
	content: IconContent
) {
	val stringContent = (content as? IconContent.StringContent)?.text
	val vectorContent = (content as? IconContent.VectorContent)?.vector

	// Mutable so the size rules can drop the text before drawing.
	var viewStringContent: String? = stringContent
	var viewVectorContent: d_2? = vectorContent
	val viewClip: f_2? = when(sizeType) {
		IconSize._64 -> {
			// At 64 only a vector is shown, so text content renders nothing.
			viewStringContent = null
			g_2.f()
		}
		IconSize._48 -> {
			g_2.f()
		}
		IconSize._40 -> {
			// Only sizes 40 and 32 make the shape matter.
			when(shape) {
				IconShape.CIRCLE -> g_2.f()
				IconShape.SQUIRCLE -> g_2.c(h_2.h(12))
			}
		}
		IconSize._32 -> {
			when(shape) {
				IconShape.CIRCLE -> g_2.f()
				IconShape.SQUIRCLE -> g_2.c(h_2.h(8))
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
		modifier = if (viewClip == null) modifier.o(h_2.h(sizeType.sizeDp)) else modifier
				.o(h_2.h(sizeType.sizeDp))
				.a(viewClip)
				.d(when (style) {
					IconStyle.REGULAR -> AppTheme.illustrationsBgColors.regular
					IconStyle.CONTRAST -> AppTheme.illustrationsBgColors.contrast
				}),
		contentAlignment = c_2.a.e()
	) {
		if (viewStringContent != null) {
			k3_2.b(
				text = viewStringContent.t1(2),
				color = if (tint == null) AppTheme.colors.iconText else tint,
				textAlign = j_2.b.a(),
				style = AppTextStyles.mobileTextMediumBold
			)
		} else if (viewVectorContent != null) {
			f0_2.b(
				imageVector = viewVectorContent,
				contentDescription = null,
				modifier = Modifier.f(),
				contentScale = k_2.a.e(),
				colorFilter = tint?.let { w1_2.b.c(it) }
			)
		}
	}
}
