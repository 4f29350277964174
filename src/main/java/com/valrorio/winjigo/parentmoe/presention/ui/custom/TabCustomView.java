/*
 * A tab view made of the custom_tab layout with a BadgeView layered on top of it.
 */
package com.valrorio.winjigo.parentmoe.presention.ui.custom;

import android.content.Context;
import android.widget.FrameLayout;

import com.valrorio.winjigo.parentmoe.R;

/**
 * A custom_tab with a BadgeView (badgeViewCount) over it.
 */
public class TabCustomView extends FrameLayout
{
    public TabCustomView(Context context)
    {
        super(context);
        inflate(context, R.layout.custom_tab, this);
        BadgeView badgeView = new BadgeView(context);
        // Every tab's badge shares this id, so a lookup has to start from that tab's own view.
        badgeView.setId(R.id.badgeViewCount);
        addView(badgeView);
    }
}
