package bedding.product

/**
 * Any railway product that the seat map offers next to the seats (the bedding products); the
 * kind is told apart by type.
 */
interface Product2
