package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * height and weight each pair a value TextView with a separate unit TextView, so a value and its
 * unit are set independently. nationality is an ImageView rather than text.
 */
public final class CompScoutingIntroStatsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView height;

  @NonNull
  public final TextView heightUnit;

  @NonNull
  public final ImageView nationality;

  @NonNull
  public final TextView weight;

  @NonNull
  public final TextView weightUnit;

  public CompScoutingIntroStatsBinding(@NonNull View rootView, @NonNull TextView age,
      @NonNull TextView ageLabel, @NonNull TextView height, @NonNull TextView heightLabel,
      @NonNull TextView heightUnit, @NonNull ImageView nationality,
      @NonNull Guideline statsGuide, @NonNull TextView weight,
      @NonNull TextView weightLabel, @NonNull TextView weightUnit) {
    this.rootView = rootView;
    this.age = age;
    this.height = height;
    this.heightUnit = heightUnit;
    this.nationality = nationality;
    this.weight = weight;
    this.weightUnit = weightUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
