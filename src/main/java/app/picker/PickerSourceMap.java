package app.picker;

import d.a.a.a.i.a;

public final class PickerSourceMap {

	// Case numbers for switches over the image source, indexed by ordinal.
	public static final int[] $SwitchMap$d$a$a$a$i$a = new int[a.values().length];

	static {
		// GALLERY maps to 1 and CAMERA to 2. Any other constant stays 0.
		$SwitchMap$d$a$a$a$i$a[a.GALLERY.ordinal()] = 1;
		$SwitchMap$d$a$a$a$i$a[a.CAMERA.ordinal()] = 2;
	}
}
