package com.selletro.addons.model;

/**
 * One entry of the "more_apps" list: its title, icon URL and store package name.
 */
public class App {
    private String name, icon, packageName;

    public App(String name, String icon, String packageName) {
        this.name = name;
        this.icon = icon;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }
}
