package com.melrelio.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Holds the profile screen's views. Every field is final and set once by the constructor, so a
 * binding only reflects the hierarchy it was built from and must be rebuilt if the views are
 * inflated again.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView changeAdsConsent;

  @NonNull
  public final LayoutDividerProfileBinding changeAdsConsentDivider;

  /**
   * This field and compProfileUserInfo are nested bindings rather than views, so their child views
   * are reached through those bindings' own fields.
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
    // Returns the same CoordinatorLayout passed to the constructor; attach this view, not any of
    // the child fields.
    return rootView;
  }
}
