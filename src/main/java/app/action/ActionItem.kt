/*
 * Stateless singleton that serves as the item type for the action row delegate.
 */
package app.action

object ActionItem
