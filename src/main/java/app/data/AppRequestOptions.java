/*
 * Gives Glide's request option setters return types of AppRequestOptions, so chained option calls
 * keep this subclass. Each override calls the parent and casts the result back, adding no
 * behavior. AppRequestManager.setRequestOptions builds one of these and fills it through apply
 * when it is handed plain options.
 */
package app.data;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Being final, the casts only ever meet this exact class; they hold while the parent returns this
 * object or its clone.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable{

	@Override
	public AppRequestOptions lock() {
		return (AppRequestOptions) super.lock();
	}

	@Override
	public AppRequestOptions clone() {
		return (AppRequestOptions) super.clone();
	}

	@Override
	public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
		return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
	}

	@Override
	public AppRequestOptions diskCacheStrategy(DiskCacheStrategy value) {
		return (AppRequestOptions) super.diskCacheStrategy(value);
	}

	@Override
	public AppRequestOptions priority(Priority value) {
		return (AppRequestOptions) super.priority(value);
	}

	@Override
	public AppRequestOptions skipMemoryCache(boolean skip) {
		return (AppRequestOptions) super.skipMemoryCache(skip);
	}

	@Override
	public AppRequestOptions override(int width, int height) {
		return (AppRequestOptions) super.override(width, height);
	}

	@Override
	public AppRequestOptions signature(Key signature) {
		return (AppRequestOptions) super.signature(signature);
	}

	@Override
	public <Y> AppRequestOptions set(Option<Y> option, Y value) {
		return (AppRequestOptions) super.set(option, value);
	}

	@Override
	public AppRequestOptions decode(Class<?> cls) {
		return (AppRequestOptions) super.decode(cls);
	}

	@Override
	public AppRequestOptions downsample(DownsampleStrategy value) {
		return (AppRequestOptions) super.downsample(value);
	}

	@Override
	public AppRequestOptions apply(BaseRequestOptions<?> options) {
		return (AppRequestOptions) super.apply(options);
	}

	@Override
	public AppRequestOptions autoClone() {
		return (AppRequestOptions) super.autoClone();
	}

	@Override
	public AppRequestOptions transform(Transformation<Bitmap> value) {
		return (AppRequestOptions) super.transform(value);
	}
}
