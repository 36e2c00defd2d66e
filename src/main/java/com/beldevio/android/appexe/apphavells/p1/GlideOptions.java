/*
 * Extends Glide's RequestOptions so that every builder method returns GlideOptions, which keeps
 * chained calls on the subclass type; most overrides call the parent and cast the result back. The
 * static Of factories start each chain from a fresh instance. The six transform and animation
 * presets are built once, auto-cloned and shared through static fields. Several overrides write a
 * decoder, encoder or loader Option directly instead of calling the parent, so the option key they
 * store is visible in this class.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Preconditions;

/**
 * Request options whose builder methods return {@link GlideOptions} for chaining.
 *
 * @see RequestOptions
 */
public final class GlideOptions extends RequestOptions {
  /**
   * These shared presets stay null until their factory first runs. Because they are auto-cloned, a
   * modifying call on one works on a copy instead of changing the instance that other callers
   * share.
   */
  private static GlideOptions fitCenterOptions;
  private static GlideOptions centerInsideOptions;
  private static GlideOptions centerCropOptions;
  private static GlideOptions circleCropOptions;
  private static GlideOptions noTransformationOptions;
  private static GlideOptions noAnimationOptions;

  public static GlideOptions signatureOf(Key signature) {
    // Each Of factory builds a new instance on every call, so the caller can keep changing the
    // result without affecting anyone else.
    return new GlideOptions().signature(signature);
  }

  public static GlideOptions sizeMultiplierOf(float sizeMultiplier) {
    return new GlideOptions().sizeMultiplier(sizeMultiplier);
  }

  public static GlideOptions decodeTypeOf(Class<?> resourceClass) {
    return new GlideOptions().decode(resourceClass);
  }

  public static GlideOptions priorityOf(Priority priority) {
    return new GlideOptions().priority(priority);
  }

  public static GlideOptions placeholderOf(Drawable drawable) {
    return new GlideOptions().placeholder(drawable);
  }

  public static GlideOptions placeholderOf(int resourceId) {
    return new GlideOptions().placeholder(resourceId);
  }

  public static GlideOptions diskCacheStrategyOf(DiskCacheStrategy strategy) {
    return new GlideOptions().diskCacheStrategy(strategy);
  }

  public static GlideOptions downsampleOf(DownsampleStrategy strategy) {
    return new GlideOptions().downsample(strategy);
  }

  public static GlideOptions skipMemoryCacheOf(boolean skip) {
    return new GlideOptions().skipMemoryCache(skip);
  }

  public static GlideOptions fitCenterTransform() {
    // The null check is not locked: the first call stores the preset and later calls return that
    // same object.
    if (GlideOptions.fitCenterOptions == null) {
      GlideOptions.fitCenterOptions = new GlideOptions().fitCenter().autoClone();
    }
    return GlideOptions.fitCenterOptions;
  }

  public static GlideOptions centerInsideTransform() {
    if (GlideOptions.centerInsideOptions == null) {
      GlideOptions.centerInsideOptions = new GlideOptions().centerInside().autoClone();
    }
    return GlideOptions.centerInsideOptions;
  }

  public static GlideOptions centerCropTransform() {
    if (GlideOptions.centerCropOptions == null) {
      GlideOptions.centerCropOptions = new GlideOptions().centerCrop().autoClone();
    }
    return GlideOptions.centerCropOptions;
  }

  public static GlideOptions circleCropTransform() {
    if (GlideOptions.circleCropOptions == null) {
      GlideOptions.circleCropOptions = new GlideOptions().circleCrop().autoClone();
    }
    return GlideOptions.circleCropOptions;
  }

  public static GlideOptions noTransformation() {
    if (GlideOptions.noTransformationOptions == null) {
      GlideOptions.noTransformationOptions = new GlideOptions().dontTransform().autoClone();
    }
    return GlideOptions.noTransformationOptions;
  }

  public static GlideOptions noAnimation() {
    if (GlideOptions.noAnimationOptions == null) {
      GlideOptions.noAnimationOptions = new GlideOptions().dontAnimate().autoClone();
    }
    return GlideOptions.noAnimationOptions;
  }

  public static GlideOptions encodeFormatOf(android.graphics.Bitmap.CompressFormat format) {
    return new GlideOptions().encodeFormat(format);
  }

  public static GlideOptions encodeQualityOf(int quality) {
    return new GlideOptions().encodeQuality(quality);
  }

  public static GlideOptions formatOf(DecodeFormat format) {
    return new GlideOptions().format(format);
  }

  public static GlideOptions frameOf(long frameTimeMicros) {
    // The time is in microseconds, so frameOf(2000000) asks the video decoder for the frame two
    // seconds in.
    return new GlideOptions().frame(frameTimeMicros);
  }

  public static GlideOptions bitmapTransform(Transformation<Bitmap> transformation) {
    // Applies a single bitmap transformation, replacing whatever transformation the new instance
    // had by default.
    return new GlideOptions().transform(transformation);
  }

  public static <T> GlideOptions option(Option<T> option, T value) {
    // Generic entry for any decoder or loader Option; the type parameter ties the value's type to
    // the option's type.
    return new GlideOptions().set(option, value);
  }

  public static GlideOptions timeoutOf(int value) {
    return new GlideOptions().timeout(value);
  }

  public static GlideOptions errorOf(int value) {
    return new GlideOptions().error(value);
  }

  public static GlideOptions errorOf(Drawable value) {
    return new GlideOptions().error(value);
  }

  public static GlideOptions overrideOf(int value) {
    // A single value is used as both width and height, so overrideOf(200) targets a 200 by 200
    // result.
    return new GlideOptions().override(value);
  }

  public static GlideOptions overrideOf(int width, int height) {
    return new GlideOptions().override(width, height);
  }

  @Override
  public GlideOptions apply(BaseRequestOptions<?> requestOptions) {
    // The cast holds because the parent returns either this instance or a clone of it, and
    // Object-based cloning keeps the GlideOptions runtime class.
    return (GlideOptions) super.apply(requestOptions);
  }

  @Override
  public GlideOptions autoClone() {
    return (GlideOptions) super.autoClone();
  }

  @Override
  public GlideOptions centerCrop() {
    return (GlideOptions) super.centerCrop();
  }

  @Override
  public GlideOptions centerInside() {
    return (GlideOptions) super.centerInside();
  }

  @Override
  public GlideOptions circleCrop() {
    return (GlideOptions) super.circleCrop();
  }

  @Override
  public GlideOptions decode(Class<?> resourceClass) {
    return (GlideOptions) super.decode(resourceClass);
  }

  @Override
  public GlideOptions disallowHardwareConfig() {
    // Stores false under Downsampler.ALLOW_HARDWARE_CONFIG, so the downsampler does not give
    // decoded bitmaps a hardware config.
    return (GlideOptions) set(Downsampler.ALLOW_HARDWARE_CONFIG, Boolean.FALSE);
  }

  @Override
  public GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  public GlideOptions dontAnimate() {
    // Turns off GIF animation through GifOptions.DISABLE_ANIMATION; the noAnimation preset is
    // built from this call.
    return (GlideOptions) set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE);
  }

  @Override
  public GlideOptions dontTransform() {
    return (GlideOptions) super.dontTransform();
  }

  @Override
  public GlideOptions downsample(DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  @Override
  public GlideOptions encodeFormat(Bitmap.CompressFormat format) {
    // A null format is rejected here, before anything is stored under
    // BitmapEncoder.COMPRESSION_FORMAT.
    Preconditions.checkNotNull(format);
    return (GlideOptions) set(BitmapEncoder.COMPRESSION_FORMAT, format);
  }

  @Override
  public GlideOptions encodeQuality(int quality) {
    // The quality is boxed to an Integer and stored under BitmapEncoder.COMPRESSION_QUALITY; this
    // method does not check its range.
    return (GlideOptions) set(BitmapEncoder.COMPRESSION_QUALITY, quality);
  }

  @Override
  public GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
  }

  @Override
  public GlideOptions format(DecodeFormat format) {
    // The single null check guards both writes below, so neither decoder can receive a null
    // format.
    Preconditions.checkNotNull(format);
    // The decode format applies to both bitmap and GIF decoding.
    return (GlideOptions) set(Downsampler.DECODE_FORMAT, format).set(GifOptions.DECODE_FORMAT, format);
  }

  @Override
  public GlideOptions frame(long frameTimeMicros) {
    return (GlideOptions) set(VideoDecoder.TARGET_FRAME, frameTimeMicros);
  }

  @Override
  public GlideOptions lock() {
    // After lock, a modifying call throws unless autoClone has also been enabled; with autoClone,
    // the call edits a copy instead, which is how the shared presets stay unchanged.
    return (GlideOptions) super.lock();
  }

  @Override
  public GlideOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
    return (GlideOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
  }

  @Override
  public GlideOptions optionalCenterCrop() {
    return (GlideOptions) super.optionalCenterCrop();
  }

  @Override
  public GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @Override
  public GlideOptions optionalCircleCrop() {
    return (GlideOptions) super.optionalCircleCrop();
  }

  @Override
  public GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  @Override
  public GlideOptions priority(Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  @Override
  public <Y> GlideOptions set(Option<Y> option, Y value) {
    return (GlideOptions) super.set(option, value);
  }

  @Override
  public GlideOptions signature(Key signature) {
    return (GlideOptions) super.signature(signature);
  }

  @Override
  public GlideOptions sizeMultiplier(float sizeMultiplier) {
    return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  public GlideOptions skipMemoryCache(boolean skip) {
    return (GlideOptions) super.skipMemoryCache(skip);
  }

  @Override
  public GlideOptions theme(Resources.Theme theme) {
    return (GlideOptions) super.theme(theme);
  }

  @Override
  public GlideOptions timeout(int timeoutMs) {
    // Stores the timeout in milliseconds under HttpGlideUrlLoader.TIMEOUT, where the HTTP URL
    // loader reads it.
    return (GlideOptions) set(HttpGlideUrlLoader.TIMEOUT, timeoutMs);
  }

  @Deprecated
  @Override
  @SafeVarargs
  public final GlideOptions transforms(Transformation<Bitmap>... transformations) {
    // The method is final because @SafeVarargs is only allowed on methods that cannot be
    // overridden; the array is forwarded to the parent unchanged.
    return (GlideOptions) super.transforms(transformations);
  }

  @Override
  public GlideOptions useAnimationPool(boolean useAnimationPool) {
    return (GlideOptions) super.useAnimationPool(useAnimationPool);
  }

  @Override
  public GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @Override
  public GlideOptions clone() {
    // Narrows clone's return type so that copies keep the GlideOptions type without a cast at the
    // call site.
    return (GlideOptions) super.clone();
  }

  @Override
  public GlideOptions error(Drawable drawable) {
    return (GlideOptions) super.error(drawable);
  }

  @Override
  public GlideOptions fallback(Drawable drawable) {
    return (GlideOptions) super.fallback(drawable);
  }

  @Override
  public GlideOptions optionalTransform(Transformation<Bitmap> transformation) {
    return (GlideOptions) super.optionalTransform(transformation);
  }

  @Override
  public GlideOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }

  @Override
  public GlideOptions placeholder(Drawable drawable) {
    return (GlideOptions) super.placeholder(drawable);
  }

  @Override
  public GlideOptions error(int resourceId) {
    return (GlideOptions) super.error(resourceId);
  }

  @Override
  public GlideOptions fallback(int resourceId) {
    return (GlideOptions) super.fallback(resourceId);
  }

  @Override
  public GlideOptions override(int size) {
    // Calls this class's two-argument override with the same value twice, so override(64) behaves
    // exactly like override(64, 64).
    return (GlideOptions) override(size, size);
  }

  @Override
  public GlideOptions placeholder(int resourceId) {
    return (GlideOptions) super.placeholder(resourceId);
  }

  @Override
  @SafeVarargs
  public final GlideOptions transform(Transformation<Bitmap>... transformations) {
    // As with transforms above, @SafeVarargs forces this method to be final; several
    // transformations passed here are applied together.
    return (GlideOptions) super.transform(transformations);
  }

  @Override
  public <Y> GlideOptions optionalTransform(Class<Y> resourceClass, Transformation<Y> transformation) {
    return (GlideOptions) super.optionalTransform(resourceClass, transformation);
  }

  @Override
  public GlideOptions transform(Transformation<Bitmap> transformation) {
    return (GlideOptions) super.transform(transformation);
  }

  @Override
  public <Y> GlideOptions transform(Class<Y> resourceClass, Transformation<Y> transformation) {
    return (GlideOptions) super.transform(resourceClass, transformation);
  }
}
