/*
 * Defines the common base of all offers, giving each an id, token, price, group and subgroup.
 * Equality and hashing rest only on the id, which wraps the token.
 */
package cyrovia

import java.io.Serializable
import ru.zenvinex.core.main.model.ProductToken
import ru.zenvinex.core.main.model.Price

sealed class ProductOffer(
  val id: ProductOffer.Id,
  val token: String,
  val price: Price,
  val group: ProductGroup,
  val subgroup: ProductSubgroup,
) : Serializable {

  protected companion object {
    /**
     * Every id made here belongs to the same anonymous Id subclass, so such ids are equal exactly
     * when their tokens are.
     */
    fun createId(token: String): Id = object : Id(Token(token)) {}
  }

  open class Id(private val token: Token) : Serializable {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Demands identical runtime classes, so a plain Id and a subclass Id with the same token are
      // unequal.
      if (other?.javaClass != javaClass) return false
      other as Id
      return token == other.token
    }

    override fun hashCode(): Int = token.hashCode()

    override fun toString(): String = "Id(token=$token)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Offers are equal only with the same concrete class and id; price, group and subgroup are
    // ignored.
    if (other?.javaClass != javaClass) return false
    other as ProductOffer
    return id == other.id
  }

  override fun hashCode(): Int = id.hashCode()

  override fun toString(): String = "ProductOffer(id=$id, group=$group, subgroup=$subgroup)"

  @JvmInline
  value class Token(val value: String) : Serializable {
    companion object {
      /** The raw token of an ancillary's product token, as the offers carry it. */
      fun normalizeToken(token: ProductToken): String = token.value
    }
  }
}
