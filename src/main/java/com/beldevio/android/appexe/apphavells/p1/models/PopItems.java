package com.beldevio.android.appexe.apphavells.p1.models;

/**
 * A pop-up announcement: title, details, date, image and attachment type.
 */
public class PopItems {
    String title, details, date, image, attachmentType;

    public String getTitle() { return title; }
    public String getDetails() { return details; }
    public String getDate() { return date; }
    public String getImage() { return image; }
    public String getAttachmentType() { return attachmentType; }
}
