/*
 * Runs three Robolectric tests under a plain android.app.Application, so the app's own application
 * class is not started. The first checks that UploadAdapter's change notifications agree with its
 * itemCount when files pass its row bound. The second checks that HelpCenterPresenter logs a tap
 * event for each entry it opens. The third checks that TagLabelBottomSheet picks a headline for
 * each transport mode.
 */
package support

import analytics.logging.AnalyticsEventLogger
import analytics.tracking.SupportAnalytics
import androidx.recyclerview.widget.RecyclerView
import app.locale.LocaleSettingSupplier
import app.locale.codes.CountryCode
import app.locale.codes.CurrencyCode
import app.model.TransportMode
import app.navigation.AppNavigator
import app.ui.layouts.UploadAdapter
import bottomsheet.dialog.ZenvinexBottomSheetDialogFragment
import care.service.HelpCenterPresenter
import cyrovia.tagsheet.R
import cyrovia.tagsheet.TagLabelBottomSheet
import language.Language
import localization.LocalizationState
import model.DoneFileState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import text.UiText
import java.lang.reflect.Proxy

/**
 * The support screens' rules: the uploader's file list tells the list view of only the rows it
 * shows while collapsed, the care-service entries log their own taps, and each transport's info
 * sheet shows its own headline.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FormAndUploadRulesTest {

    /**
     * Arguments are the file name "$id.pdf", a size of 1024, the PDF MIME type and the id, with
     * null last.
     */
    private fun file(id: String) = DoneFileState("$id.pdf", 1024L, "application/pdf", id, null)

    @Test
    fun aFileAddedPastTheBoundIsNotNotifiedWhileCollapsed() {
        // With 3 as its first argument, the adapter reports at most three rows here, even when
        // four files are set.
        val adapter = UploadAdapter(3, {}, {}, { _, _ -> })
        // notifiedCount replays what the observer is told: onChanged resyncs it to itemCount,
        // inserts add to it and removes subtract. A fourth file announced as an insert would give
        // 4 against an itemCount of 3, failing the final assertion.
        var notifiedCount = adapter.itemCount
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { notifiedCount = adapter.itemCount }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { notifiedCount += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { notifiedCount -= itemCount }
        })

        adapter.setItems(listOf(file("a"), file("b"), file("c")))
        adapter.setItems(listOf(file("a"), file("b"), file("c"), file("d")))

        assertEquals(3, adapter.itemCount)
        assertEquals(adapter.itemCount, notifiedCount)
    }

    @Test
    fun theCareServiceChatAndFaqEntriesLogTheirOwnTaps() {
        val logged = mutableListOf<String>()
        val logger = object : AnalyticsEventLogger {
            override fun log(event: String, params: Map<String, Any?>) { logged += event }
            override fun logSimple(event: String, params: Map<String, Any?>) { logged += event }
            override fun sendEvent(event: String, params: Map<String, Any?>) {}
            override fun trackEvent(eventName: String, parameters: Map<String, Any?>?) {}
            override fun getMediaSource(): String? = null
            override fun getCampaign(): String? = null
        }
        // The proxy answers every AppNavigator call with null, so navigation does nothing; a
        // method with a primitive return type would throw on that null.
        val navigator = Proxy.newProxyInstance(AppNavigator::class.java.classLoader, arrayOf(AppNavigator::class.java)) { _, _, _ -> null } as AppNavigator
        val locale = object : LocaleSettingSupplier {
            override fun invoke() = LocalizationState(Language.RUSSIAN, CurrencyCode("RUB"), CountryCode("RU"))
        }
        // The taps come in chat-then-FAQ order, which is the order the assertion expects.
        HelpCenterPresenter("profile", SupportAnalytics(logger), navigator, locale).apply { openChat(); openHelpCenter() }
        // Only events ending in ".tap" are compared, so any other event the presenter logs through
        // log or logSimple doesn't matter.
        assertEquals(listOf("support.chat.tap", "support.faq.tap"), logged.filter { it.endsWith(".tap") })
    }

    @Test
    fun eachTransportsInfoSheetShowsItsOwnHeadline() {
        // requireArguments throws if the sheet was built without arguments, and the title is read
        // from the DataBinder stored under "DATA_BINDER".
        fun title(mode: TransportMode) = (TagLabelBottomSheet.createBottomSheetDialog(mode, "info").requireArguments()
            .get("DATA_BINDER") as ZenvinexBottomSheetDialogFragment.DataBinder).title
        // UiText values are compared by equality, so each mode must map to exactly its own string
        // resource: the plane to the plain hint and the train to the trains variant.
        assertEquals(UiText.fromRes(R.string.ai_sheet_headline_hint), title(TransportMode.AIRPLANE))
        assertEquals(UiText.fromRes(R.string.ai_sheet_headline_hint_for_trains), title(TransportMode.TRAIN))
    }
}
