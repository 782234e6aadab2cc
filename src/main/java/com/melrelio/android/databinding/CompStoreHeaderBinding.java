/*
 * Wraps a layout that is just one TextView, exposing it both as rootView and as header.
 */
package com.melrelio.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CompStoreHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView header;

  public CompStoreHeaderBinding(@NonNull TextView rootView, @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompStoreHeaderBinding bind(@NonNull View rootView) {
    // A null cast would succeed, so a null root is rejected up front with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView header = (TextView) rootView;
    return new CompStoreHeaderBinding(header, header);
  }
}
