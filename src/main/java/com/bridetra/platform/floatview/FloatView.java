/*
 * A popup showing the current account's user id, or a fixed guest label where no account is
 * stored. It reads the static accountResult when built and again whenever the visitor-update
 * broadcast arrives while UserStateManager's refresh flag is set, clearing the flag after each
 * refresh. A tap answers the suspend-window listener with function code 1024. The broadcast
 * receiver is registered from construction until the window is dismissed.
 */
package com.bridetra.platform.floatview;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bridetra.platform.DKProCallbackListener;
import com.bridetra.platform.IDKSDKCallBack;
import com.bridetra.platform.protocol.RequestBuilder;
import com.bridetra.platform.response.AccountResult;
import com.bridetra.platform.ui.manager.PopupManager;
import com.bridetra.platform.ui.manager.UserStateManager;
import com.bridetra.platform.util.ResourceUtil;

/**
 * The float view over the game: it shows the account of the last session refresh, refreshes on
 * the visitor-update broadcast when UserStateManager asks for it, and a tap reaches the game's
 * suspend-window listener.
 */
public class FloatView extends PopupWindow {

    /** The account of the last session refresh. */
    public static AccountResult accountResult;

    private final TextView label;
    /**
     * Ignores the broadcast unless the refresh flag is set, so broadcasts after a refresh change
     * nothing until something sets the flag again.
     */
    private final BroadcastReceiver visitorUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (UserStateManager.getInstance().isNeedRefresh()) {
                refresh();
            }
        }
    };

    public FloatView(final Context context) {
        super(new TextView(context), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The content view is the TextView passed to super, so this cast always holds.
        label = (TextView) getContentView();
        label.setBackgroundResource(ResourceUtil.getDrawableId(context, "dk_float_bg"));
        label.setTextColor(Color.BLACK);
        label.setPadding(24, 24, 24, 24);
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IDKSDKCallBack listener = DKProCallbackListener.getDKSuspendWindowListener();
                if (listener != null) {
                    listener.onResponse(RequestBuilder.getInstance().buildResponse(1024));
                }
            }
        });
        // Runs before the receiver is registered, so the label shows the current account even if
        // no broadcast ever comes.
        refresh();
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this broadcast to the receiver.
        context.registerReceiver(visitorUpdateReceiver,
                new IntentFilter("com.bridetra.ACTION_VISITOR_UPDATE"), Context.RECEIVER_NOT_EXPORTED);
        // Pairs the unregister with the registration above, so the receiver lives exactly as long
        // as the shown window.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                context.unregisterReceiver(visitorUpdateReceiver);
            }
        });
        // Needs an Activity context, as the cast fails otherwise; the window goes to the top left
        // of the decor view and is recorded so hideWindow can dismiss it.
        PopupManager.getInstance().showWindow(this,
                ((Activity) context).getWindow().getDecorView(), Gravity.TOP | Gravity.LEFT);
    }

    private void refresh() {
        label.setText(accountResult == null ? "游客" : accountResult.getUserId());
        UserStateManager.getInstance().setNeedRefresh(false);
    }
}
