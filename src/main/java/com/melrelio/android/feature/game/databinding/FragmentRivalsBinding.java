/*
 * Inflates and binds the rivals screen: a ConstraintLayout root with two ProgressButtons, two
 * team-lead components, a FrameLayout named progress and a toolbar. inflate loads fragment_rivals
 * and calls bind, which looks up every view in order, guidelines, a barrier and a title included.
 * bind builds a CompTeamLeadBinding for each lead include. The first id not found ends binding
 * with a NullPointerException naming it.
 */
package com.melrelio.android.feature.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.melrelio.android.game.R;
import com.melrelio.android.widget.ProgressButton;

public final class FragmentRivalsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton joinTeam1;

  @NonNull
  public final ProgressButton joinTeam2;

  /**
   * lead1 and lead2 are separate bindings of the same component layout, each scoped to its own
   * include.
   */
  @NonNull
  public final CompTeamLeadBinding lead1;

  @NonNull
  public final CompTeamLeadBinding lead2;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final MaterialToolbar toolbar;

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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRivalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRivalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout params; attaching happens below, and attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_rivals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRivalsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The guidelines, barrier and title are required by bind just like the stored views: if any
      // of them is absent from the layout, binding fails with the missing-id error.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom;
      Guideline bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = rootView.findViewById(id);
      if (end == null) {
        break missingId;
      }

      id = R.id.guide_leader;
      Guideline guideLeader = rootView.findViewById(id);
      if (guideLeader == null) {
        break missingId;
      }

      id = R.id.guide_title;
      Guideline guideTitle = rootView.findViewById(id);
      if (guideTitle == null) {
        break missingId;
      }

      id = R.id.join_team1;
      ProgressButton joinTeam1 = rootView.findViewById(id);
      if (joinTeam1 == null) {
        break missingId;
      }

      id = R.id.join_team2;
      ProgressButton joinTeam2 = rootView.findViewById(id);
      if (joinTeam2 == null) {
        break missingId;
      }

      id = R.id.lead1;
      View lead1 = rootView.findViewById(id);
      if (lead1 == null) {
        break missingId;
      }
      // A missing child inside lead1 throws from CompTeamLeadBinding.bind with that child's id, so
      // the error can name an id such as lead_name even though the lead1 include itself was found.
      CompTeamLeadBinding binding_lead1 = CompTeamLeadBinding.bind(lead1);

      id = R.id.lead2;
      View lead2 = rootView.findViewById(id);
      if (lead2 == null) {
        break missingId;
      }
      // Lookups for lead2 run against lead2's own subtree, so its lead_name and other children are
      // distinct from those bound for lead1.
      CompTeamLeadBinding binding_lead2 = CompTeamLeadBinding.bind(lead2);

      id = R.id.progress;
      FrameLayout progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs after all lookups; a non-ConstraintLayout root fails here with
      // ClassCastException.
      return new FragmentRivalsBinding((ConstraintLayout) rootView, barrier, bottom, end,
          guideLeader, guideTitle, joinTeam1, joinTeam2, binding_lead1, binding_lead2, progress,
          start, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
