package app.insurance.list

import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.isVisible
import app.ui.delegates.CompositeItemsAdapter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import currency.CurrencyTool
import ru.zenvinex.mainflow.R

/**
 * The adapter of the insurances sheet: header and footer as they are laid out, a selectable row per
 * insurance with its price for one passenger, and a details row per insurance whose links open its
 * policy rules and its document for children.
 */
fun createInsurancesAdapter(
    currencyTool: CurrencyTool,
    onAction: (InsuranceAction) -> Unit,
): CompositeItemsAdapter = CompositeItemsAdapter(
    staticDelegate(R.layout.step2_insurance_details_header) { it is InsuranceListItem.Header },
    itemDelegate(currencyTool, onAction),
    staticDelegate(R.layout.step2_insurance_details_reward) { it is InsuranceListItem.Footer },
    detailDelegate(onAction),
)

private fun staticDelegate(layout: Int, isFor: (Any) -> Boolean): AdapterDelegate<List<Any>> =
    adapterDelegate<InsuranceListItem, Any>(
        layout,
        on = { item, _, _ -> isFor(item) },
        block = {},
        layoutInflater = { parent, layoutRes -> LayoutInflater.from(parent.context).inflate(layoutRes, parent, false) },
    )

private fun itemDelegate(
    currencyTool: CurrencyTool,
    onAction: (InsuranceAction) -> Unit,
): AdapterDelegate<List<Any>> = adapterDelegate<InsuranceListItem.Item, Any>(
    R.layout.step2_insurance_item,
    on = { item, _, _ -> item is InsuranceListItem.Item },
    block = {
        // The click reads the item bound at that moment, so a recycled row toggles its new insurance.
        itemView.setOnClickListener { onAction(InsuranceAction.Toggle(item.item)) }
        bind {
            val insurance = item.item
            itemView.findViewById<CheckBox>(R.id.insuranceCheck).isChecked = insurance.product.isSelected
            itemView.findViewById<TextView>(R.id.insuranceTitle).text =
                insurance.description?.name ?: insurance.product.code.value
            itemView.findViewById<TextView>(R.id.insuranceSubtitle).text = insurance.description?.shortDescription.orEmpty()
            itemView.findViewById<TextView>(R.id.insurancePrice).text = currencyTool.format(insurance.product.personalPrice)
        }
    },
    layoutInflater = { parent, layoutRes -> LayoutInflater.from(parent.context).inflate(layoutRes, parent, false) },
)

private fun detailDelegate(
    onAction: (InsuranceAction) -> Unit,
): AdapterDelegate<List<Any>> = adapterDelegate<InsuranceListItem.Detail, Any>(
    R.layout.step2_insurance_detail,
    on = { item, _, _ -> item is InsuranceListItem.Detail },
    block = {
        val policy = itemView.findViewById<TextView>(R.id.insurancePolicy)
        val document = itemView.findViewById<TextView>(R.id.insuranceDocument)
        policy.setOnClickListener { onAction(InsuranceAction.OpenPolicy(item.item)) }
        document.setOnClickListener { onAction(InsuranceAction.OpenDocument(item.item)) }
        bind {
            val content = item.item.description
            itemView.findViewById<TextView>(R.id.insuranceDetailTitle).text = content?.typeDescription.orEmpty()
            itemView.findViewById<TextView>(R.id.insuranceDetailText).text = content?.description.orEmpty()
            // A link shows only when the insurance has that document.
            policy.isVisible = content?.rulesUrl != null
            document.isVisible = content?.kidUrl != null
        }
    },
    layoutInflater = { parent, layoutRes -> LayoutInflater.from(parent.context).inflate(layoutRes, parent, false) },
)
