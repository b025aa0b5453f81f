package com.selletro.addons.model;

import java.util.ArrayList;

/**
 * When MainConfigTask builds this, contentItems, moreApps and usageItems are empty lists rather
 * than null if their arrays are absent, and dialogInfo is never null.
 */
public class AppConfig {
    private ArrayList<ContentItem> contentItems;
    private ArrayList<App> moreApps;
    private ArrayList<UsageItem> usageItems;
    private DialogInfo dialogInfo;

    public ArrayList<ContentItem> getContentItems() {
        return contentItems;
    }

    public void setContentItems(ArrayList<ContentItem> contentItems) {
        this.contentItems = contentItems;
    }

    public ArrayList<App> getMoreApps() {
        return moreApps;
    }

    public void setMoreApps(ArrayList<App> moreApps) {
        this.moreApps = moreApps;
    }

    public DialogInfo getDialogInfo() {
        return dialogInfo;
    }

    public void setDialogInfo(DialogInfo dialogInfo) {
        this.dialogInfo = dialogInfo;
    }

    public ArrayList<UsageItem> getUsageItems() {
        return usageItems;
    }

    public void setUsageItems(ArrayList<UsageItem> usageItems) {
        this.usageItems = usageItems;
    }
}
