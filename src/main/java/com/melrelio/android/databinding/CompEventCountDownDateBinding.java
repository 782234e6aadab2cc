/*
 * Binds a countdown view tree made of a ConstraintLayout Group and four label/value pairs of
 * AppCompatTextViews for days, hours, minutes and seconds. bind looks up all nine ids in a fixed
 * order and stops at the first absent one with a NullPointerException naming it. The four labels
 * must be present for binding to succeed, yet only the Group and the four value views are kept as
 * fields.
 */
package com.melrelio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.R;

public final class CompEventCountDownDateBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Group countDownWithDays;

    @NonNull
    public final AppCompatTextView daysValue;

    @NonNull
    public final AppCompatTextView hoursValue;

    @NonNull
    public final AppCompatTextView minsValue;

    @NonNull
    public final AppCompatTextView secondsValue;

    /**
     * The label arguments are checked by bind but not stored; the constructor keeps the root, the
     * group and the four values.
     */
    public CompEventCountDownDateBinding(@NonNull View rootView, @NonNull Group countDownWithDays,
                                         @NonNull AppCompatTextView daysLabel, @NonNull AppCompatTextView daysValue,
                                         @NonNull AppCompatTextView hoursLabel, @NonNull AppCompatTextView hoursValue,
                                         @NonNull AppCompatTextView minsLabel, @NonNull AppCompatTextView minsValue,
                                         @NonNull AppCompatTextView secondsLabel, @NonNull AppCompatTextView secondsValue) {
        this.rootView = rootView;
        this.countDownWithDays = countDownWithDays;
        this.daysValue = daysValue;
        this.hoursValue = hoursValue;
        this.minsValue = minsValue;
        this.secondsValue = secondsValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CompEventCountDownDateBinding bind(@NonNull View rootView) {
        // id holds the resource id currently sought, so after a break it identifies which of the
        // nine views was missing.
        int id;
        missingId: {
            id = R.id.count_down_with_days;
            // Group is the ConstraintLayout helper that ties together the visibility of the views
            // it references; a view of another class under this id fails the implicit cast.
            Group countDownWithDays = rootView.findViewById(id);
            if (countDownWithDays == null) {
                break missingId;
            }

            id = R.id.days_label;
            // Required even though the binding drops it: a layout without days_label fails here,
            // and no binding is made.
            AppCompatTextView daysLabel = rootView.findViewById(id);
            if (daysLabel == null) {
                break missingId;
            }

            id = R.id.days_value;
            AppCompatTextView daysValue = rootView.findViewById(id);
            if (daysValue == null) {
                break missingId;
            }

            id = R.id.hours_label;
            AppCompatTextView hoursLabel = rootView.findViewById(id);
            if (hoursLabel == null) {
                break missingId;
            }

            id = R.id.hours_value;
            AppCompatTextView hoursValue = rootView.findViewById(id);
            if (hoursValue == null) {
                break missingId;
            }

            id = R.id.mins_label;
            AppCompatTextView minsLabel = rootView.findViewById(id);
            if (minsLabel == null) {
                break missingId;
            }

            id = R.id.mins_value;
            AppCompatTextView minsValue = rootView.findViewById(id);
            if (minsValue == null) {
                break missingId;
            }

            id = R.id.seconds_label;
            AppCompatTextView secondsLabel = rootView.findViewById(id);
            if (secondsLabel == null) {
                break missingId;
            }

            id = R.id.seconds_value;
            AppCompatTextView secondsValue = rootView.findViewById(id);
            if (secondsValue == null) {
                break missingId;
            }

            // rootView goes in uncast, exactly as received.
            return new CompEventCountDownDateBinding(rootView, countDownWithDays, daysLabel,
                    daysValue, hoursLabel, hoursValue, minsLabel, minsValue, secondsLabel,
                    secondsValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
