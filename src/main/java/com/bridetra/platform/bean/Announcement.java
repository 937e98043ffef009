/*
 * One announcement's title and content, each set once; PopupManager shows the title in bold above
 * the content.
 */
package com.bridetra.platform.bean;

public class Announcement {

    private final String title;
    private final String content;

    public Announcement(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
