package cyrovia

import ru.zenvinex.core.main.model.Price

/**
 * An offer of the ancillaries API whose subgroup comes as the API's string. Offers told apart by
 * their token alone take their id from [factory]; the others extend [Id] with their own fields.
 */
sealed class AncillaryOrder(
    id: Id,
    token: String,
    price: Price,
    group: ProductGroup,
    subgroup: String,
) : ProductOffer(id, token, price, group, ProductSubgroup(subgroup)) {

    open class Id(token: String) : ProductOffer.Id(Token(token))

    protected companion object factory {
        /** Every id from here shares one class, so two are equal exactly when their tokens are. */
        fun createId(token: String): Id = object : Id(token) {}
    }
}
