package com.melrelio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes the countDownWithDays group and the day, hour, minute and second value texts. The root
 * is typed as a plain View, so any view class can act as root.
 */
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
     * Arguments come in label/value pairs in the order days, hours, mins, seconds. Swapping
     * neighbours of the same type compiles silently.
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
}
