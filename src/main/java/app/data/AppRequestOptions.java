package app.data;

/**
 * Every override only narrows the return to this class. Each cast throws ClassCastException if the
 * inherited call returns any other type.
 */
public final class AppRequestOptions extends d.d.a.s.f implements Cloneable{

	@Override
	public d.d.a.s.a b(boolean bool) {
		return (AppRequestOptions) super.b(bool);
	}

	@Override
	public d.d.a.s.a c() {
		// Sets the inherited flag directly and returns these options.
		z = true;
		return this;
	}

	@Override
	public d.d.a.s.a clone() {
		return (AppRequestOptions) super.clone();
	}

	@Override
	public d.d.a.s.a d() {
		return (AppRequestOptions) super.d();
	}

	@Override
	public d.d.a.s.a e() {
		return (AppRequestOptions) super.e();
	}

	@Override
	public d.d.a.s.a f() {
		return (AppRequestOptions) super.f();
	}

	@Override
	public d.d.a.s.a a(float f) {
		return (AppRequestOptions) super.a(f);
	}

	@Override
	public d.d.a.s.a a(d.d.a.o.m.k_2 value) {
		return (AppRequestOptions) super.a(value);
	}

	@Override
	public d.d.a.s.a a(d.d.a.h_2 value) {
		return (AppRequestOptions) super.a(value);
	}

	@Override
	public d.d.a.s.a a(boolean bool) {
		return (AppRequestOptions) super.a(bool);
	}

	@Override
	public d.d.a.s.a a(int first, int second) {
		return (AppRequestOptions) super.a(first, second);
	}

	@Override
	public d.d.a.s.a a(d.d.a.o.e e) {
		return (AppRequestOptions) super.a(e);
	}

	@Override
	public d.d.a.s.a a(d.d.a.o.f f, Object obj) {
		return (AppRequestOptions) super.a(f, obj);
	}

	@Override
	public d.d.a.s.a a(Class cls) {
		return (AppRequestOptions) super.a(cls);
	}

	@Override
	public d.d.a.s.a a(d.d.a.o.o.c.l_2 value) {
		return (AppRequestOptions) super.a(value);
	}

	@Override
	public AppRequestOptions a(d.d.a.s.a<?> obj) {
		return (AppRequestOptions) super.a(obj);
	}

	@Override
	public d.d.a.s.a a() {
		return (AppRequestOptions) super.a();
	}

	@Override
	public d.d.a.s.a a(d.d.a.o.k_2 value) {
		// Delegates to the inherited two-argument overload with true, not to super.a(value).
		return (AppRequestOptions) a(value, true);
	}
}
