/*
 * Wraps Glide's RequestOptions so that option calls made on a GlideOptions object come back cast
 * to GlideOptions, even though each method is declared to return BaseRequestOptions. Most methods
 * delegate to the RequestOptions implementation and cast its result. That cast succeeds only when
 * the superclass returns an object of this runtime class; otherwise it throws ClassCastException.
 * The exceptions are lock, which sets the inherited flag itself, and transform, which goes through
 * a two-argument overload.
 */
package com.melrelio.android.shared.glide;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Extension of {@link com.bumptech.glide.request.RequestOptions} whose option methods hand back
 * GlideOptions instances.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

  @Override
  @NonNull
  public BaseRequestOptions autoClone() {
    return (GlideOptions) super.autoClone();
  }

  /**
   * The copy comes from the superclass clone, and the cast requires that copy to be a
   * GlideOptions.
   */
  @Override
  @CheckResult
  public BaseRequestOptions clone() {
    return (GlideOptions) super.clone();
  }

  @Override
  @NonNull
  @CheckResult
  public BaseRequestOptions decode(@NonNull Class clazz) {
    return (GlideOptions) super.decode(clazz);
  }

  @Override
  @NonNull
  @CheckResult
  public BaseRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  @NonNull
  @CheckResult
  public BaseRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  @Override
  @NonNull
  @CheckResult
  public BaseRequestOptions error(@DrawableRes int id) {
    return (GlideOptions) super.error(id);
  }

  // Marks the options as locked without delegating to the superclass.
  @Override
  @NonNull
  public BaseRequestOptions lock() {
    // Only the inherited flag changes and the same instance is returned, so every holder of this
    // reference sees it locked.
    isLocked = true;
    return this;
  }

  @Override
  @NonNull
  @CheckResult
  public BaseRequestOptions optionalCenterCrop() {
    return (GlideOptions) super.optionalCenterCrop();
  }

  @Override
  @NonNull
  @CheckResult
  public BaseRequestOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @Override
  @NonNull
  @CheckResult
  public BaseRequestOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  @Override
  @NonNull
  @CheckResult
  public BaseRequestOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }

  @Override
  @NonNull
  @CheckResult
  public BaseRequestOptions priority(@NonNull Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  /**
   * Option and value are raw types here, so the compiler does not check that the value matches the
   * option's type.
   */
  @Override
  @NonNull
  @CheckResult
  public BaseRequestOptions set(@NonNull Option option, @NonNull Object value) {
    return (GlideOptions) super.set(option, value);
  }

  @Override
  @NonNull
  @CheckResult
  public BaseRequestOptions signature(@NonNull Key key) {
    return (GlideOptions) super.signature(key);
  }

  @Override
  @NonNull
  @CheckResult
  public BaseRequestOptions skipMemoryCache(boolean skip) {
    return (GlideOptions) super.skipMemoryCache(skip);
  }

  @Override
  @NonNull
  @CheckResult
  public BaseRequestOptions transform(@NonNull Transformation transformation) {
    // Calls the two-argument overload with true rather than the superclass's one-argument
    // transform.
    return (GlideOptions) transform(transformation, true);
  }

  @Override
  @NonNull
  @CheckResult
  public BaseRequestOptions useAnimationPool(boolean flag) {
    return (GlideOptions) super.useAnimationPool(flag);
  }

  /**
   * Copies another options object's settings into this one and returns it typed as GlideOptions;
   * GlideRequests.setRequestOptions relies on this to turn plain RequestOptions into GlideOptions.
   */
  @NonNull
  @CheckResult
  public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
    return (GlideOptions) super.apply(options);
  }
}
