package citizenship

import app.locale2.Identifiable
import app.ui.delegates.DelegatingItemList
import ru.zenvinex.core.main.model.Country

/**
 * Адаптер для отображения списка стран и букв.
 *
 * @param onCountryClick Обработчик нажатия на страну в списке.
 */
internal class CountryListAdapter(
    onCountryClick: (Country) -> Unit,
) : DelegatingItemList<Identifiable<*>>(
    countryAdapter(onCountryClick),
    letterAdapter(),
)
