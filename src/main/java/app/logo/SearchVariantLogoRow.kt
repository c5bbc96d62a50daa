/*
 * Draws the compact row of transport logos for a search result, followed by an optional count
 * badge. SearchVariantLogoRow passes at most two entries to LogoIcon, which picks a drawing path
 * by subtype. Railway entries draw a bundled vector with a colored circular border. Airline
 * entries load remote images through Glide with border-drawing transformations. An airline entry
 * whose two codes differ is drawn as two overlapping circles, and in previews the remote images
 * are replaced by text circles showing the code.
 */
package app.logo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import rail.routing.CarrierCode
import app.core.R
import designsystem.AppTextStyles
import designsystem.Spacing
import app.images.logoBaseUrl
import app.images.logoBorderWidthPx
import app.images.logoPlaceholder
import app.images.logoUrl
import app.theme.AppTheme
import app.transform.AirlineLogoTransformation
import app.transform.CarrierLogoTransformation
import app.transform.LogoTransformation
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

/**
 * Shows up to two logos and, when there are three or more, a "+N" badge for the rest.
 */
@Composable
fun SearchVariantLogoRow(
    logosCount: Int,
    airlineLogos: List<LogoUiData>,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Only the first two list entries are drawn, with extra entries ignored, and an empty list
        // draws no icons.
        airlineLogos.firstOrNull()?.let { LogoIcon(it) }
        airlineLogos.getOrNull(1)?.let {
            Spacer(Modifier.width(Spacing.small))
            LogoIcon(it)
        }
        // The badge depends on logosCount, not on the list size, so it can appear even when the
        // list holds fewer than two entries.
        if (logosCount >= 3) {
            Spacer(Modifier.width(Spacing.small))
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .background(color = AppTheme.colors.surfaceSecondary, shape = CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                // The badge counts logos beyond the two slots, so a logosCount of 5 passes 3 to
                // the format string.
                Text(
                    text = stringResource(R.string.logo_more_count, logosCount - 2),
                    style = AppTextStyles.mobileTextDescriptionNormal(),
                    color = AppTheme.colors.textSecondary,
                )
            }
        }
    }
}

@Composable
fun LogoIcon(logo: LogoUiData) {
    // Chooses the image path from the logo's concrete type.
    when (logo) {
        is AirlineLogoUiData -> AirlineLogoImage(logo)
        is RailwayLogoUiData -> RailwayLogoImage(logo)
    }
}

@Composable
private fun RailwayLogoImage(logo: RailwayLogoUiData) {
    // The railway icon is a bundled vector, so its border comes from a Compose modifier with a Dp
    // width rather than from a bitmap transformation.
    val borderWidth = dimensionResource(R.dimen.logo_border_width)
    Image(
        imageVector = ImageVector.vectorResource(R.drawable.ic_railway_logo),
        contentDescription = null,
        modifier = Modifier
            .size(24.dp)
            .border(borderWidth, Color(logo.trainColor), CircleShape),
        contentScale = ContentScale.Fit,
    )
}

@Composable
private fun AirlineLogoImage(logo: AirlineLogoUiData) {
    val resources = LocalContext.current.resources
    // The width is in pixels because it goes to the Glide transformations, which draw on bitmaps
    // rather than in Dp.
    val borderWidthPx = logoBorderWidthPx(resources)
    // Each image gets its own transformation, and each one is given its own border color before
    // its image is loaded.
    val airlineTransformation: LogoTransformation = AirlineLogoTransformation(borderWidthPx)
    val carrierTransformation = CarrierLogoTransformation(borderWidthPx)
    // When the codes differ, both 24dp logos are drawn, with the airline one padded 12dp from the
    // start. It overlaps half of the carrier logo, and the pair spans 36dp.
    if (logo.transportCode != logo.carrierCode) {
        // The carrier logo sits behind the airline logo, which is shifted to the end.
        Box {
            LogoGlideImage(logo.carrierCode, logo.carrierColor, carrierTransformation)
            airlineTransformation.setBorderColor(logo.airlineColor)
            LogoGlideImage(
                logo.transportCode,
                logo.airlineColor,
                airlineTransformation,
                Modifier.padding(start = 12.dp),
            )
        }
    } else {
        // Matching codes draw one logo bordered with the airline color.
        LogoGlideImage(logo.transportCode, logo.airlineColor, airlineTransformation)
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun LogoGlideImage(
    code: CarrierCode,
    color: Int,
    transformation: LogoTransformation,
    modifier: Modifier = Modifier,
) {
    // In previews no network image is requested, and the code is shown as text instead.
    if (LocalInspectionMode.current) {
        LogoForInspector(code, color)
    } else {
        val context = LocalContext.current
        // The image address is built from the context's base URL and the carrier code.
        val url = logoUrl(logoBaseUrl(context), code)
        // The request shows a placeholder while loading, then sets this image's border color on
        // the transformation and applies it. The circular shape comes from the clip modifier.
        GlideImage(
            model = url,
            contentDescription = null,
            modifier = modifier
                .size(24.dp)
                .clip(CircleShape),
            requestBuilderTransform = { glideBuilder ->
                val builder = glideBuilder.placeholder(logoPlaceholder(context))
                transformation.setBorderColor(color)
                builder.transform(transformation)
            },
        )
    }
}

// Placeholder for previews, where images are not loaded.
@Composable
private fun LogoForInspector(
    code: CarrierCode,
    color: Int,
    modifier: Modifier = Modifier,
) {
    // The same border width resource and circular secondary background keep the preview inside the
    // same 24dp circle as a loaded logo.
    val borderWidth = dimensionResource(R.dimen.logo_border_width)
    val style = AppTextStyles.mobileTextDescriptionNormal()
    Text(
        text = code.value,
        modifier = modifier
            .size(24.dp)
            .background(AppTheme.colors.surfaceSecondary, CircleShape)
            .border(borderWidth, Color(color), CircleShape)
            .wrapContentHeight(Alignment.CenterVertically),
        textAlign = TextAlign.Center,
        style = style,
    )
}
