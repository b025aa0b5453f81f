/*
 * Holds a dialog's title, message, GIF link and button text, filled by MainConfigTask from the
 * "dialog_prices" object; each field is "" rather than null when that object or key is absent.
 */
package com.selletro.addons.model;

public class DialogInfo {
    private String title, message, gifLink, buttonTitle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getGifLink() {
        return gifLink;
    }

    public void setGifLink(String gifLink) {
        this.gifLink = gifLink;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }
}
