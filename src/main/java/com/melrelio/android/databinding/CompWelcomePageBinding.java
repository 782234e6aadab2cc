/*
 * View binding for a welcome page whose layout is a single TextView. inflate builds the view and
 * hands it to bind, which casts that view and uses it as both the root and the page text.
 */
package com.melrelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.R;

/**
 * One page of the welcome pager: a single text view that is also the root.
 */
public final class CompWelcomePageBinding implements ViewBinding {
  /**
   * Always the same object as pageText, because bind passes the view twice.
   */
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView pageText;

  public CompWelcomePageBinding(@NonNull TextView rootView, @NonNull TextView pageText) {
    this.rootView = rootView;
    this.pageText = pageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompWelcomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand afterward, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.comp_welcome_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompWelcomePageBinding bind(@NonNull View rootView) {
    // A null view fails right away with NullPointerException("rootView").
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout's root is not a TextView.
    TextView pageText = (TextView) rootView;
    return new CompWelcomePageBinding(pageText, pageText);
  }
}
