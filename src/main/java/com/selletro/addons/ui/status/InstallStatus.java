/*
 * Enumerates two install states, GAME_NOT_FOUND and ADDON_INSTALLED, with no fields or behavior.
 */
package com.selletro.addons.ui.status;

public enum InstallStatus {
    GAME_NOT_FOUND, ADDON_INSTALLED
}
