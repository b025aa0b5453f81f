/*
 * Builds a buy dialog's view with chained calls. The constructor inflates the layout and loads the
 * body font. setGifUrl shows or hides the animated image, addButton appends one styled button per
 * call, and setListener sets who receives taps. Callers take the result from getView. The listener
 * is read when a button is tapped, so setListener may come before or after addButton.
 */
package com.selletro.addons.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.minepe.magicaddons.R;

public class BuyDialog {
    private LayoutInflater inflater;
    private Typeface bodyFont;
    private BuyListener listener;
    private View view;
    private Context context;

    public BuyDialog(final Context context) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.view = inflater.inflate(R.layout.dialog_buy, null);
        this.context = context;
        this.bodyFont = Typeface.createFromAsset(context.getAssets(), "font/disposable.ttf");
    }

    public BuyDialog setGifUrl(final String gifUrl) {
        final ImageView gifView = (ImageView) view.findViewById(R.id.imageViewGif);
        // A null or empty URL hides the image instead of loading it.
        if (gifUrl == null || gifUrl.equals("")) {
            gifView.setVisibility(View.GONE);
        } else {
            GlideDrawableImageViewTarget target = new GlideDrawableImageViewTarget(gifView);
            Glide.with(context).load(gifUrl).into(target);
        }
        return this;
    }

    public BuyDialog addButton(final String title, final String tag) {
        final LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linearLayoutBuy);
        final View buyView = this.inflater.inflate(R.layout.bt_buy, null);
        final Button button = (Button) buyView.findViewById(R.id.buttonBuy);

        // The button still belongs to the wrapper inflated from bt_buy, so it is detached first.
        // addView below would otherwise throw because the view already has a parent.
        if (button.getParent() != null) {
            ((ViewGroup) button.getParent()).removeView(button);
        }
        button.setText(title);
        button.setTypeface(bodyFont);
        // The same tag is passed to onBuyClick, so the listener can tell which button was tapped.
        button.setTag(tag);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Taps that come before setListener do nothing.
                if (listener != null) {
                    listener.onBuyClick(tag);
                }
            }
        });

        linearLayout.addView(button);

        return this;
    }

    public BuyDialog setListener(final BuyListener listener) {
        this.listener = listener;
        return this;
    }

    public View getView() {
        return view;
    }

    public interface BuyListener {
        void onBuyClick(String buyId);
    }
}
