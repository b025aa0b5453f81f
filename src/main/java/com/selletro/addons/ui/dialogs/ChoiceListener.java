package com.selletro.addons.ui.dialogs;

/**
 * Told which of a ChoiceDialog's buttons was tapped, by its index in the list of items.
 */
public interface ChoiceListener {
    void onChoice(int index);
}
