package com.bridetra.platform.view;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog that covers the screen; the theme (style fullscreen_dialog) makes it so.
 */
public class FullScreenDialog extends Dialog {

    public FullScreenDialog(Context context, int theme) {
        // Adds nothing to Dialog; the full-screen look comes entirely from the theme passed in.
        super(context, theme);
    }
}
