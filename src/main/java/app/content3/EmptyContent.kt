/*
 * Declares a stateless singleton with no members and no supertype.
 */
package app.content3

public object EmptyContent
