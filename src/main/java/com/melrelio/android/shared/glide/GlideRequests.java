package com.melrelio.android.shared.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Extension of {@link RequestManager} that creates {@link GlideRequest} builders and keeps its
 * default options as {@link GlideOptions}.
 */
public class GlideRequests extends RequestManager {

  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @NonNull
  @CheckResult
  public <TranscodeType> RequestBuilder<TranscodeType> as(@NonNull Class<TranscodeType> resourceClass) {
    // Every builder this manager creates is a GlideRequest. The casts in the methods below depend
    // on this, including super.asDrawable, which reaches this method.
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @NonNull
  @CheckResult
  @Override
  public RequestBuilder<Bitmap> asBitmap() {
    // Applies the shared bitmap decode options so the request decodes straight to a Bitmap.
    return (GlideRequest<Bitmap>) as(Bitmap.class).apply(DECODE_TYPE_BITMAP);
  }

  @NonNull
  @CheckResult
  @Override
  public RequestBuilder<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  @NonNull
  @CheckResult
  @Override
  public RequestBuilder<Drawable> load(@Nullable String string) {
    return (GlideRequest<Drawable>) asDrawable().load(string);
  }

  @NonNull
  @CheckResult
  @Override
  public RequestBuilder<Drawable> load(@Nullable @DrawableRes @RawRes Integer resourceId) {
    return (GlideRequest<Drawable>) asDrawable().load(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public RequestBuilder<Drawable> load(@Nullable Uri uri) {
    // Calls loadGeneric directly on the drawable builder, whereas the String and Integer overloads
    // go through the builder's load methods.
    return (GlideRequest<Drawable>) ((GlideRequest<Drawable>) asDrawable()).loadGeneric(uri);
  }

  /**
   * Updates the default RequestOptions of this RequestManager.
   *
   * <p>Note - RequestOptions that are not GlideOptions will be wrapped in a GlideOptions instance
   * as part of this call.
   *
   * @param toSet The new RequestOptions to set as the defaults.
   */
  @Override
  public void setRequestOptions(@NonNull RequestOptions toSet) {
    // A GlideOptions is stored as it is. Anything else is copied into a new GlideOptions through
    // apply, so the stored defaults always have that class.
    if (toSet instanceof GlideOptions) {
      super.setRequestOptions(toSet);
    } else {
      super.setRequestOptions(new GlideOptions().apply(toSet));
    }
  }
}
