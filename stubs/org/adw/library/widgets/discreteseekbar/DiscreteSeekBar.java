// Stand-in for the discrete seek bar library's DiscreteSeekBar (org.adw.library:discrete-seekbar); no
// registry this project reaches serves that library. A platform SeekBar (range from android:max in
// the layout) that reports changes through OnProgressChangeListener. Where the library shows the
// value in a bubble, this one puts the NumericTransformer's text in the content description.
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class DiscreteSeekBar extends SeekBar {

    /** Turns a progress value into the value shown to the user. */
    public abstract static class NumericTransformer {
        public abstract int transform(int value);

        public String transformToString(int value) {
            return String.valueOf(value);
        }

        public boolean useStringTransform() {
            return false;
        }
    }

    public interface OnProgressChangeListener {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(DiscreteSeekBar seekBar);

        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }

    private NumericTransformer numericTransformer;
    private OnProgressChangeListener listener;

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A later setOnSeekBarChangeListener call replaces this forwarder, which stops the
        // OnProgressChangeListener calls and the content description updates; the library's
        // DiscreteSeekBar extends View, not SeekBar, so it has no such method.
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showValue();
                if (listener != null) listener.onProgressChanged(DiscreteSeekBar.this, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) listener.onStartTrackingTouch(DiscreteSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) listener.onStopTrackingTouch(DiscreteSeekBar.this);
            }
        });
    }

    public NumericTransformer getNumericTransformer() {
        return numericTransformer;
    }

    public void setNumericTransformer(NumericTransformer transformer) {
        numericTransformer = transformer;
        showValue();
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    private void showValue() {
        NumericTransformer t = numericTransformer;
        if (t == null) return;
        int value = getProgress();
        setContentDescription(t.useStringTransform() ? t.transformToString(value) : String.valueOf(t.transform(value)));
    }
}
