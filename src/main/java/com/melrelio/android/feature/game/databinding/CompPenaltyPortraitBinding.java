/*
 * Binds the portrait penalty layout: countdown text views, started and current sections, a rotate
 * image and surrounding labels inside a FrameLayout root. bind looks up fourteen ids in a fixed
 * order, from caption to time, and each one must exist. The constructor stores the root and the
 * children callers read. A failed lookup ends the search and raises a NullPointerException with
 * the missing id's resource name.
 */
package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.game.R;
import com.melrelio.android.widget.CountDownTextView;

public final class CompPenaltyPortraitBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout countdownWithChat;

  /**
   * counter, counterCurrent and time are three separate CountDownTextView instances found by
   * distinct ids, so each one is updated on its own.
   */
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompPenaltyPortraitBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id set to the id just searched. Because caption is searched
    // first, a layout missing both caption and time reports caption.
    missingId: {
      id = R.id.caption;
      TextView caption = rootView.findViewById(id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.countdown_with_chat;
      LinearLayout countdownWithChat = rootView.findViewById(id);
      if (countdownWithChat == null) {
        break missingId;
      }

      id = R.id.counter;
      CountDownTextView counter = rootView.findViewById(id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.counter_current;
      CountDownTextView counterCurrent = rootView.findViewById(id);
      if (counterCurrent == null) {
        break missingId;
      }

      id = R.id.current;
      LinearLayout current = rootView.findViewById(id);
      if (current == null) {
        break missingId;
      }

      id = R.id.game;
      TextView game = rootView.findViewById(id);
      if (game == null) {
        break missingId;
      }

      id = R.id.live_tag;
      TextView liveTag = rootView.findViewById(id);
      if (liveTag == null) {
        break missingId;
      }

      id = R.id.live_tag2;
      TextView liveTag2 = rootView.findViewById(id);
      if (liveTag2 == null) {
        break missingId;
      }

      id = R.id.people;
      TextView people = rootView.findViewById(id);
      if (people == null) {
        break missingId;
      }

      id = R.id.rotate;
      ImageView rotate = rootView.findViewById(id);
      if (rotate == null) {
        break missingId;
      }

      id = R.id.rotate_ins;
      TextView rotateIns = rootView.findViewById(id);
      if (rotateIns == null) {
        break missingId;
      }

      id = R.id.started;
      LinearLayout started = rootView.findViewById(id);
      if (started == null) {
        break missingId;
      }

      id = R.id.starts_in;
      TextView startsIn = rootView.findViewById(id);
      if (startsIn == null) {
        break missingId;
      }

      id = R.id.time;
      CountDownTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new CompPenaltyPortraitBinding((FrameLayout) rootView, caption, countdownWithChat,
          counter, counterCurrent, current, game, liveTag, liveTag2, people, rotate, rotateIns,
          started, startsIn, time);
    }
    // Example: with rotate_ins missing, the ten lookups before it succeed and the message carries
    // the resource name of R.id.rotate_ins.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
