package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.melrelio.android.widget.ProgressButton;

public final class FragmentRivalsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton joinTeam1;

  @NonNull
  public final ProgressButton joinTeam2;

  /**
   * lead1 and lead2 are two separate CompTeamLeadBinding instances, so each lead's name,
   * nationality and avatar views are reached through its own binding.
   */
  @NonNull
  public final CompTeamLeadBinding lead1;

  @NonNull
  public final CompTeamLeadBinding lead2;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The barrier, the guidelines and title are passed in but kept in no field. Reach them through
   * rootView if needed.
   */
  public FragmentRivalsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Guideline bottom, @NonNull Guideline end, @NonNull Guideline guideLeader,
      @NonNull Guideline guideTitle, @NonNull ProgressButton joinTeam1,
      @NonNull ProgressButton joinTeam2, @NonNull CompTeamLeadBinding lead1,
      @NonNull CompTeamLeadBinding lead2, @NonNull FrameLayout progress, @NonNull Guideline start,
      @NonNull TextView title, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.joinTeam1 = joinTeam1;
    this.joinTeam2 = joinTeam2;
    this.lead1 = lead1;
    this.lead2 = lead2;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
