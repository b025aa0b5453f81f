package com.selletro.addons.manager;

/**
 * Hands out the application's one AddonManagerImpl to the screens' components.
 */
public interface ManagerProvider {
    AddonManagerImpl get();
}
