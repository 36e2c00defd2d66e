package com.beldevio.android.appexe.apphavells.p1.models;

/**
 * A gallery entry of the type the user filtered on: title, attachment type, file and message.
 */
public class FilterGallary {
    String title, attachmentType, fileAttachment, messages;

    public String getTitle() { return title; }
    public String getAttachmentType() { return attachmentType; }
    public String getFileAttachment() { return fileAttachment; }
    public String getMessages() { return messages; }

    public void setTitle(String title) { this.title = title; }
    public void setAttachmentType(String attachmentType) { this.attachmentType = attachmentType; }
    public void setFileAttachment(String fileAttachment) { this.fileAttachment = fileAttachment; }
    public void setMessages(String messages) { this.messages = messages; }
}
