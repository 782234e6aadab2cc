/*
 * Subclasses Glide's RequestBuilder so that a request built through GlideRequests stays a
 * GlideRequest while options and load sources are chained onto it. Most builder methods delegate
 * to the RequestBuilder or BaseRequestOptions implementation and cast the returned object back to
 * GlideRequest, which throws ClassCastException if another type comes back. GlideRequests.as
 * creates these builders, and its asBitmap and load shortcuts cast the results produced here.
 * String, Uri and Object sources go straight to loadGeneric, while resource ids and centerCrop
 * take other routes, and lock only sets the inherited flag.
 */
package com.melrelio.android.shared.glide;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Extension of {@link com.bumptech.glide.RequestBuilder} to be used together with {@link
 * GlideRequests}.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  /**
   * Only passes its arguments on; GlideRequests.as calls it with the creating manager and the
   * class the loaded resource is transcoded to.
   */
  @SuppressWarnings("unchecked")
  public GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @NonNull
  @CheckResult
  public RequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> listener) {
    return (GlideRequest<TranscodeType>) super.addListener(listener);
  }

  @NonNull
  @CheckResult
  public BaseRequestOptions centerCrop() {
    // Pairs the CENTER_OUTSIDE downsample strategy with a CenterCrop transformation in one call,
    // so the decoded image stays at least as large as the target in both dimensions before the
    // crop trims the overflow; it does not go through super.centerCrop.
    return (GlideRequest<TranscodeType>) transform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
  }

  @NonNull
  @CheckResult
  public BaseRequestOptions circleCrop() {
    return (GlideRequest<TranscodeType>) super.circleCrop();
  }

  @NonNull
  @CheckResult
  public RequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions baseRequestOptions) {
    // GlideRequests.asBitmap casts the result of this call to GlideRequest, so the superclass must
    // return a builder of this class.
    return (GlideRequest<TranscodeType>) super.apply(baseRequestOptions);
  }

  @NonNull
  @CheckResult
  public BaseRequestOptions decode(@NonNull Class aClass) {
    return (GlideRequest<TranscodeType>) super.decode(aClass);
  }

  @NonNull
  @CheckResult
  public BaseRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
    return (GlideRequest<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
  }

  @NonNull
  @CheckResult
  public BaseRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
    return (GlideRequest<TranscodeType>) super.downsample(downsampleStrategy);
  }

  @NonNull
  @CheckResult
  public BaseRequestOptions error(@DrawableRes int id) {
    return (GlideRequest<TranscodeType>) super.error(id);
  }

  @NonNull
  @CheckResult
  public RequestBuilder load(@Nullable Object object) {
    // Any model type is accepted here and handed to loadGeneric directly, with no type-specific
    // overload involved.
    return (GlideRequest<TranscodeType>) loadGeneric(object);
  }

  // Marks the request as locked without delegating to the superclass.
  @Override
  @NonNull
  public BaseRequestOptions lock() {
    // The flag is set on this very builder and the builder itself is returned, so no copy is made.
    isLocked = true;
    return this;
  }

  @NonNull
  @CheckResult
  public BaseRequestOptions optionalCenterCrop() {
    return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
  }

  @NonNull
  @CheckResult
  public BaseRequestOptions optionalCenterInside() {
    return (GlideRequest<TranscodeType>) super.optionalCenterInside();
  }

  @NonNull
  @CheckResult
  public BaseRequestOptions optionalFitCenter() {
    return (GlideRequest<TranscodeType>) super.optionalFitCenter();
  }

  @NonNull
  @CheckResult
  public BaseRequestOptions override(int width, int height) {
    return (GlideRequest<TranscodeType>) super.override(width, height);
  }

  @NonNull
  @CheckResult
  public BaseRequestOptions priority(@NonNull Priority priority) {
    return (GlideRequest<TranscodeType>) super.priority(priority);
  }

  @NonNull
  @CheckResult
  public BaseRequestOptions<?> set(@NonNull Option option, @NonNull Object value) {
    // Option and value are raw types, so the compiler does not check that the value fits the
    // option.
    return (GlideRequest<TranscodeType>) super.set(option, value);
  }

  @NonNull
  @CheckResult
  public BaseRequestOptions signature(@NonNull Key key) {
    return (GlideRequest<TranscodeType>) super.signature(key);
  }

  @NonNull
  @CheckResult
  public BaseRequestOptions skipMemoryCache(boolean skip) {
    return (GlideRequest<TranscodeType>) super.skipMemoryCache(skip);
  }

  @NonNull
  @CheckResult
  public BaseRequestOptions transform(@NonNull Transformation transformation) {
    // Routes through the two-argument overload with true instead of the superclass's one-argument
    // transform.
    return (GlideRequest<TranscodeType>) transform(transformation, true);
  }

  @NonNull
  @CheckResult
  public BaseRequestOptions<?> useAnimationPool(boolean flag) {
    return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> clone() {
    // Returns the copy already typed as GlideRequest, so callers can keep chaining on it without a
    // cast of their own.
    return (GlideRequest<TranscodeType>) super.clone();
  }

  @Override
  @NonNull
  @CheckResult
  public RequestBuilder<TranscodeType> load(@Nullable String string) {
    // String sources skip the superclass load and go straight to loadGeneric, as Uri sources do
    // below.
    return (GlideRequest<TranscodeType>) loadGeneric(string);
  }

  @Override
  @NonNull
  @CheckResult
  public RequestBuilder<TranscodeType> load(@Nullable Uri uri) {
    return (GlideRequest<TranscodeType>) loadGeneric(uri);
  }

  @Override
  @NonNull
  @CheckResult
  public RequestBuilder<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer id) {
    // Unlike the String and Uri overloads, resource ids go through the superclass load, so any
    // id-specific handling there is kept; GlideRequests.load(Integer) arrives here via asDrawable.
    return (GlideRequest<TranscodeType>) super.load(id);
  }
}
