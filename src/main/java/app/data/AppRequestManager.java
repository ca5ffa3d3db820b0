package app.data;

import android.content.Context;

public class AppRequestManager extends d.d.a.k_2{

	public AppRequestManager(d.d.a.c_2 host, d.d.a.p.h_2 scope, d.d.a.p.m_2 node, Context context) {
		super(host, scope, node, context);
	}

	@Override
	public d.d.a.j_2 a(Class cls) {
		// Builds an AppRequestBuilder so requests from this manager carry the subclass type.
		return new AppRequestBuilder<>(this.g, this, cls, this.h);
	}

	@Override
	public d.d.a.j_2 b() {
		return (AppRequestBuilder) super.b();
	}

	@Override
	public d.d.a.j_2 c() {
		return (AppRequestBuilder) super.c();
	}

	@Override
	public void a(d.d.a.s.f options) {
		// Options of any other type are copied into a fresh AppRequestOptions. The superclass
		// therefore only receives this subclass.
		if (options instanceof AppRequestOptions) {
			super.a(options);
		} else {
			super.a(new AppRequestOptions().a(options));
		}
	}
}
