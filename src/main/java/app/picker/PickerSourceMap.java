package app.picker;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

public final class PickerSourceMap {

	// Case numbers for switches over the image source, indexed by ordinal.
	public static final int[] $SwitchMap$com$github$dhaval2404$imagepicker$constant$ImageProvider = new int[ImageProvider.values().length];

	static {
		// GALLERY maps to 1 and CAMERA to 2. Any other constant stays 0.
		$SwitchMap$com$github$dhaval2404$imagepicker$constant$ImageProvider[ImageProvider.GALLERY.ordinal()] = 1;
		$SwitchMap$com$github$dhaval2404$imagepicker$constant$ImageProvider[ImageProvider.CAMERA.ordinal()] = 2;
	}
}
