// Stand-in for the image picker library's ImagePicker (com.github.dhaval2404:imagepicker); no
// registry this project reaches serves that library. start(...) offers the gallery or the camera
// (a chooser over ImageProvider's intents) and asks the chosen app for an image for a result.
// getFile(data) reads the image that came back (a content/file Uri, or the camera's "data" bitmap),
// crops the centre square if asked, compresses it as JPEG under the asked size and writes it to the
// app's cache dir. The options of the last start() apply to the next getFile().
package com.github.dhaval2404.imagepicker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcelable;
import androidx.fragment.app.Fragment;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImagePicker {
    private static final int REQUEST_CODE = 2404;

    private static volatile Builder lastRequest;

    private ImagePicker() {}

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

    /** The picked image, cropped and compressed as asked, or null if there is none. */
    public static File getFile(Intent data) {
        Builder request = lastRequest;
        if (data == null || request == null) return null;
        try {
            Bitmap image = decode(request.context, data);
            if (image == null) return null;
            // Crops the centre square without asking; the imagepicker library opens a crop screen
            // where the user frames the square.
            if (request.cropSquare) image = centreSquare(image);
            File file = new File(request.context.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(compress(image, request.maxKb));
            }
            return file;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private static Bitmap decode(Context context, Intent data) throws IOException {
        Uri uri = data.getData();
        if (uri == null) {
            Parcelable thumbnail = data.getParcelableExtra("data");
            return thumbnail instanceof Bitmap ? (Bitmap) thumbnail : null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        }
    }

    private static Bitmap centreSquare(Bitmap image) {
        int side = Math.min(image.getWidth(), image.getHeight());
        return Bitmap.createBitmap(image, (image.getWidth() - side) / 2, (image.getHeight() - side) / 2, side, side);
    }

    /** JPEG bytes at the highest quality under maxKb, shrinking the image when quality alone is not enough. */
    private static byte[] compress(Bitmap image, int maxKb) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        while (true) {
            for (int quality = 95; quality >= 15; quality -= 10) {
                bytes.reset();
                image.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
                if (maxKb <= 0 || bytes.size() <= maxKb * 1024L) return bytes.toByteArray();
            }
            if (image.getWidth() < 32 || image.getHeight() < 32) return bytes.toByteArray();
            image = Bitmap.createScaledBitmap(image, image.getWidth() * 3 / 4, image.getHeight() * 3 / 4, true);
        }
    }

    public static final class Builder {
        private final Fragment fragment;
        private Context context;
        private boolean cropSquare;
        private int maxKb;

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder cropSquare() {
            cropSquare = true;
            return this;
        }

        /** Keeps the result file at most this many kilobytes. */
        public Builder compress(int maxSize) {
            maxKb = maxSize;
            return this;
        }

        /** The result comes to the fragment's onActivityResult under requestCode; read it with getFile. */
        public void start(int requestCode) {
            fragment.startActivityForResult(prepare(), requestCode);
        }

        /** The result comes to the handler as (resultCode, data); read it with getFile. */
        public void start(Function2<? super Integer, ? super Intent, Unit> completionHandler) {
            Intent intent = prepare();
            ResultFragment host = new ResultFragment();
            host.handler = completionHandler;
            fragment.getChildFragmentManager().beginTransaction().add(host, "ImagePicker").commitNow();
            host.startActivityForResult(intent, REQUEST_CODE);
        }

        private Intent prepare() {
            context = fragment.requireContext().getApplicationContext();
            lastRequest = this;
            // Shows the system chooser over the gallery and camera apps; the imagepicker library
            // first shows its own dialog to choose between them.
            Intent chooser = Intent.createChooser(ImageProvider.GALLERY.intent(), null);
            return chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {ImageProvider.CAMERA.intent()});
        }
    }

    /** A view-less child fragment that receives the result for start(completionHandler). */
    public static final class ResultFragment extends Fragment {
        Function2<? super Integer, ? super Intent, Unit> handler;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_CODE) return;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (handler != null) handler.invoke(resultCode, data);
        }
    }
}
