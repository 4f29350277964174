/*
 * Maps an integer index to one of forty-five color resources (indices 0 to 44) and scales the
 * alpha channel of a packed ARGB color. getColor resolves each color through ContextCompat against
 * the given Context's resources, and any index outside 0 to 44 falls back to the index 0 color.
 * adjustAlpha shares no state with getColor and works on any color int, including the ones
 * getColor returns.
 */
package com.valrorio.winjigo.parentmoe.utils;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.valrorio.winjigo.parentmoe.R;

public class ColorPalette
{
    /**
     * Each index maps to the resource whose numeric suffix equals it, so adding a palette entry
     * means adding both a color resource and a matching case here. The value is re-read from
     * resources on every call rather than cached, so it follows the Context's current
     * configuration. Callers can treat the palette as 45 fixed slots: the switch has no
     * arithmetic, so index 3 always gives attendance_status_color_3 and never a neighbouring
     * entry.
     */
    public static int getColor(Context context, int index)
    {
        switch (index)
        {
            case 0:
                return ContextCompat.getColor(context, R.color.attendance_status_color_0);

            case 1:
                return ContextCompat.getColor(context, R.color.attendance_status_color_1);

            case 2:
                return ContextCompat.getColor(context, R.color.attendance_status_color_2);

            case 3:
                return ContextCompat.getColor(context, R.color.attendance_status_color_3);

            case 4:
                return ContextCompat.getColor(context, R.color.attendance_status_color_4);

            case 5:
                return ContextCompat.getColor(context, R.color.attendance_status_color_5);

            case 6:
                return ContextCompat.getColor(context, R.color.attendance_status_color_6);

            case 7:
                return ContextCompat.getColor(context, R.color.attendance_status_color_7);

            case 8:
                return ContextCompat.getColor(context, R.color.attendance_status_color_8);

            case 9:
                return ContextCompat.getColor(context, R.color.attendance_status_color_9);

            case 10:
                return ContextCompat.getColor(context, R.color.attendance_status_color_10);

            case 11:
                return ContextCompat.getColor(context, R.color.attendance_status_color_11);

            case 12:
                return ContextCompat.getColor(context, R.color.attendance_status_color_12);

            case 13:
                return ContextCompat.getColor(context, R.color.attendance_status_color_13);

            case 14:
                return ContextCompat.getColor(context, R.color.attendance_status_color_14);

            case 15:
                return ContextCompat.getColor(context, R.color.attendance_status_color_15);

            case 16:
                return ContextCompat.getColor(context, R.color.attendance_status_color_16);

            case 17:
                return ContextCompat.getColor(context, R.color.attendance_status_color_17);

            case 18:
                return ContextCompat.getColor(context, R.color.attendance_status_color_18);

            case 19:
                return ContextCompat.getColor(context, R.color.attendance_status_color_19);

            case 20:
                return ContextCompat.getColor(context, R.color.attendance_status_color_20);

            case 21:
                return ContextCompat.getColor(context, R.color.attendance_status_color_21);

            case 22:
                return ContextCompat.getColor(context, R.color.attendance_status_color_22);

            case 23:
                return ContextCompat.getColor(context, R.color.attendance_status_color_23);

            case 24:
                return ContextCompat.getColor(context, R.color.attendance_status_color_24);

            case 25:
                return ContextCompat.getColor(context, R.color.attendance_status_color_25);

            case 26:
                return ContextCompat.getColor(context, R.color.attendance_status_color_26);

            case 27:
                return ContextCompat.getColor(context, R.color.attendance_status_color_27);

            case 28:
                return ContextCompat.getColor(context, R.color.attendance_status_color_28);

            case 29:
                return ContextCompat.getColor(context, R.color.attendance_status_color_29);

            case 30:
                return ContextCompat.getColor(context, R.color.attendance_status_color_30);

            case 31:
                return ContextCompat.getColor(context, R.color.attendance_status_color_31);

            case 32:
                return ContextCompat.getColor(context, R.color.attendance_status_color_32);

            case 33:
                return ContextCompat.getColor(context, R.color.attendance_status_color_33);

            case 34:
                return ContextCompat.getColor(context, R.color.attendance_status_color_34);

            case 35:
                return ContextCompat.getColor(context, R.color.attendance_status_color_35);

            case 36:
                return ContextCompat.getColor(context, R.color.attendance_status_color_36);

            case 37:
                return ContextCompat.getColor(context, R.color.attendance_status_color_37);

            case 38:
                return ContextCompat.getColor(context, R.color.attendance_status_color_38);

            case 39:
                return ContextCompat.getColor(context, R.color.attendance_status_color_39);

            case 40:
                return ContextCompat.getColor(context, R.color.attendance_status_color_40);

            case 41:
                return ContextCompat.getColor(context, R.color.attendance_status_color_41);

            case 42:
                return ContextCompat.getColor(context, R.color.attendance_status_color_42);

            case 43:
                return ContextCompat.getColor(context, R.color.attendance_status_color_43);

            case 44:
                return ContextCompat.getColor(context, R.color.attendance_status_color_44);
            // Any index without a case, such as 45, 100 or -1, quietly returns the index 0 color
            // instead of throwing, so out-of-range indices all share that one color.
            default:
                return ContextCompat.getColor(context, R.color.attendance_status_color_0);
        }
    }

    /**
     * Only the alpha channel is multiplied by factor. Red, green and blue are copied unchanged, so
     * the hue stays the same and only the opacity changes. A factor between 0 and 1 keeps the
     * result inside the 0 to 255 channel range. A factor of 0 gives full transparency, and a
     * factor of 1 returns the same color.
     */
    public static int adjustAlpha(int color, float factor)
    {
        // Math.round rounds halves up. For an opaque color (alpha 255) and factor 0.5, 127.5
        // becomes 128, so 0xFF336699 turns into 0x80336699.
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // Color.argb packs the four channels back into a single int in alpha, red, green, blue
        // order.
        return Color.argb(alpha, red, green, blue);
    }
}
