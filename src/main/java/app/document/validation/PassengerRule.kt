/*
 * Defines the cross-passenger checks as singleton ErrorView objects, each with a predicate over
 * the whole passenger list. The predicates group or count passengers and never change their input.
 * Age checks resolve each birthdate against a caller-supplied date and ValidationType, so the same
 * list can give different results for different dates.
 */
package app.document.validation

import passenger.ValidationType
import app.passenger2.Passenger2
import java.util.Date
import travel.AgeGroup
import travel.BirthDate

sealed class PassengerRule : ErrorView {

    data object SameDocuments : PassengerRule() {
        /**
         * Counts distinct type-and-number keys shared by two or more passengers, so three
         * passengers with one document still count as 1.
         */
        private fun countDuplicatedDocuments(passengers: List<Passenger2>): Int =
            passengers.groupingBy {
                // A list key compares both values by equality, so two passengers must match on
                // type and on number.
                listOf(it.documentType, it.documentNumber)
            }.eachCount().filterValues { it >= 2 }.size

        fun hasSameDocuments(passengers: List<Passenger2>): Boolean =
            countDuplicatedDocuments(passengers) != 0
    }

    data object SamePassengers : PassengerRule() {
        private fun countRepeatedPassengers(passengers: List<Passenger2>): Int =
            passengers.groupingBy {
                listOf(
                    it.firstName,
                    it.lastName,
                    it.middleName,
                    it.birthdate?.let(BirthDate::of)
                )
            }.eachCount().filterValues { it >= 2 }.size

        fun hasSamePassengers(passengers: List<Passenger2>): Boolean =
            countRepeatedPassengers(passengers) != 0
    }

    data object NoAdults : PassengerRule() {
        fun hasNoAdults(
            passengers: List<Passenger2>,
            validationDate: Date,
            passengerValidationType: ValidationType
        ): Boolean =
            passengers.none {
                // A passenger with no birthdate resolves to null and never counts as adult, so an
                // empty list returns true.
                it.birthdate?.resolveAgeGroup(
                    validationDate,
                    passengerValidationType
                ) == AgeGroup.ADULT
            }
    }

    data object No18AgedAdultWithChildren : PassengerRule() {
        fun hasNoAdultWithChildren(
            passengers: List<Passenger2>,
            validationDate: Date,
            passengerValidationType: ValidationType
        ): Boolean {
            // Adults are counted through isAdultAt with the date alone, while children use
            // resolveAgeGroup with the validation type.
            val adultCount = passengers.count { it.isAdultAt(validationDate) }
            val childCount = passengers.count {
                it.birthdate?.resolveAgeGroup(
                    validationDate,
                    passengerValidationType
                ) == AgeGroup.CHILD
            }
            // Only true when at least one child exists, e.g. 0 adults and 2 children gives true, 1
            // adult and 2 children gives false.
            return childCount > 0 && adultCount == 0
        }
    }

    data object InfantsMoreThanAdults : PassengerRule() {

        fun hasInfantsMoreThanAdults(
            passengers: List<Passenger2>,
            validationDate: Date,
            passengerValidationType: ValidationType
        ): Boolean {
            val adultCount = passengers.count { it.isAdultAt(validationDate) }
            val infantCount = passengers.count {
                it.birthdate?.resolveAgeGroup(
                    validationDate,
                    passengerValidationType
                ) == AgeGroup.INFANT
            }
            // Strictly fewer adults than infants: 1 adult with 2 infants gives true, 2 adults with
            // 2 infants gives false.
            return adultCount < infantCount
        }
    }
}
