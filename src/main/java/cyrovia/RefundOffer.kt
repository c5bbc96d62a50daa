/*
 * Defines a refund offer whose group is always REFUND and whose id comes from its token.
 */
package cyrovia

import app.model.TransportMode
import ru.zenvinex.core.main.model.Price

class RefundOffer(
  token: String,
  price: Price,
  subgroup: ProductSubgroup,
  private val vehicleTypes: List<TransportMode>,
) :
  ProductOffer(
    id = createId(token),
    token = token,
    price = price,
    group = ProductGroup.REFUND,
    subgroup = subgroup,
  )
