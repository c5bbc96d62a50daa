package price.chart

/**
 * One cell of the price chart: a date (or pair of dates) with its price, without one, or a
 * placeholder while the prices load.
 */
sealed interface CategoryItem
