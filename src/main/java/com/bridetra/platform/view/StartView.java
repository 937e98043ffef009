/*
 * Shows the "dk_start_logo" drawable, found by name and centred, and fades it in a loop until
 * stopped; release drops the drawable once the splash is done.
 */
package com.bridetra.platform.view;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.bridetra.platform.util.ResourceUtil;

/**
 * The splash: the platform's logo, pulsing while the SDK starts.
 */
public class StartView extends ImageView {

    public StartView(Context context) {
        super(context);
        setImageResource(ResourceUtil.getDrawableId(context, "dk_start_logo"));
        setScaleType(ScaleType.CENTER);
    }

    public void startAnimation() {
        // Alpha runs from 1 to 0.3 over 1000 ms and back again through REVERSE, so one full pulse
        // takes 2 s, and INFINITE repeats it until stopAnimation.
        AlphaAnimation pulse = new AlphaAnimation(1f, 0.3f);
        pulse.setDuration(1000);
        pulse.setRepeatCount(Animation.INFINITE);
        pulse.setRepeatMode(Animation.REVERSE);
        startAnimation(pulse);
    }

    public void stopAnimation() {
        clearAnimation();
    }

    public void release() {
        setImageDrawable(null);
    }
}
