/*
 * Holds typed references to every view of the step-two screen layout, whose root is a
 * CoordinatorLayout, so callers reach them without repeated lookups. Both inflate methods inflate
 * the layout, optionally add it to a parent, and hand the root to bind. bind looks up each
 * required ID beneath the root in a fixed order, wraps each included sub-layout in its own binding
 * object, and passes everything to the private constructor, or throws a NullPointerException
 * naming the first missing ID. All fields are final and set only in the constructor, so a built
 * instance never changes which views it points to.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import app.mainflow.AppLayouts;
import app.mainflow.ViewIds;

import ru.zenvinex.core.android.views.AddonSwitchToggle;
import ru.zenvinex.core.android.views.AddonTextToggle;
import ru.zenvinex.core.android.views.EmptyPageView;
import ru.zenvinex.mainflow.step2.promocode.view.PromoCodeView;
import ru.zenvinex.paymentdetails.step2.ui.views.Step2PaymentDetailsView;
import ru.zenvinex.views.Step2PaymentTypeChooserView;
import ru.zenvinex.views.order.FlightInfoView;

public final class Step2FragmentBinding implements ViewBinding {
  /**
   * Same object as coordinatorContainer: bind casts the inflated root to CoordinatorLayout and
   * passes it in both positions.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView materialCard;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A binding object for an included sub-layout rather than a View; bind builds it from the view
   * found under second_step_warning, so its own fields reach into that sub-tree only.
   */
  @NonNull
  public final SecondStepWarningBinding secondStepWarning;

  @NonNull
  public final CardView summaryCard;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView routeText;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final ComposeView firstComposeView;

  @NonNull
  public final ComposeView secondComposeView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Not looked up by ID: it is the root view itself, so this field and getRoot return the same
   * instance.
   */
  @NonNull
  public final CoordinatorLayout coordinatorContainer;

  @NonNull
  public final AddonSwitchToggle primarySwitchToggle;

  /**
   * One of eight ShimmeredAddonBinding fields, primary through eighth, each built in bind from the
   * view at its own ID, so identically named children under each point to different views.
   */
  @NonNull
  public final ShimmeredAddonBinding primaryShimmer;

  @NonNull
  public final FlightInfoView flightInfo;

  @NonNull
  public final AddonSwitchToggle secondarySwitchToggle;

  @NonNull
  public final ShimmeredAddonBinding secondaryShimmer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AddonTextToggle primaryTextToggle;

  @NonNull
  public final ShimmeredAddonBinding tertiaryShimmer;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AddonTextToggle secondaryTextToggle;

  @NonNull
  public final ShimmeredAddonBinding quaternaryShimmer;

  @NonNull
  public final EmptyPageView emptyPage;

  @NonNull
  public final AddonTextToggle tertiaryTextToggle;

  @NonNull
  public final ShimmeredAddonBinding fifthShimmer;

  @NonNull
  public final Step2PaymentTypeChooserView paymentTypeChooser;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final AddonTextToggle quaternaryTextToggle;

  @NonNull
  public final ShimmeredAddonBinding sixthShimmer;

  @NonNull
  public final PromoCodeView promoCode;

  @NonNull
  public final AddonSwitchToggle quinarySwitchToggle;

  @NonNull
  public final ShimmeredAddonBinding seventhShimmer;

  @NonNull
  public final AddonTextToggle quinaryTextToggle;

  @NonNull
  public final ShimmeredAddonBinding eighthShimmer;

  @NonNull
  public final Step2PaymentDetailsView paymentDetails;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialCardView bottomCard;

  /**
   * Unlike every other public field, this view is not checked by bind; the constructor fills it
   * instead.
   */
  @NonNull
  public final View loader;

  /**
   * Only stores references; every lookup and null check, except for loader, has already happened
   * in bind. Parameter order must match the call at the end of bind because many neighbours share
   * a type, e.g. priceText, dateText and routeText are three TextViews in a row and would be
   * silently swapped by a reordering.
   */
  private Step2FragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView materialCard, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull AppBarLayout appBarLayout,
      @NonNull SecondStepWarningBinding secondStepWarning, @NonNull CardView summaryCard,
      @NonNull TextView priceText, @NonNull TextView dateText, @NonNull TextView routeText,
      @NonNull ConstraintLayout detailsLayout, @NonNull TextView actionText,
      @NonNull ImageButton backButton, @NonNull ImageButton menuButton,
      @NonNull ComposeView firstComposeView, @NonNull ComposeView secondComposeView,
      @NonNull NestedScrollView scrollView, @NonNull CoordinatorLayout coordinatorContainer,
      @NonNull AddonSwitchToggle primarySwitchToggle, @NonNull ShimmeredAddonBinding primaryShimmer,
      @NonNull FlightInfoView flightInfo, @NonNull AddonSwitchToggle secondarySwitchToggle,
      @NonNull ShimmeredAddonBinding secondaryShimmer, @NonNull ImageView iconImage,
      @NonNull AddonTextToggle primaryTextToggle, @NonNull ShimmeredAddonBinding tertiaryShimmer,
      @NonNull FrameLayout frameContainer, @NonNull AddonTextToggle secondaryTextToggle,
      @NonNull ShimmeredAddonBinding quaternaryShimmer, @NonNull EmptyPageView emptyPage,
      @NonNull AddonTextToggle tertiaryTextToggle, @NonNull ShimmeredAddonBinding fifthShimmer,
      @NonNull Step2PaymentTypeChooserView paymentTypeChooser, @NonNull CardView cardContainer,
      @NonNull AddonTextToggle quaternaryTextToggle, @NonNull ShimmeredAddonBinding sixthShimmer,
      @NonNull PromoCodeView promoCode, @NonNull AddonSwitchToggle quinarySwitchToggle,
      @NonNull ShimmeredAddonBinding seventhShimmer, @NonNull AddonTextToggle quinaryTextToggle,
      @NonNull ShimmeredAddonBinding eighthShimmer, @NonNull Step2PaymentDetailsView paymentDetails,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialCardView bottomCard) {
    this.rootView = rootView;
    this.materialCard = materialCard;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.appBarLayout = appBarLayout;
    this.secondStepWarning = secondStepWarning;
    this.summaryCard = summaryCard;
    this.priceText = priceText;
    this.dateText = dateText;
    this.routeText = routeText;
    this.detailsLayout = detailsLayout;
    this.actionText = actionText;
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.firstComposeView = firstComposeView;
    this.secondComposeView = secondComposeView;
    this.scrollView = scrollView;
    this.coordinatorContainer = coordinatorContainer;
    this.primarySwitchToggle = primarySwitchToggle;
    this.primaryShimmer = primaryShimmer;
    this.flightInfo = flightInfo;
    this.secondarySwitchToggle = secondarySwitchToggle;
    this.secondaryShimmer = secondaryShimmer;
    this.iconImage = iconImage;
    this.primaryTextToggle = primaryTextToggle;
    this.tertiaryShimmer = tertiaryShimmer;
    this.frameContainer = frameContainer;
    this.secondaryTextToggle = secondaryTextToggle;
    this.quaternaryShimmer = quaternaryShimmer;
    this.emptyPage = emptyPage;
    this.tertiaryTextToggle = tertiaryTextToggle;
    this.fifthShimmer = fifthShimmer;
    this.paymentTypeChooser = paymentTypeChooser;
    this.cardContainer = cardContainer;
    this.quaternaryTextToggle = quaternaryTextToggle;
    this.sixthShimmer = sixthShimmer;
    this.promoCode = promoCode;
    this.quinarySwitchToggle = quinarySwitchToggle;
    this.seventhShimmer = seventhShimmer;
    this.quinaryTextToggle = quinaryTextToggle;
    this.eighthShimmer = eighthShimmer;
    this.paymentDetails = paymentDetails;
    this.toolbar = toolbar;
    this.bottomCard = bottomCard;
    // findViewById searches the root and all its descendants and returns null when no view carries
    // that ID, so this field can be null while the constructor still succeeds.
    this.loader = rootView.findViewById(ViewIds.loader);
  }

  /**
   * Narrows the interface's View return type to CoordinatorLayout, so callers can use the root as
   * a layout without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Step2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Step2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while leaving attachment to the step below; the returned view is the layout's own root, not
    // parent.
    View root = inflater.inflate(AppLayouts.step2_fragment, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it. The view is
    // added before bind runs, so if a required view is missing the root is already inside parent
    // when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CoordinatorLayout, since it is cast to that type twice, and every required
   * ID must sit in its subtree.
   */
  @NonNull
  public static Step2FragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is reassigned before each lookup so that, when a break leaves the block, it still holds
    // the ID that failed; e.g. if material_card and title_text are found but subtitle_text is not,
    // id equals ViewIds.subtitle_text and that name goes into the message.
    missingId: {
      id = ViewIds.material_card;
      // Each cast assumes the layout declares the ID with a compatible view type; a mismatch
      // throws ClassCastException here instead of the missing-view exception below.
      MaterialCardView materialCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (materialCard == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.second_step_warning;
      // An included layout is fetched as a plain View and null-checked first, so a missing include
      // is reported by ID before its own binding's bind ever runs on it.
      View secondStepWarning = ViewBindings.findChildViewById(rootView, id);
      if (secondStepWarning == null) {
        break missingId;
      }
      SecondStepWarningBinding binding_secondStepWarning = SecondStepWarningBinding.bind(secondStepWarning);

      id = ViewIds.summary_card;
      CardView summaryCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }

      id = ViewIds.price_text;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.date_text;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.route_text;
      TextView routeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (routeText == null) {
        break missingId;
      }

      id = ViewIds.details_layout;
      ConstraintLayout detailsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ViewIds.action_text;
      TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = ViewIds.back_button;
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.menu_button;
      ImageButton menuButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = ViewIds.first_compose_view;
      // ComposeView holders are bound like any other view; nothing in this class sets their
      // content, so callers must do that after bind returns.
      ComposeView firstComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (firstComposeView == null) {
        break missingId;
      }

      id = ViewIds.second_compose_view;
      ComposeView secondComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (secondComposeView == null) {
        break missingId;
      }

      id = ViewIds.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // No lookup or null check here: the root is reused as coordinatorContainer, so a root of
      // another type fails with ClassCastException at this point, after the sixteen earlier
      // lookups have already succeeded.
      CoordinatorLayout coordinatorContainer = (CoordinatorLayout) rootView;

      id = ViewIds.primary_switch_toggle;
      AddonSwitchToggle primarySwitchToggle = (AddonSwitchToggle) ViewBindings.findChildViewById(rootView, id);
      if (primarySwitchToggle == null) {
        break missingId;
      }

      id = ViewIds.primary_shimmer;
      View primaryShimmer = ViewBindings.findChildViewById(rootView, id);
      if (primaryShimmer == null) {
        break missingId;
      }
      // The eight shimmer bindings are created in order primary through eighth, interleaved with
      // the toggle lookups, each one only after its own view has passed the null check.
      ShimmeredAddonBinding binding_primaryShimmer = ShimmeredAddonBinding.bind(primaryShimmer);

      id = ViewIds.flight_info;
      FlightInfoView flightInfo = (FlightInfoView) ViewBindings.findChildViewById(rootView, id);
      if (flightInfo == null) {
        break missingId;
      }

      id = ViewIds.secondary_switch_toggle;
      AddonSwitchToggle secondarySwitchToggle = (AddonSwitchToggle) ViewBindings.findChildViewById(rootView, id);
      if (secondarySwitchToggle == null) {
        break missingId;
      }

      id = ViewIds.secondary_shimmer;
      View secondaryShimmer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryShimmer == null) {
        break missingId;
      }
      ShimmeredAddonBinding binding_secondaryShimmer = ShimmeredAddonBinding.bind(secondaryShimmer);

      id = ViewIds.icon_image;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.primary_text_toggle;
      AddonTextToggle primaryTextToggle = (AddonTextToggle) ViewBindings.findChildViewById(rootView, id);
      if (primaryTextToggle == null) {
        break missingId;
      }

      id = ViewIds.tertiary_shimmer;
      View tertiaryShimmer = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryShimmer == null) {
        break missingId;
      }
      ShimmeredAddonBinding binding_tertiaryShimmer = ShimmeredAddonBinding.bind(tertiaryShimmer);

      id = ViewIds.frame_container;
      FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ViewIds.secondary_text_toggle;
      AddonTextToggle secondaryTextToggle = (AddonTextToggle) ViewBindings.findChildViewById(rootView, id);
      if (secondaryTextToggle == null) {
        break missingId;
      }

      id = ViewIds.quaternary_shimmer;
      View quaternaryShimmer = ViewBindings.findChildViewById(rootView, id);
      if (quaternaryShimmer == null) {
        break missingId;
      }
      ShimmeredAddonBinding binding_quaternaryShimmer = ShimmeredAddonBinding.bind(quaternaryShimmer);

      id = ViewIds.empty_page;
      EmptyPageView emptyPage = (EmptyPageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyPage == null) {
        break missingId;
      }

      id = ViewIds.tertiary_text_toggle;
      AddonTextToggle tertiaryTextToggle = (AddonTextToggle) ViewBindings.findChildViewById(rootView, id);
      if (tertiaryTextToggle == null) {
        break missingId;
      }

      id = ViewIds.fifth_shimmer;
      View fifthShimmer = ViewBindings.findChildViewById(rootView, id);
      if (fifthShimmer == null) {
        break missingId;
      }
      ShimmeredAddonBinding binding_fifthShimmer = ShimmeredAddonBinding.bind(fifthShimmer);

      id = ViewIds.payment_type_chooser;
      // Custom view types from other modules are resolved like platform widgets: found by ID, then
      // cast, so the layout must declare the exact class or a subclass of it.
      Step2PaymentTypeChooserView paymentTypeChooser = (Step2PaymentTypeChooserView) ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeChooser == null) {
        break missingId;
      }

      id = ViewIds.card_container;
      CardView cardContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = ViewIds.quaternary_text_toggle;
      AddonTextToggle quaternaryTextToggle = (AddonTextToggle) ViewBindings.findChildViewById(rootView, id);
      if (quaternaryTextToggle == null) {
        break missingId;
      }

      id = ViewIds.sixth_shimmer;
      View sixthShimmer = ViewBindings.findChildViewById(rootView, id);
      if (sixthShimmer == null) {
        break missingId;
      }
      ShimmeredAddonBinding binding_sixthShimmer = ShimmeredAddonBinding.bind(sixthShimmer);

      id = ViewIds.promo_code;
      PromoCodeView promoCode = (PromoCodeView) ViewBindings.findChildViewById(rootView, id);
      if (promoCode == null) {
        break missingId;
      }

      id = ViewIds.quinary_switch_toggle;
      AddonSwitchToggle quinarySwitchToggle = (AddonSwitchToggle) ViewBindings.findChildViewById(rootView, id);
      if (quinarySwitchToggle == null) {
        break missingId;
      }

      id = ViewIds.seventh_shimmer;
      View seventhShimmer = ViewBindings.findChildViewById(rootView, id);
      if (seventhShimmer == null) {
        break missingId;
      }
      ShimmeredAddonBinding binding_seventhShimmer = ShimmeredAddonBinding.bind(seventhShimmer);

      id = ViewIds.quinary_text_toggle;
      AddonTextToggle quinaryTextToggle = (AddonTextToggle) ViewBindings.findChildViewById(rootView, id);
      if (quinaryTextToggle == null) {
        break missingId;
      }

      id = ViewIds.eighth_shimmer;
      View eighthShimmer = ViewBindings.findChildViewById(rootView, id);
      if (eighthShimmer == null) {
        break missingId;
      }
      ShimmeredAddonBinding binding_eighthShimmer = ShimmeredAddonBinding.bind(eighthShimmer);

      id = ViewIds.payment_details;
      Step2PaymentDetailsView paymentDetails = (Step2PaymentDetailsView) ViewBindings.findChildViewById(rootView, id);
      if (paymentDetails == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.bottom_card;
      MaterialCardView bottomCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      // Reached only when all forty-two ID lookups succeeded; the root is cast again for the first
      // argument, so rootView and coordinatorContainer end up as one object.
      return new Step2FragmentBinding((CoordinatorLayout) rootView, materialCard, titleText,
          subtitleText, appBarLayout, binding_secondStepWarning, summaryCard, priceText, dateText,
          routeText, detailsLayout, actionText, backButton, menuButton, firstComposeView,
          secondComposeView, scrollView, coordinatorContainer, primarySwitchToggle,
          binding_primaryShimmer, flightInfo, secondarySwitchToggle, binding_secondaryShimmer,
          iconImage, primaryTextToggle, binding_tertiaryShimmer, frameContainer, secondaryTextToggle,
          binding_quaternaryShimmer, emptyPage, tertiaryTextToggle, binding_fifthShimmer,
          paymentTypeChooser, cardContainer, quaternaryTextToggle, binding_sixthShimmer, promoCode,
          quinarySwitchToggle, binding_seventhShimmer, quinaryTextToggle, binding_eighthShimmer,
          paymentDetails, toolbar, bottomCard);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // which layout ID was missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
