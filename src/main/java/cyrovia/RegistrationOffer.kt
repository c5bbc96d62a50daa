package cyrovia

import app.model.TransportMode
import ru.zenvinex.core.main.model.Price

/**
 * Базовая галочка "Онлайн-регистрация" и доп.услуга - подобрать место.
 */
sealed class RegistrationOffer(
    id: Id,
    token: String,
    price: Price,
    subgroup: String
): AncillaryOrder(id, token, price, ProductGroup.ONLINE_REGISTRATION, subgroup) {

    /**
     * Если пользователь отметит эту опцию, ему подберут место по этим параметрам.
     */
    class RegistrationSeatPreference(
        token: String,
        price: Price,
        subgroup: String,

        val cabin: CabinZone,
        val position: SeatPosition,
        private val vehicleTypes: List<TransportMode>
    ): RegistrationOffer(factory.createId(token), token, price, subgroup) {

        /**
         * Часть салона, в которой желательно находиться.
         */
        enum class CabinZone {
            /**
             * ANY means the zone is not constrained.
             */
            ANY,
            FRONT,
            MIDDLE,
            BACK
        }

        /**
         * Какое место по положению предпочтительно.
         */
        enum class SeatPosition {
            /**
             * ANY means the position is not constrained.
             */
            ANY,
            WINDOW,
            CENTER,
            AISLE
        }

    }

    /**
     * The plain checkbox without seat preferences; both subclasses share
     * ProductGroup.ONLINE_REGISTRATION and differ only by type.
     */
    class PlainRegistrationOffer(
        token: String,
        price: Price,
        subgroup: String,

        private val vehicleTypes: List<TransportMode>
    ): RegistrationOffer(factory.createId(token), token, price, subgroup)

}
