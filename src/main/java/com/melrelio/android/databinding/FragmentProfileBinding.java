/*
 * Holds typed references into the profile view tree, so callers reach its text rows and three
 * nested bindings through fields instead of repeated lookups. A caller can use inflate, which
 * builds the tree from R.layout.fragment_profile and passes it to bind. A caller can also call
 * bind directly on a tree it already has. bind looks up every required ID in a fixed order, builds
 * the nested bindings from their included sub-trees, and hands everything to the constructor. The
 * first absent ID stops it with a NullPointerException naming that ID, and all fields are final,
 * so a binding stays tied to the one tree it was built from.
 */
package com.melrelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melrelio.android.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Outermost view of the layout and the value getRoot returns; bind gets it by casting its
   * argument, so the layout root must be a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView changeAdsConsent;

  /**
   * Binding of the included divider, whose root view is the divider itself (see
   * LayoutDividerProfileBinding.bind).
   */
  @NonNull
  public final LayoutDividerProfileBinding changeAdsConsentDivider;

  /**
   * Built by CompNotifBlockedBannerBinding.bind from the sub-tree found under
   * comp_notif_blocked_banner; the same pattern gives compProfileUserInfo.
   */
  @NonNull
  public final CompNotifBlockedBannerBinding compNotifBlockedBanner;

  @NonNull
  public final CompProfileUserInfoBinding compProfileUserInfo;

  @NonNull
  public final TextView howToPlayButton;

  @NonNull
  public final TextView officialRules;

  @NonNull
  public final TextView passwordButton;

  @NonNull
  public final TextView privacyPolicyButton;

  @NonNull
  public final TextView reportProblem;

  @NonNull
  public final TextView requestRefund;

  @NonNull
  public final TextView signOutButton;

  @NonNull
  public final TextView termsButton;

  /**
   * bind passes the same cast CoordinatorLayout twice, as rootView and as coordinator; each field
   * is assigned once here and never again.
   */
  public FragmentProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView appVersion,
      @NonNull TextView changeAdsConsent, @NonNull LayoutDividerProfileBinding changeAdsConsentDivider,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CompNotifBlockedBannerBinding compNotifBlockedBanner,
      @NonNull CompProfileUserInfoBinding compProfileUserInfo, @NonNull CoordinatorLayout coordinator,
      @NonNull TextView howToPlayButton, @NonNull TextView linksTitle, @NonNull TextView officialRules,
      @NonNull TextView passwordButton, @NonNull TextView privacyPolicyButton, @NonNull TextView reportProblem,
      @NonNull TextView requestRefund, @NonNull TextView settingsTitle, @NonNull TextView signOutButton,
      @NonNull TextView termsButton, @NonNull TextView userTitle) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.changeAdsConsent = changeAdsConsent;
    this.changeAdsConsentDivider = changeAdsConsentDivider;
    this.compNotifBlockedBanner = compNotifBlockedBanner;
    this.compProfileUserInfo = compProfileUserInfo;
    this.howToPlayButton = howToPlayButton;
    this.officialRules = officialRules;
    this.passwordButton = passwordButton;
    this.privacyPolicyButton = privacyPolicyButton;
    this.reportProblem = reportProblem;
    this.requestRefund = requestRefund;
    this.signOutButton = signOutButton;
    this.termsButton = termsButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the very view that bind received and cast, not a copy or a child.
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root; with true,
    // LayoutInflater would return parent instead, and bind would cast and search the wrong view.
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Attaching by hand after inflation keeps root pointing at the inflated view; parent must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so after a break it holds the ID of the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below; only a full
    // pass reaches the return inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.app_version;
      TextView appVersion = rootView.findViewById(id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.change_ads_consent;
      TextView changeAdsConsent = rootView.findViewById(id);
      if (changeAdsConsent == null) {
        break missingId;
      }

      // The include is fetched as a plain View and handed to the nested class, which does its own
      // checks and casts inside the divider layout.
      id = R.id.change_ads_consent_divider;
      View changeAdsConsentDivider = rootView.findViewById(id);
      if (changeAdsConsentDivider == null) {
        break missingId;
      }
      // If the nested bind rejects the sub-tree, it throws from there and this method's error path
      // is not reached.
      LayoutDividerProfileBinding binding_changeAdsConsentDivider =
          LayoutDividerProfileBinding.bind(changeAdsConsentDivider);

      // collapsing_toolbar, links_title, settings_title and user_title are checked just as
      // strictly as the views kept in fields, so the layout must contain all four.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.comp_notif_blocked_banner;
      View compNotifBlockedBanner = rootView.findViewById(id);
      if (compNotifBlockedBanner == null) {
        break missingId;
      }
      CompNotifBlockedBannerBinding binding_compNotifBlockedBanner =
          CompNotifBlockedBannerBinding.bind(compNotifBlockedBanner);

      id = R.id.comp_profile_user_info;
      View compProfileUserInfo = rootView.findViewById(id);
      if (compProfileUserInfo == null) {
        break missingId;
      }
      CompProfileUserInfoBinding binding_compProfileUserInfo =
          CompProfileUserInfoBinding.bind(compProfileUserInfo);

      id = R.id.how_to_play_button;
      TextView howToPlayButton = rootView.findViewById(id);
      if (howToPlayButton == null) {
        break missingId;
      }

      id = R.id.links_title;
      TextView linksTitle = rootView.findViewById(id);
      if (linksTitle == null) {
        break missingId;
      }

      id = R.id.official_rules;
      TextView officialRules = rootView.findViewById(id);
      if (officialRules == null) {
        break missingId;
      }

      id = R.id.password_button;
      TextView passwordButton = rootView.findViewById(id);
      if (passwordButton == null) {
        break missingId;
      }

      id = R.id.privacy_policy_button;
      TextView privacyPolicyButton = rootView.findViewById(id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.report_problem;
      TextView reportProblem = rootView.findViewById(id);
      if (reportProblem == null) {
        break missingId;
      }

      id = R.id.request_refund;
      TextView requestRefund = rootView.findViewById(id);
      if (requestRefund == null) {
        break missingId;
      }

      id = R.id.settings_title;
      TextView settingsTitle = rootView.findViewById(id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = R.id.sign_out_button;
      TextView signOutButton = rootView.findViewById(id);
      if (signOutButton == null) {
        break missingId;
      }

      id = R.id.terms_button;
      TextView termsButton = rootView.findViewById(id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.user_title;
      TextView userTitle = rootView.findViewById(id);
      if (userTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up; a layout whose outermost element is not a
      // CoordinatorLayout passes every lookup and then fails here with ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
      return new FragmentProfileBinding(coordinator, appVersion, changeAdsConsent,
          binding_changeAdsConsentDivider, collapsingToolbar, binding_compNotifBlockedBanner,
          binding_compProfileUserInfo, coordinator, howToPlayButton, linksTitle, officialRules,
          passwordButton, privacyPolicyButton, reportProblem, requestRefund, settingsTitle,
          signOutButton, termsButton, userTitle);
    }
    // Reached only through a break; getResourceName turns the integer ID into its
    // package:type/entry name, so a missing official_rules yields a message ending in
    // ":id/official_rules".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported: if both report_problem and sign_out_button are
    // absent, the message names report_problem because its lookup comes first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
