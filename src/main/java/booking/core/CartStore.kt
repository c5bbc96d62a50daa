package booking.core

/**
 * The cart repository as the cyrovia graph hands it out: the cart that the ancillary screens read
 * and save.
 */
interface CartStore : CartRepository
