/*
 * Builds the two adapter delegates that CountryListAdapter combines. One renders Country rows with
 * the name and two-letter ISO code and reports taps on them. The other renders Letter headers.
 * Each delegate claims an item by its runtime type, so a mixed Identifiable list is split between
 * them, and both inflate their row layout without attaching it to the parent.
 */
package citizenship

import android.view.LayoutInflater
import android.widget.TextView
import app.ui.delegates.setItemClickListener
import app.locale2.Identifiable
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.zenvinex.core.main.model.Country
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate

/**
 * Фабрика для создания делегата адаптера, который отображает буквы.
 */
internal fun letterAdapter(): AdapterDelegate<List<Identifiable<*>>> =
    letterDelegate()

/**
 * Создает делегат адаптера, который отображает страны.
 *
 * @param onCountryClick Обработчик нажатия на страну в списке.
 */
internal fun countryAdapter(
    onCountryClick: (Country) -> Unit,
): AdapterDelegate<List<Identifiable<*>>> =
    countryDelegate(onCountryClick)

/**
 * Делегат адаптера для стран.
 */
private fun countryDelegate(
    onCountryClick: (Country) -> Unit,
): AdapterDelegate<List<Identifiable<*>>> = adapterDelegate<Country, Identifiable<*>>(
    R.layout.country_list_item,
    on = { item, _, _ -> item is Country },
    block = {
        setItemClickListener(onCountryClick)
        bind {
            with(itemView) {
                // Views are looked up by id on every bind rather than being cached.
                findViewById<TextView>(R.id.textName).text = item.name
                // Shows the country's alpha-2 code next to its name.
                findViewById<TextView>(R.id.textCode).text = item.countryISOAlpha2.value
            }
        }
    },
    layoutInflater = { parent, layoutRes ->
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
    }
)

/**
 * Делегат адаптера для букв.
 */
private fun letterDelegate(): AdapterDelegate<List<Identifiable<*>>> = adapterDelegate<Letter, Identifiable<*>>(
    R.layout.country_list_letter,
    on = { item, _, _ -> item is Letter },
    block = {
        bind {
            // The header text is the letter's id string.
            itemView.findViewById<TextView>(R.id.textLetter).text = item.id
        }
    },
    layoutInflater = { parent, layoutRes ->
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
    },
)
