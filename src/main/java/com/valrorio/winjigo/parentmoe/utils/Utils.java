package com.valrorio.winjigo.parentmoe.utils;

public class Utils
{
    /**
     * The count as badge text, capped at "99+".
     */
    public static String getMsgsCountStr(int count)
    {
        return count > 99 ? "99+" : String.valueOf(count);
    }
}
