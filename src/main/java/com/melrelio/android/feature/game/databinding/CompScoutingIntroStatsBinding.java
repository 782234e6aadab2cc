/*
 * Binds the scouting intro stats block: age, height and weight with their units and labels, plus a
 * nationality image, aligned on a guideline. bind looks up ten ids in a fixed order, and every one
 * must be found before the constructor runs. The constructor keeps the value and unit text views
 * and the image as fields. A missing id is reported by resource name through a
 * NullPointerException.
 */
package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.game.R;

public final class CompScoutingIntroStatsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView height;

  /**
   * heightUnit and weightUnit are separate from height and weight, so a value and its unit are set
   * independently.
   */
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

  @NonNull
  public static CompScoutingIntroStatsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that lookup's id.
    missingId: {
      id = R.id.age;
      TextView age = rootView.findViewById(id);
      if (age == null) {
        break missingId;
      }

      id = R.id.age_label;
      TextView ageLabel = rootView.findViewById(id);
      if (ageLabel == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = rootView.findViewById(id);
      if (height == null) {
        break missingId;
      }

      id = R.id.height_label;
      TextView heightLabel = rootView.findViewById(id);
      if (heightLabel == null) {
        break missingId;
      }

      id = R.id.height_unit;
      TextView heightUnit = rootView.findViewById(id);
      if (heightUnit == null) {
        break missingId;
      }

      id = R.id.nationality;
      ImageView nationality = rootView.findViewById(id);
      if (nationality == null) {
        break missingId;
      }

      id = R.id.stats_guide;
      // The guideline is required like the text views. Without it, bind fails with stats_guide in
      // the message.
      Guideline statsGuide = rootView.findViewById(id);
      if (statsGuide == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = rootView.findViewById(id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weight_label;
      TextView weightLabel = rootView.findViewById(id);
      if (weightLabel == null) {
        break missingId;
      }

      id = R.id.weight_unit;
      TextView weightUnit = rootView.findViewById(id);
      if (weightUnit == null) {
        break missingId;
      }

      return new CompScoutingIntroStatsBinding(rootView, age, ageLabel, height, heightLabel,
          heightUnit, nationality, statsGuide, weight, weightLabel, weightUnit);
    }
    // Example: if weight_label is missing, eight lookups succeed first and id holds
    // R.id.weight_label here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
