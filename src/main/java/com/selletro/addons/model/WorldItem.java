package com.selletro.addons.model;

/**
 * A Minecraft world found on the device: its level name, last change date and folder name.
 */
public class WorldItem {
    private String name, lastModified, folderName;

    public WorldItem(String name, String lastModified, String folderName) {
        this.name = name;
        this.lastModified = lastModified;
        this.folderName = folderName;
    }
}
