/*
 * Turns the base result's JSON into Announcement objects, one for each element of its
 * "announcements" array, kept in array order.
 */
package com.bridetra.platform.ui.model;

import com.bridetra.platform.bean.Announcement;
import com.bridetra.platform.response.BaseResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's announcements, in its order.
 */
public class AnnouncementResult extends BaseResult {

    public AnnouncementResult(JSONObject json) {
        super(json);
    }

    public List<Announcement> getAnnouncements() {
        List<Announcement> announcements = new ArrayList<Announcement>();
        JSONArray array = json.optJSONArray("announcements");
        // A missing or non-array "announcements" field gives an empty list rather than an error.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // optString gives "" for an absent title or content, so the entry is still added.
            announcements.add(new Announcement(item.optString("title"), item.optString("content")));
        }
        return announcements;
    }
}
