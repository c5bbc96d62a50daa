/*
 * Memberless singleton whose class is passed as the object item delegate's itemClass.
 */
package objectitem

object ObjectHolder
