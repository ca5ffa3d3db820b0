// Stand-in for the image picker library's ImageProvider (com.github.dhaval2404:imagepicker); no
// registry this project reaches serves that library. Where a picked image comes from.
package com.github.dhaval2404.imagepicker.constant;

import android.content.Intent;
import android.provider.MediaStore;

public enum ImageProvider {
    GALLERY,
    CAMERA;

    /** The intent that asks the host app (a gallery or a camera) for an image. */
    public Intent intent() {
        if (this == CAMERA) return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
    }
}
