package com.valrorio.winjigo.parentmoe.presention.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A count drawn on a red pill over a corner, or the centre, of the FrameLayout that holds it.
 */
public class BadgeView extends AppCompatTextView
{
    /**
     * Badge positions 1 to 5: top left, top right, bottom left, bottom right and centre.
     */
    private static final int[] GRAVITIES = {Gravity.TOP | Gravity.START, Gravity.TOP | Gravity.END,
            Gravity.BOTTOM | Gravity.START, Gravity.BOTTOM | Gravity.END, Gravity.CENTER};

    public BadgeView(Context context)
    {
        super(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.rgb(211, 47, 47));
        background.setCornerRadius(100);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        int padding = Math.round(4 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, GRAVITIES[1]));
    }

    public void setBadgePosition(int position)
    {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = GRAVITIES[position - 1];
        setLayoutParams(params);
    }

    public void show()
    {
        setVisibility(VISIBLE);
    }

    public void hide()
    {
        setVisibility(GONE);
    }
}
