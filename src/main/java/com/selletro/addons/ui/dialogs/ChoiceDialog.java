/*
 * Builds an AlertDialog whose custom view is a vertical LinearLayout. The layout holds the message
 * text first, then one button per item in list order, then the footer text. Callers set the items
 * and texts through the chained setters before build; later changes do not affect a dialog already
 * built.
 */
package com.selletro.addons.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A dialog with a title, a message, one button per item and a footer. A tap on a button tells the
 * listener its index and closes the dialog.
 */
public class ChoiceDialog {
    private final Context context;
    private final ChoiceListener listener;
    /**
     * Empty by default, so a dialog built without setItems has no buttons.
     */
    private ArrayList<String> items = new ArrayList<>();
    private String title, message, footer;

    public ChoiceDialog(Context context, ChoiceListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public ChoiceDialog setItems(ArrayList<String> items) {
        // Stores the caller's list itself, not a copy.
        this.items = items;
        return this;
    }

    public ChoiceDialog setTexts(String title, String message, String footer) {
        this.title = title;
        this.message = message;
        this.footer = footer;
        return this;
    }

    public AlertDialog build() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(text(message));
        // The dialog is created before the buttons so each click handler can capture it. Buttons
        // added to the layout afterwards still show, because the dialog holds that same layout
        // object.
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(layout).create();
        for (int i = 0; i < items.size(); i++) {
            // A final copy of the loop index for the anonymous listener, e.g. the third button
            // reports 2.
            final int index = i;
            Button button = new Button(context);
            button.setText(items.get(i));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before dismiss, while the dialog is still showing.
                    listener.onChoice(index);
                    dialog.dismiss();
                }
            });
            layout.addView(button);
        }
        // Added last so the footer sits below the buttons.
        layout.addView(text(footer));
        return dialog;
    }

    private TextView text(String value) {
        TextView textView = new TextView(context);
        textView.setText(value);
        return textView;
    }
}
