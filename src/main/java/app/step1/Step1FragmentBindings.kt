package app.step1

import ru.zenvinex.mainflow.databinding.Step1FragmentBinding

// The names under which the first booking step reads the views of its layout: the passenger
// forms' list is the first list (its inputs hold the focus), the travel details the second.

internal val Step1FragmentBinding.passengersContainer get() = recyclerView
internal val Step1FragmentBinding.tariffsContainer get() = secondRecyclerView
internal val Step1FragmentBinding.step1Itinerary get() = flightInfoView
internal val Step1FragmentBinding.step1PaymentDetails get() = paymentDetailsView
internal val Step1FragmentBinding.step1PaymentDetailsShimmers get() = paymentDetailsShimmers
internal val Step1FragmentBinding.step1TravelDetailsShimmers get() = travelDetailsShimmers
internal val Step1FragmentBinding.bookingScrollview get() = scrollView
internal val Step1FragmentBinding.noInternetErrorView get() = emptyPageView
internal val Step1FragmentBinding.passengersHeader get() = headerTextView
internal val Step1FragmentBinding.buttonHowSelectDoc get() = button
internal val Step1FragmentBinding.cardHowSelectDoc get() = firstInfoCard
internal val Step1FragmentBinding.documentInformation get() = secondInfoCard
internal val Step1FragmentBinding.userContactDetailsHeader get() = footerTextView
internal val Step1FragmentBinding.buttonSetFriendReferralCode get() = priceTextView
