/*
 * Binds a view whose single required child, abilities_full, is itself bound through
 * CompGameAbilitiesFullBinding. This binding therefore exposes only that nested binding and the
 * root.
 */
package com.melrelio.android.feature.game.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.game.R;

public final class CompGameAbilitiesBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CompGameAbilitiesFullBinding abilitiesFull;

  public CompGameAbilitiesBinding(@NonNull View rootView,
      @NonNull CompGameAbilitiesFullBinding abilitiesFull) {
    this.rootView = rootView;
    this.abilitiesFull = abilitiesFull;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompGameAbilitiesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.abilities_full;
      // The child is fetched as a plain View because its own bind does the typed lookups. A
      // missing child breaks out here, before the nested bind runs.
      View abilitiesFull = rootView.findViewById(id);
      if (abilitiesFull == null) {
        break missingId;
      }
      // Any view missing inside the nested layout makes the nested bind throw its own exception,
      // which propagates out of this method.
      CompGameAbilitiesFullBinding binding_abilitiesFull = CompGameAbilitiesFullBinding.bind(abilitiesFull);

      // The root is kept as a plain View with no cast, so any view type is accepted.
      return new CompGameAbilitiesBinding(rootView, binding_abilitiesFull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
