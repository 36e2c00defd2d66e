package com.beldevio.android.appexe.apphavells.p1.models;

/**
 * A news channel of the older news screens: name, code and image path.
 */
public class Channel {
    String channelName, channelId, channelImage;

    public Channel(String channelName, String channelId, String channelImage) {
        this.channelName = channelName;
        this.channelId = channelId;
        this.channelImage = channelImage;
    }

    public String getChannelName() { return channelName; }
    public String getChannelId() { return channelId; }
    public String getChannelImage() { return channelImage; }
}
