package app.data;

import android.content.Context;

/**
 * Builder created by AppRequestManager. Its overrides recast inherited results to this type so
 * chained calls keep it.
 */
public class AppRequestBuilder<TranscodeType> extends d.d.a.j_2<TranscodeType> implements Cloneable{

	public AppRequestBuilder(d.d.a.c_2 host, d.d.a.k_2 manager, Class<TranscodeType> clazz, Context context) {
		super(host, manager, clazz, context);
	}
	
	@Override
	public d.d.a.s.a a(float f) {
		return (AppRequestBuilder) super.a(f);
	}

	@Override
	public d.d.a.s.a b(boolean bool) {
		return (AppRequestBuilder) super.b(bool);
	}

	@Override
	public d.d.a.s.a d() {
		return (AppRequestBuilder) super.d();
	}

	@Override
	public d.d.a.s.a e() {
		return (AppRequestBuilder) super.e();
	}

	@Override
	public d.d.a.s.a f() {
		return (AppRequestBuilder) super.f();
	}

	@Override
	public d.d.a.s.a a(d.d.a.o.m.k_2 value) {
		return (AppRequestBuilder) super.a(value);
	}

	@Override
	public d.d.a.s.a a(d.d.a.h_2 value) {
		return (AppRequestBuilder) super.a(value);
	}

	@Override
	public d.d.a.s.a a(boolean bool) {
		return (AppRequestBuilder) super.a(bool);
	}

	@Override
	public AppRequestBuilder<TranscodeType> clone() {
		return (AppRequestBuilder<TranscodeType>) super.clone();
	}

	@Override
	public d.d.a.s.a a(int first, int second) {
		return (AppRequestBuilder) super.a(first, second);
	}

	@Override
	public d.d.a.s.a a(d.d.a.o.e e) {
		return (AppRequestBuilder) super.a(e);
	}

	@Override
	public d.d.a.s.a a(d.d.a.o.f f, Object obj) {
		return (AppRequestBuilder) super.a(f, obj);
	}

	@Override
	public d.d.a.s.a a(Class cls) {
		return (AppRequestBuilder) super.a(cls);
	}

	@Override
	public d.d.a.s.a a(d.d.a.o.o.c.l_2 value) {
		return (AppRequestBuilder) super.a(value);
	}

	@Override
	public d.d.a.j_2 a(Object obj) {
		// Stores obj in L and sets R without calling super, then returns this same builder.
		this.L = obj;
		this.R = true;
		return this;
	}

	@Override
	public d.d.a.j_2 a_5(d.d.a.s.a obj) {
		return (AppRequestBuilder) super.a_5(obj);
	}

	@Override
	public d.d.a.s.a a(d.d.a.s.a<?> obj) {
		// Routed to super.a_5, not super.a, so both overloads share one path.
		return (AppRequestBuilder) super.a_5(obj);
	}

	@Override
	public d.d.a.j_2 a(d.d.a.s.e listener) {
		// The superclass result is dropped, and this builder is returned for chaining.
		super.a(listener);
		return this;
	}

	@Override
	public d.d.a.s.a a(d.d.a.o.k_2 value) {
		// Delegates to the inherited two-argument overload with true, not to super.a(value).
		return (AppRequestBuilder) a(value, true);
	}
}
