/*
 * Shows a bottom-sheet list of about-screen entries for an Activity, titled with the version name.
 * The selected entry's text is matched against the list by position, and the first four entries
 * send a numeric web-action code to the navigator. Any other entry opens the bundled licenses
 * page, with the light or night file chosen by the current theme.
 */
package app.dialogs

import android.app.Activity
import android.net.Uri
import androidx.core.os.bundleOf
import app.common.text.asStringWithResources
import app.navigation.AppNavigator
import app.ui.isLightMode
import bottomsheet.dialog.BaseBottomSheetDialog as BottomSheetDialog2
import listbehavior.BaseListBehavior
import listbehavior.SingleSelectBehavior
import app.resources.StringRes
import text.StringResource
import text.UiText

fun Activity.showAboutScreen(
    router: AppNavigator,
    versionName: String,
    isRailwaysEnabled: Boolean,
    brandName: String
) {
    // The order of this list is what the selection branches below rely on, so reordering it
    // changes which page each entry opens.
    val options = listOf(
        UiText.fromResourceWithArg(
            StringRes.about_brand_item,
            StringResource.fromString(brandName)
        ),
        UiText.fromResource(StringRes.about_web_action_304),
        UiText.fromResource(StringRes.about_web_action_305),
        UiText.fromResource(StringRes.about_web_action_303),
        UiText.fromResource(StringRes.open_source_licenses)
    ).map { it.asStringWithResources(resources) }

    BottomSheetDialog2.Builder(this).apply {
        // The version name fills the title string's placeholder.
        title = getString(StringRes.about_title_version, versionName)
        content = (
            SingleSelectBehavior(
                items = options,
                itemViewAdapter = object : BaseListBehavior.ItemViewAdapter<String> {
                    override fun getTitle(item: String) = item
                },
                onItemSelect = { item ->
                    // Any item other than the first four opens the open source licenses page
                    when (item) {
                        // Items are compared by their resolved text, so if two entries resolve to
                        // the same string the earlier branch wins. For the brand entry the code is
                        // 306 when railways are enabled and 301 otherwise.
                        options[0] -> {
                            if (isRailwaysEnabled) {
                                306
                            } else {
                                301
                            }
                        }

                        options[1] -> 304
                        options[2] -> 305
                        options[3] -> 303
                        else -> null
                    }?.let {
                        router.navigateToWithData("WEB_VIEW_ACTIONS", it)
                        // Returning here keeps a web-action selection from also opening the
                        // licenses page below.
                        return@SingleSelectBehavior
                    }

                    val url =
                        if (this@showAboutScreen.isLightMode()) {
                            "file:///android_asset/licenses.html"
                        } else {
                            "file:///android_asset/licenses-night.html"
                        }

                    router.navigateToWithData(
                        "OPENSOURCE_LICENSE",
                        bundleOf(
                            "ARG_TITLE" to getString(StringRes.open_source_licenses),
                            "ARG_URL" to Uri.parse(url)
                        )
                    )
                }
            )
        )
        // The builder is configured first and the dialog is built only once title and content are
        // set.
        build().show()
    }
}
