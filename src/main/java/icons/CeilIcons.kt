package icons

import ru.zenvinex.fares_table.R

/** The icons of the fares table's icon-only cells: the service is included, or it is not. */
object CeilIcons {
    val enabled: Int = R.drawable.ic_fares_table_enabled
    val disabled: Int = R.drawable.ic_fares_table_disabled
}
