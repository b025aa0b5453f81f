/*
 * Holds version data parsed by VersionTask from the keys market_id, update_message, update_title,
 * version and gif_link. A parsed instance has "" for any missing key, and version is kept as plain
 * text with no comparison done here.
 */
package com.selletro.addons.model;

public class VersionInfo {
    private String marketId, updateMessage, updateTitle, version, gifLink;

    public String getMarketId() {
        return marketId;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getGifLink() {
        return gifLink;
    }

    public void setGifLink(String gifLink) {
        this.gifLink = gifLink;
    }
}
