package com.bridetra.platform.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * A dialog that shows one line of text while the SDK waits.
 */
public class LoadingDialog extends Dialog {

    private final TextView message;

    public LoadingDialog(Context context) {
        super(context);
        message = new TextView(context);
        // Padding is in pixels, so the spacing looks different at different screen densities.
        message.setPadding(48, 48, 48, 48);
        setContentView(message);
    }

    public void showMessage(String text) {
        message.setText(text);
        // Calling this while the dialog is showing only changes the text.
        show();
    }
}
