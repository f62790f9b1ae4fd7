/*
 * Stand-in for the IndicatorSeekBar widget (com.warkiz.widget), which no package registry serves:
 * a plain SeekBar from 0 to 30, usable from a layout, with the listener and members that
 * SettingActivity calls. It has no ticks or sections.
 */
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {

    /** The listener SettingActivity implements. */
    public interface OnSeekBarChangeListener {
        /** The progress changed, by a drag when fromUserTouch is true. */
        void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch);

        /** A drag ended. */
        void onStopTrackingTouch(IndicatorSeekBar seekBar);

        /** A drag started at this position. */
        void onStartTrackingTouch(IndicatorSeekBar seekBar, int position);

        /** A section was reached; this stand-in has no sections, so it is never called. */
        void onSectionChanged(IndicatorSeekBar seekBar, int position, String text, boolean fromUserTouch);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The maximum is fixed at 30 here, overriding any layout value; the real widget takes it
        // from layout attributes.
        setMax(30);
    }

    public void setOnSeekChangeListener(final OnSeekBarChangeListener listener) {
        setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged(IndicatorSeekBar.this, progress, (float) progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(IndicatorSeekBar.this, getProgress());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
    }

    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }
}
