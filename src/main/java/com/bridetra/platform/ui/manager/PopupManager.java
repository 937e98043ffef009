/*
 * Tracks every window it shows in one list so hideWindow can dismiss them all together.
 * showAnnouncements builds a scrolling list of title and content pairs and shows it centered
 * through the same showWindow path the float view uses.
 */
package com.bridetra.platform.ui.manager;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bridetra.platform.bean.Announcement;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the SDK's windows over the game, the float view and announcements, and hides them.
 */
public class PopupManager {

    private static final PopupManager instance = new PopupManager();
    /**
     * Grows with each showWindow call and is emptied only by hideWindow; windows dismissed
     * elsewhere stay listed until then.
     */
    private final List<PopupWindow> windows = new ArrayList<PopupWindow>();

    public static PopupManager getInstance() {
        return instance;
    }

    public void showWindow(PopupWindow window, View parent, int gravity) {
        // Both offsets are 0, so the gravity alone places the window over the parent's window.
        window.showAtLocation(parent, gravity, 0, 0);
        windows.add(window);
    }

    /**
     * Lists each announcement's title and content in a window widthRatio of the screen wide.
     */
    public void showAnnouncements(Activity activity, List<Announcement> announcements,
                                  double widthRatio) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(32, 32, 32, 32);
        for (Announcement announcement : announcements) {
            TextView title = new TextView(activity);
            title.setText(announcement.getTitle());
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextColor(Color.BLACK);
            TextView content = new TextView(activity);
            content.setText(announcement.getContent());
            content.setTextColor(Color.DKGRAY);
            list.addView(title);
            list.addView(content);
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        // For example, a 1080-pixel-wide screen with widthRatio 0.8 gives 864 pixels; the int cast
        // drops any fraction.
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * widthRatio);
        // The final true makes the window focusable, so it takes touches and the back key.
        PopupWindow window = new PopupWindow(scroll, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        showWindow(window, activity.getWindow().getDecorView(), Gravity.CENTER);
    }

    public void hideWindow() {
        for (PopupWindow window : windows) {
            // Dismissing the float view here also unregisters its broadcast receiver through its
            // dismiss listener.
            window.dismiss();
        }
        windows.clear();
    }
}
