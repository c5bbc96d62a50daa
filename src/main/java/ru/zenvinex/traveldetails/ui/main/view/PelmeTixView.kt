/*
 * A card that shows one flight segment's tariffs from a TravelState.AviaState: a title with the
 * airline name, the marketing and operating carrier logos, baggage, an about-tariffs link, and the
 * tariffs with optional cabin-class chips. setState is the only public entry point. It refreshes
 * each section and stores the action callback last. User events such as tariff clicks, cabin class
 * picks, baggage clicks and horizontal scroll ends are sent as AirSegmentAction values to that
 * callback. Tariffs appear either in a vertical list or in a horizontal scrolling row, and showing
 * one always hides the other.
 */
package ru.zenvinex.traveldetails.ui.main.view

import actions.AirSegmentAction
import app.search.airlines.AirlineLogoProvider
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import ui.cabinclass.CabinClassChips
import colors.getColorCompat
import com.google.android.material.card.MaterialCardView
import app.locale2.Debouncer
import app.ui.delegates.SpacingItemDecoration
import attributes.AttributeSource
import logos.loadAirlineLogo
import app.travel2.AirlineCodeInfo
import app.travel2.BaggageState
import app.travel2.CabinClassState as CabinClassOption
import app.travel2.AviaTariffState as TariffState
import app.travel2.TravelState
import place.AirlineCode
import app.resources2.ResourceDensity
import app.resources2.create
import ru.zenvinex.fares_table.view.AirlineVelnoNorActivity
import ru.zenvinex.step1traveldetails.ui.R
import ru.zenvinex.step1traveldetails.ui.databinding.ViewPelmeTixBinding
import app.traveldetails.tariff.AirTariffAdapter
import app.traveldetails.tariff.ScrollingAirTariffAdapter as SingleTariffWithScrollingAdapter
import app.theme.AppTheme
import app.ui.appendColoredText
import app.ui.getViewDimensionPixelSize
import app.ui.inflateInto
import app.ui.viewActivity

/**
 * ResourceDensity is delegated to an instance built from the context, which supplies the px
 * conversion used in scrollToPosition.
 */
internal class PelmeTixView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MaterialCardView(context, attrs, defStyleAttr),
    ResourceDensity by ResourceDensity.create(context) {
    /**
     * Receives every user action. It stays null until setState supplies one, and each send uses
     * ?.invoke, so events raised before then are dropped.
     */
    private var actionDispatcher: ((AirSegmentAction) -> Unit)? = null
    private val ui by viewBinding(ViewPelmeTixBinding::bind)
    /**
     * Shared by both adapters' click handlers, so tariff clicks from either list pass through the
     * same Debouncer.run.
     */
    private val scrollDispatcher = Debouncer()

    /**
     * NONE skips locking. The first access happens in init, when the adapter is attached to its
     * list.
     */
    private val tariffAdapter by lazy(LazyThreadSafetyMode.NONE) {
        AirTariffAdapter { tariffId ->
            scrollDispatcher.run {
                actionDispatcher?.invoke(AirSegmentAction.TariffClick(tariffId))
            }
        }
    }

    private val horizontalTariffAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // The callback also receives the adapter position, so a click can scroll the row to the
        // tapped tariff after reporting it.
        SingleTariffWithScrollingAdapter { tariffId, position ->
            scrollDispatcher.run {
                actionDispatcher?.invoke(AirSegmentAction.TariffClick(tariffId))
                scrollToPosition(position)
            }
        }
    }

    init {
        // This must run before any ui access below, because the binding looks up children that
        // this inflation adds.
        inflateInto(this, R.layout.view_air_segment)

        setCardBackgroundColor(getColorCompat(context, R.color.card_background))

        val cornerRadius = getViewDimensionPixelSize(this, R.dimen.card_corner_radius)
        // Copies the current shape model and changes only the corner sizes, so other shape
        // settings are kept.
        val shapeAppearanceModel = shapeAppearanceModel
            .toBuilder()
            .setAllCornerSizes(cornerRadius)
            .build()
        setShapeAppearanceModel(shapeAppearanceModel)

        ui.segmentTariffs.adapter = tariffAdapter
        val dividerParams = AttributeSource.ofDimen(R.dimen.tariff_spacing)
        ui.segmentTariffs.addItemDecoration(SpacingItemDecoration(context, dividerParams))

        ui.horizontalTariffs.adapter = horizontalTariffAdapter
        val horizontalDividerParams = AttributeSource.ofDimen(R.dimen.tariff_spacing)
        ui.horizontalTariffs.addItemDecoration(
            SpacingItemDecoration(context, horizontalDividerParams, true),
        )

        // When the horizontal row stops scrolling, it reports the direction, the tariff count, the
        // last fully visible tariff and the duration.
        ui.horizontalScrolling.setOnScrollChangedListener(object : ResponsiveScrollView.OnScrollEndListener {
            override fun onScrollEnd(duration: Long) {
                val direction = ui.horizontalScrolling.direction
                val adapter = ui.horizontalTariffs.adapter as SingleTariffWithScrollingAdapter
                val itemCount = adapter.itemCount
                // 1-based number of the last fully visible tariff, 1 when none is fully visible
                var lastVisibleItemNumber = 1
                // Positions are visited in order and each fully visible one overwrites the value,
                // so the highest one wins. For example, with four tariffs where positions 1 and 2
                // are fully inside, the loop ends with 3.
                for (position in 0 until itemCount) {
                    val element = ui.horizontalTariffs.findViewHolderForAdapterPosition(position)!!.itemView
                    if (isViewFullyVisible(element)) {
                        lastVisibleItemNumber = position + 1
                    }
                }
                actionDispatcher?.invoke(
                    AirSegmentAction.ScrollChanged(direction, itemCount, lastVisibleItemNumber, duration),
                )
            }
        })
    }

    fun setState(state: TravelState.AviaState) {
        // The provider is built fresh on each call from the state's airline names and serves both
        // the title name and the logos.
        val airlineLogoProvider = AirlineLogoProvider.create(context, state.externalAssets.airlineNames)
        val airlineName = airlineLogoProvider.getAirlineNameByDesignator(state.flightDesignator)

        setSegmentTitle(state.title, airlineName)
        setAboutTariffState(state.aboutTariffState)
        updateSameTariffsInfo(
            isVisible = state.isSameTariffsRecordInfoVisible,
            segmentName = state.sameTariffsSegmentName,
        )

        updateCabinClassChips(
            isCabinClassChipsEnabled = state.isCabinClassChipsEnabled,
            cabinClassTariffsMap = state.cabinClassTariffsMap,
            preSelectedCabinClass = state.preSelectedCabinClass,
            isHorizontalScrollingEnable = state.isHorizontalScrollingEnable,
        )

        setTariffsInfo(state.isRoundTripInfoVisible)
        bindAirlineLogo(state, airlineLogoProvider)
        setBaggageState(state.baggageState)
        setActionDispatcher(state.actionDispatcher)
    }

    private fun scrollToPosition(position: Int) {
        val viewHolder = ui.horizontalTariffs.findViewHolderForAdapterPosition(position)
        viewHolder?.itemView?.let { itemView ->
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            // The target x puts the item's center at the screen's center, shifted by 4 × 16f.px.
            // For example, an item spanning 600..900 on a 1080-pixel-wide screen gives 750 − 540 =
            // 210 plus that shift. It uses the device width, not this view's width.
            val dx = ((itemView.right + itemView.left) / 2) - (screenWidth / 2) + 16f.px * 4
            ui.root.requestFocus()
            ui.horizontalScrolling.smoothScrollTo(dx, 0)
        }
    }

    private fun isViewFullyVisible(view: View): Boolean {
        val drawingRect = Rect()
        // getDrawingRect gives the visible window in the scroll view's content coordinates,
        // shifted by its current scroll.
        ui.horizontalScrolling.getDrawingRect(drawingRect)
        // Counts a view only when it lies strictly inside the scroll view's drawing rect, so an
        // item touching either edge is not fully visible. The right edge is the item's x plus its
        // width.
        return drawingRect.left < view.x && drawingRect.right > view.x + view.width
    }

    private fun bindAirlineLogo(state: TravelState.AviaState, airlineLogoProvider: AirlineLogoProvider) {
        var operatingCarrierCode: AirlineCode? = state.operatingCarrierCode
        // When the operating carrier matches the marketing carrier after normalizing, it is
        // dropped, so only the marketing logo is loaded. A null operating code also compares
        // unequal and stays null.
        val isOperatingCarrierCodeOwn = operatingCarrierCode?.normalized() == state.flightDesignator.carrierCode.normalized()
        if (isOperatingCarrierCodeOwn) operatingCarrierCode = null

        // Arguments are the marketing logo URL, its fallback drawable id, its image view, then the
        // same for the operating carrier. With no operating code, its URL is null and its id falls
        // back to the operating default.
        loadAirlineLogo(
            airlineLogoProvider.getIconUrlByDesignator(state.flightDesignator),
            airlineLogoProvider.getAirlineIdByDesignator(state.flightDesignator)
                ?: DRAWABLE_DEFAULT_AIRLINE_ID,
            ui.airlineLogo,
            operatingCarrierCode?.value?.let {
                airlineLogoProvider.getIconUrlByCode(it)
            },
            operatingCarrierCode?.value?.let {
                airlineLogoProvider.getAirlineIdByCode(it)
            } ?: DRAWABLE_DEFAULT_OPERATING_AIRLINE_ID,
            ui.airlineLogoPlaceholder,
        )
    }

    private fun setSegmentTitle(title: String, airlineName: String) {
        // The airline name is appended after a bullet in the secondary colour, following the plain
        // title text.
        val subTitle = " • $airlineName"
        ui.tariffSegmentTitle.text = title
        appendColoredText(
            ui.tariffSegmentTitle,
            subTitle,
            color(R.color.segment_title_secondary),
        )
    }

    private fun updateCabinClassChips(
        isCabinClassChipsEnabled: Boolean,
        cabinClassTariffsMap: Map<CabinClassOption, List<TariffState>>,
        preSelectedCabinClass: CabinClassOption,
        isHorizontalScrollingEnable: Boolean,
    ) {
        // With chips, the preselected class is shown first and then the chips are composed. Each
        // chip pick calls showTariffs again.
        ui.composeCabinClassChips.isVisible = isCabinClassChipsEnabled
        if (isCabinClassChipsEnabled) {
            showTariffs(cabinClassTariffsMap, preSelectedCabinClass, isHorizontalScrollingEnable)
            setComposeCabinClassChips(cabinClassTariffsMap, preSelectedCabinClass, isHorizontalScrollingEnable)
        } else {
            // Without chips, the tariffs of every class are concatenated in map iteration order
            // into one list, and no CabinClassSelected is sent.
            if (isHorizontalScrollingEnable) {
                ui.horizontalScrolling.isVisible = true
                ui.segmentTariffs.isGone = true
                horizontalTariffAdapter.submit(cabinClassTariffsMap.values.flatten())
            } else {
                ui.segmentTariffs.isVisible = true
                ui.horizontalScrolling.isGone = true
                tariffAdapter.submit(cabinClassTariffsMap.values.flatten())
            }
        }
    }

    private fun setComposeCabinClassChips(
        cabinClassTariffsMap: Map<CabinClassOption, List<TariffState>>,
        preSelectedCabinClass: CabinClassOption,
        isHorizontalScrollingEnable: Boolean,
    ) {
        // setContent replaces the composition on each setState. The chip callback captures this
        // call's map and scrolling flag.
        ui.composeCabinClassChips.setContent {
            AppTheme {
                CabinClassChips(
                    cabinClassTariffsMap,
                    preSelectedCabinClass,
                    { cabinClassOption ->
                        showTariffs(cabinClassTariffsMap, cabinClassOption, isHorizontalScrollingEnable)
                    },
                )
            }
        }
    }

    private fun showTariffs(
        cabinClassTariffsMap: Map<CabinClassOption, List<TariffState>>,
        cabinClass: CabinClassOption,
        isHorizontalScrollingEnable: Boolean,
    ) {
        // The value is null when the map has no entry for the class, and it is passed to submit
        // unchanged.
        val tariffs = cabinClassTariffsMap[cabinClass]
        if (isHorizontalScrollingEnable) {
            ui.horizontalScrolling.isVisible = true
            ui.segmentTariffs.isGone = true
            horizontalTariffAdapter.submit(tariffs)
        } else {
            ui.segmentTariffs.isVisible = true
            ui.horizontalScrolling.isGone = true
            tariffAdapter.submit(tariffs)
        }
        // Sent on every showTariffs call, both the initial one and each chip pick, with that
        // class's id and minimum price in cents.
        actionDispatcher?.invoke(
            AirSegmentAction.CabinClassSelected(
                cabinClass.id,
                cabinClass.minPriceInCents,
            ),
        )
    }

    private fun setTariffsInfo(isRoundTripInfoVisible: Boolean) {
        val info = if (isRoundTripInfoVisible) {
            R.string.tariffs_info_round_trip
        } else {
            R.string.tariffs_info_one_way
        }
        ui.tariffsInfo.setText(info)
    }

    private fun updateSameTariffsInfo(isVisible: Boolean, segmentName: String) {
        ui.sameTariffsRecordInfo.isVisible = isVisible
        // The subtitle is formatted even when the record is hidden.
        val subtitle = context.getString(R.string.same_tariffs_subtitle, segmentName)
        ui.sameTariffsRecordInfo.subtitle = subtitle
    }

    private fun setActionDispatcher(newDispatcher: ((AirSegmentAction) -> Unit)?) {
        if (newDispatcher != actionDispatcher) {
            actionDispatcher = newDispatcher
        }
    }

    private fun setBaggageState(state: BaggageState) {
        ui.baggage.setState(state)
        // The listener is reassigned on every setState and reads actionDispatcher at click time,
        // so it always uses the latest dispatcher.
        ui.baggage.onBaggageClicked = {
            actionDispatcher?.invoke(AirSegmentAction.BaggageClick)
        }
    }

    private fun setAboutTariffState(aboutTariffState: AirlineCodeInfo) {
        ui.aboutTariffsLink.run {
            isVisible = aboutTariffState.isVisible

            setOnClickListener {
                // If no activity is found, the click does nothing. Otherwise it opens
                // AirlineVelnoNorActivity for the airline code.
                this@PelmeTixView.viewActivity()?.run {
                    AirlineVelnoNorActivity.start(
                        this,
                        aboutTariffState.airlineCode,
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Fallback ids passed to loadAirlineLogo when the provider has no id for the marketing
         * carrier (first) or the operating carrier (second).
         */
        private const val DRAWABLE_DEFAULT_AIRLINE_ID = -6773580
        private const val DRAWABLE_DEFAULT_OPERATING_AIRLINE_ID = -8352604
    }
}
