/*
 * Plays the current brand's Lottie loading animation on a loop and tints every layer with the
 * given colour. A COLOR_FILTER dynamic property with the "**" key path matches all layers, and
 * SRC_ATOP paints the colour over their existing pixels while keeping their alpha.
 */
package app.compose.lambda

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.res.R
import app.theme.AppTheme
import app.theme.ThemeBrand
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

/**
 * The modifier has no default here, so callers must supply the size and placement.
 */
@Composable
fun loader(
    modifier: Modifier,
    color: Color
){
    // The filter is rebuilt from color on each composition; only the property set is remembered.
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                color.toArgb(),
                BlendModeCompat.SRC_ATOP
            ),
            keyPath = *arrayOf(
                "**"
            )
        ),
    )

    // The composition value is null until the raw resource is parsed, and nothing is drawn until
    // then.
    LottieAnimation(
        composition = rememberLottieComposition(
            LottieCompositionSpec.RawRes(
                when(AppTheme.brand){
                    // Each brand has its own raw animation file, and a new ThemeBrand must add a
                    // branch here to compile.
                    ThemeBrand.ZENVINEX -> R.raw.loading
                    ThemeBrand.KUPICOM -> R.raw.loading_kupi
                }
            )
        ).value,
        modifier = modifier,
        iterations = Int.MAX_VALUE,
        dynamicProperties = dynamicProperties
    )



}
