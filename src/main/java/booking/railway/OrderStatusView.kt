/*
 * Builds the order status card, which shows a status header, an action area tied to a refund
 * presenter, optional information cards and a receipts list, plus an embedded flight-info view
 * exposed through FlightInfoHolder. Construction inflates the layout, styles the card and
 * registers it with the hosting OrderActivity. Callers then use one of two public entry points:
 * bindRefund for the plain booking state, or showOrder when order changes are known. Both share
 * the status header logic and end by filling the receipts list. showOrder also renders
 * schedule-change cards, which need the order to double as a catalog of stations.
 */
package booking.railway

import account.AccountView
import analytics.Analytics
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.booking.view.BookingDetails
import app.booking.view.TransportCatalog
import app.locale2.DateUtils
import app.viewbinding.AttachedViewBindingDelegate
import booking.pdf.PdfTypeTool
import booking.schedulechange.ScheduleChangeWithCodes
import app.colors.resolveColor
import app.colors.resolveColorStateList
import environment.AppEnvironmentRepository
import javax.inject.Inject
import order.status.view.FlightInfoHolder
import orderchanges.OrderChangeType
import orderchanges.OrderChanges
import refund.presenter.RefundPresenter
import app.ids.Colors
import app.ids.DimenRes
import app.ids.Drawables
import app.ids.LayoutRes
import app.ids.Strings
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import ru.zenvinex.api.booking.model.ScheduleChange
import ru.zenvinex.app.databinding.ViewOrderStatusBinding
import ru.zenvinex.core.android.views.InformationCardView
import ru.zenvinex.core.main.model.AppBrand
import ru.zenvinex.mainflow.common.view.MainFlowRouter
import ru.zenvinex.mainflow.common.view.OrderActivity
import ru.zenvinex.mainflow.step_payment.status.view.OrderFlightInfo

/**
 * Every ui access goes through the attached binding, so all bind calls are only valid after init
 * has inflated the layout into this card.
 */
internal class OrderStatusView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr), FlightInfoHolder {

    /**
     * These lateinit fields must be set before the bind methods run, or Kotlin throws
     * UninitializedPropertyAccessException; pdfTypeTool, router and appEnvironmentRepository are
     * the ones read here.
     */
    @Inject
    internal lateinit var analytics: Analytics

    @Inject
    internal lateinit var account: AccountView

    @Inject
    internal lateinit var pdfTypeTool: PdfTypeTool

    @Inject
    internal lateinit var router: MainFlowRouter

    @Inject
    internal lateinit var appEnvironmentRepository: AppEnvironmentRepository

    private val ui: ViewOrderStatusBinding by AttachedViewBindingDelegate { ViewOrderStatusBinding.bind(it) }

    /**
     * Exposes the embedded flight view so the card factory can attach its click listener and data
     * without knowing this class.
     */
    override val flightInfo: OrderFlightInfo
        get() = ui.flightInfo

    /**
     * Inflates the layout into this card, then applies background colour, elevation and corner
     * radius from resources, and finally registers the view with the activity; the context must be
     * an OrderActivity or construction fails with ClassCastException.
     */
    init {
        View.inflate(context, LayoutRes.orderStatusView, this)

        setCardBackgroundColor(context.resolveColor(Colors.cardBackground))
        setCardElevation(resources.getDimensionPixelSize(DimenRes.cardElevation).toFloat())
        setRadius(resources.getDimensionPixelSize(DimenRes.cardRadius).toFloat())
        (context as OrderActivity).attachDetailsView(this)
    }

    // Falls back to the airport code when the city is not known
    private fun TransportCatalog.resolveCityName(airportCode: String?): String {
        // A missing catalog, a missing station entry or a null city name all fall back to the
        // code; a null code itself becomes the text "null".
        return transportStations?.get(airportCode)?.cityName ?: airportCode.toString()
    }

    private fun String?.formatDepartureTime(view: InformationCardView): String? {
        // A null receiver is passed as an empty string, and the time is converted from the
        // "yyyy-MM-dd HH:mm" input pattern to a day, month-name and time display.
        return DateUtils.instance.reformat(
            this.orEmpty(),
            "yyyy-MM-dd HH:mm",
            "d MMMM, HH:mm"
        )
    }

    /**
     * The title resource is formatted with three arguments in this order: flight number, departure
     * city, arrival city, each city resolved through the catalog with the airport-code fallback.
     */
    private fun fillChangeCard(
        changeData: ScheduleChange.Data,
        codes: TransportCatalog,
        view: InformationCardView,
        @StringRes titleRes: Int,
        subtitle: String
    ) {
        view.applyState(2)
        view.title = context.getString(
            titleRes,
            changeData.flight,
            codes.resolveCityName(changeData.departureAirport),
            codes.resolveCityName(changeData.arrivalAirport)
        )
        view.subtitle = subtitle
    }

    private fun bindScheduleChange(item: ScheduleChangeWithCodes, view: InformationCardView) {
        // Each change type picks a title resource and a subtitle: CANCEL shows only the
        // reformatted departure time, CHANGE wraps that time in changeText, and REPLACE passes the
        // flight number and then the time to replaceText; a null formatted time turns into "null"
        // through toString.
        val (title, subtitle) = when (item.scheduleChange.changeType) {
            ScheduleChange.ChangeType.CANCEL -> Pair(
                Strings.cancelDate,
                item.scheduleChange.data.departureTime.formatDepartureTime(view).toString(),
            )

            ScheduleChange.ChangeType.CHANGE -> Pair(
                Strings.changeTitle,
                context.getString(
                    Strings.changeText,
                    item.scheduleChange.data.departureTime.formatDepartureTime(view).toString()
                ),
            )

            ScheduleChange.ChangeType.REPLACE -> Pair(
                Strings.replaceTitle,
                context.getString(
                    Strings.replaceText,
                    item.scheduleChange.data.flight,
                    item.scheduleChange.data.departureTime.formatDepartureTime(view).toString()
                ),
            )
        }

        fillChangeCard(
            item.scheduleChange.data,
            item.codes,
            view,
            title,
            subtitle,
        )
    }

    private fun bindOrderDetails(
        order: BookingGetResponse,
        hasCyroviaInsurances: Boolean,
        hasChanges: Boolean = false,
    ) {
        // The set of PDF files depends on whether the order has insurances, and hasChanges is
        // forwarded unchanged to the receipts list.
        val files = pdfTypeTool.getPdfFiles(order, hasCyroviaInsurances)
        ui.receiptsList.showReceipts(order, files, hasChanges)
    }

    private fun renderScheduleChanges(
        order: BookingGetResponse,
        isFlightChangesEnabled: Boolean,
    ) {
        // Only orders that also implement BookingDetails carry schedule changes; any other order
        // yields null, which hides the container and adds no cards.
        val scheduleChanges = (order as? BookingDetails)?.scheduleChanges
        // The container is shown only for a non-empty list with the feature flag on; with the flag
        // off, cards are still built below but stay hidden.
        val shouldShowContainer =
            scheduleChanges?.isEmpty() == false && isFlightChangesEnabled
        ui.informationCardContainer.isVisible = shouldShowContainer
        // Clearing first keeps repeated showOrder calls from stacking duplicate cards.
        ui.informationCardContainer.removeAllViews()
        scheduleChanges?.forEachIndexed { index, scheduleChange ->
            val item = ScheduleChangeWithCodes(
                codes = order,
                scheduleChange = scheduleChange
            )
            InformationCardView(context).apply {
                bindScheduleChange(item, this)
                // Spacing goes below every card but the last; with three changes, indices 0 and 1
                // get bottom padding and index 2 does not.
                if (index != scheduleChanges.lastIndex) {
                    setPadding(0, 0, 0, resources.getDimensionPixelSize(DimenRes.cardSpacing))
                }
                ui.informationCardContainer.addView(this)
            }
        }
    }

    /**
     * Renders the status header, hides the action button, binds the actions to the refund
     * presenter, optionally adds a railway warning card and fills receipts with hasChanges left
     * false.
     */
    fun bindRefund(
        order: BookingGetResponse,
        hasCyroviaInsurances: Boolean,
        refundViewModel: RefundPresenter,
        isOrderActual: Boolean
    ) {
        // The same colour resource is used both as the icon tint list and as the message text
        // colour, so active and inactive states stay matched.
        val iconColor = if (isOrderActual) Colors.colorActive else Colors.colorInactive

        with(ui.statusIcon) {
            setImageResource(Drawables.statusIcon)
            imageTintList = context.resolveColorStateList(iconColor)
        }

        with(ui.messageText) {
            setTextColor(ContextCompat.getColor(context, iconColor))
            text = context.getString(Strings.statusTitle)
        }
        ui.actionButton.isVisible = false
        ui.informationCardContainer.isVisible = false
        ui.actionsView.bind(refundViewModel)

        // The container was hidden just above, so it reappears only when the passengers call for
        // the railway warning, and then holds exactly one card.
        if (order.passengers.isAvailableRailwayWarningInfo()) {
            ui.informationCardContainer.isVisible = true
            ui.informationCardContainer.removeAllViews()

            InformationCardView(context)
                .apply {
                    title = context.getString(Strings.refundTitle)
                    subtitle = context.getString(Strings.refundSubtitle)
                    // Only the link tagged "more_details" opens the help page through the router;
                    // any other link tag is ignored.
                    setLinkedSubtitle(Strings.refundSubtitle) { link ->
                        if (link == "more_details") {
                            router.openUrl("https://help.example/ru/articles/5299146665242-%D0%9A%D0%B0%D0%BA-%D0%B2%D0%B5%D1%80%D0%BD%D1%83%D1%82%D1%8C-%D0%96-%D0%94-%D0%B1%D0%B8%D0%BB%D0%B5%D1%82")
                        }
                    }
                }
                .also(ui.informationCardContainer::addView)
        }
        bindOrderDetails(order, hasCyroviaInsurances)
    }

    /**
     * Like bindRefund, but the actions are bound with the change type, schedule changes are
     * rendered and receipts are filled with hasChanges set to true.
     */
    fun showOrder(
        order: BookingGetResponse,
        hasCyroviaInsurances: Boolean,
        refundViewModel: RefundPresenter,
        orderChanges: OrderChanges,
        isFlightChangesEnabled: Boolean,
        isOrderActual: Boolean,
    ) {
        val iconColor = if (isOrderActual) Colors.colorActive else Colors.colorInactive

        with(ui.statusIcon) {
            setImageResource(Drawables.statusIcon)
            imageTintList = context.resolveColorStateList(iconColor)
        }

        with(ui.messageText) {
            setTextColor(ContextCompat.getColor(context, iconColor))
            text = context.getString(Strings.statusTitle)
        }
        ui.actionButton.isVisible = false
        // For CONTACT_SUPPORT the brand title is taken in the Russian genitive case when the order
        // language code is "ru", and in English otherwise; for other change types the subtext is
        // not touched.
        if (orderChanges.changeType == OrderChangeType.CONTACT_SUPPORT) {
            val language = if(order.languageCode == "ru") {
                AppBrand.BrandLanguage.Russian(AppBrand.Case.GENITIVE)
            } else AppBrand.BrandLanguage.English

            ui.changesSubtext.text = context.getString(
                Strings.contactSupportText,
                appEnvironmentRepository.brand.getTitle(language)
            )
            ui.changesSubtext.isVisible = true
        }
        ui.actionsView.bindWithOperation(refundViewModel, orderChanges.changeType)
        renderScheduleChanges(order, isFlightChangesEnabled)
        bindOrderDetails(order, hasCyroviaInsurances, true)
    }
}
