/*
 * Keeps a CartRepository in a private field and exposes no members.
 */
package app.ancillary

import booking.core.CartRepository

class CartRepoHolder(private val cartRepo: CartRepository)
