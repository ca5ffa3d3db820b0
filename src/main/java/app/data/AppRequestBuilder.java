/*
 * Narrows the return types of Glide's chained request methods, so a chain started from an
 * AppRequestBuilder stays typed as one. Each override calls the parent method and casts its result
 * back. None adds behavior of its own, except listener. AppRequestManager.as creates these
 * builders, and its asBitmap and asDrawable expect to receive them.
 */
package app.data;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Each cast holds only while the parent returns this builder or a copy made by clone, which keeps
 * the runtime class; a fresh plain RequestBuilder would make it throw ClassCastException.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable{

	/**
	 * Arguments pass straight to the parent; AppRequestManager.as supplies its glide, itself, the
	 * resource class and its context.
	 */
	public AppRequestBuilder(Glide host, RequestManager manager, Class<TranscodeType> clazz, Context context) {
		super(host, manager, clazz, context);
	}
	
	@Override
	public AppRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
		return (AppRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
	}

	@Override
	public AppRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy value) {
		return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(value);
	}

	@Override
	public AppRequestBuilder<TranscodeType> priority(Priority value) {
		return (AppRequestBuilder<TranscodeType>) super.priority(value);
	}

	@Override
	public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
		return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(skip);
	}

	@Override
	public AppRequestBuilder<TranscodeType> clone() {
		return (AppRequestBuilder<TranscodeType>) super.clone();
	}

	@Override
	public AppRequestBuilder<TranscodeType> override(int width, int height) {
		return (AppRequestBuilder<TranscodeType>) super.override(width, height);
	}

	@Override
	public AppRequestBuilder<TranscodeType> signature(Key signature) {
		return (AppRequestBuilder<TranscodeType>) super.signature(signature);
	}

	/**
	 * Y ties the value to the option, e.g. an Option<Integer> accepts only an Integer.
	 */
	@Override
	public <Y> AppRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
		return (AppRequestBuilder<TranscodeType>) super.set(option, value);
	}

	@Override
	public AppRequestBuilder<TranscodeType> decode(Class<?> cls) {
		return (AppRequestBuilder<TranscodeType>) super.decode(cls);
	}

	@Override
	public AppRequestBuilder<TranscodeType> downsample(DownsampleStrategy value) {
		return (AppRequestBuilder<TranscodeType>) super.downsample(value);
	}

	@Override
	public AppRequestBuilder<TranscodeType> load(Object model) {
		return (AppRequestBuilder<TranscodeType>) super.load(model);
	}

	@Override
	public AppRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
		return (AppRequestBuilder<TranscodeType>) super.apply(options);
	}

	@Override
	public AppRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
		// Returns this rather than whatever super.listener returns, so the chain continues on this
		// same object and no cast is needed.
		super.listener(listener);
		return this;
	}

	@Override
	public AppRequestBuilder<TranscodeType> transform(Transformation<Bitmap> value) {
		return (AppRequestBuilder<TranscodeType>) super.transform(value);
	}
}
