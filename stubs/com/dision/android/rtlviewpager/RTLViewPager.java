// Stand-in for the RTLViewPager library, which no registry here serves: a ViewPager that keeps
// the orientation it is given and lays its pages out right to left when it is RTL.
package com.dision.android.rtlviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class RTLViewPager extends ViewPager
{
    public RTLViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setRtlOriented(boolean rtlOriented)
    {
        setLayoutDirection(rtlOriented ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR);
    }
}
