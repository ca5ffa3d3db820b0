/*
 * Makes every typed request builder from this manager an AppRequestBuilder, and keeps its stored
 * default options as AppRequestOptions.
 */
package app.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager{

	public AppRequestManager(Glide host, Lifecycle scope, RequestManagerTreeNode node, Context context) {
		super(host, scope, node, context);
	}

	@Override
	public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> cls) {
		// Typed requests start here, so the casts in asBitmap and asDrawable hold only while the
		// parent builds through as.
		return new AppRequestBuilder<>(this.glide, this, cls, this.context);
	}

	@Override
	public RequestBuilder<Bitmap> asBitmap() {
		return (AppRequestBuilder<Bitmap>) super.asBitmap();
	}

	@Override
	public RequestBuilder<Drawable> asDrawable() {
		return (AppRequestBuilder<Drawable>) super.asDrawable();
	}

	@Override
	protected void setRequestOptions(RequestOptions options) {
		if (options instanceof AppRequestOptions) {
			super.setRequestOptions(options);
		} else {
			// A plain RequestOptions is copied into a fresh AppRequestOptions via apply, e.g.
			// override(100, 100) carries over, so the stored options are always this subclass.
			super.setRequestOptions(new AppRequestOptions().apply(options));
		}
	}
}
