package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.widget.CountDownTextView;

/**
 * Binding for the portrait penalty screen. This class does no lookup of its own: whoever calls the
 * constructor must supply every view, each non-null.
 */
public final class CompPenaltyPortraitBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout countdownWithChat;

  @NonNull
  public final CountDownTextView counter;

  @NonNull
  public final CountDownTextView counterCurrent;

  @NonNull
  public final LinearLayout current;

  @NonNull
  public final TextView game;

  @NonNull
  public final TextView people;

  @NonNull
  public final ImageView rotate;

  @NonNull
  public final LinearLayout started;

  @NonNull
  public final TextView startsIn;

  @NonNull
  public final CountDownTextView time;

  public CompPenaltyPortraitBinding(@NonNull FrameLayout rootView, @NonNull TextView caption,
      @NonNull LinearLayout countdownWithChat, @NonNull CountDownTextView counter,
      @NonNull CountDownTextView counterCurrent, @NonNull LinearLayout current,
      @NonNull TextView game, @NonNull TextView liveTag, @NonNull TextView liveTag2,
      @NonNull TextView people, @NonNull ImageView rotate, @NonNull TextView rotateIns,
      @NonNull LinearLayout started, @NonNull TextView startsIn,
      @NonNull CountDownTextView time) {
    this.rootView = rootView;
    this.countdownWithChat = countdownWithChat;
    this.counter = counter;
    this.counterCurrent = counterCurrent;
    this.current = current;
    this.game = game;
    this.people = people;
    this.rotate = rotate;
    this.started = started;
    this.startsIn = startsIn;
    this.time = time;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
