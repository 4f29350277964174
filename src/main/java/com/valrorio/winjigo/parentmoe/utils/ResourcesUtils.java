/*
 * Looks up string resources in an offering-specific variant. The entry name of a resource id, or a
 * key given directly, gets a k12_, high_, corp_ or merck_ prefix chosen from
 * Member.parentDetails.settings.offeringName. The result is then resolved by name with
 * getIdentifier and formatted with any arguments. An unrecognised offering falls back to k12_, and
 * a name with no matching resource returns an empty string.
 */
package com.valrorio.winjigo.parentmoe.utils;

import android.content.Context;

import com.valrorio.winjigo.parentmoe.Member;

public class ResourcesUtils
{
    public final static String USER_K12 = "K12";
    public final static String USER_CORP = "Corporate";
    public final static String USER_HIGHER = "HigherEducation";
    public final static String USER_MERCK = "Offering1";
    public static String getString(Context context, int resId, Object... formatArgs)
    {
       // With no parent details loaded, the given resource id is used as is, without any prefix. A
       // failure on this path is not caught.
       if(Member.parentDetails == null)
        {
            if (formatArgs == null || formatArgs.length == 0)
                return context.getString(resId);
            else
                return context.getString(resId,formatArgs);
        }
        int offeringIndex = -1;
        // getResourceEntryName returns only the name part, so R.string.welcome gives "welcome".
        String keyName = context.getResources().getResourceEntryName(resId);
        // offeringName must be non-null, because a switch on a null String throws
        // NullPointerException. Any value not listed leaves offeringIndex at -1.
        switch (Member.parentDetails.settings.offeringName)
        {
            case USER_K12:
                offeringIndex = 0;
                break;
            case USER_HIGHER:
                offeringIndex = 1;
                break;
            case USER_CORP:
                offeringIndex = 2;
                break;
            case USER_MERCK:
                offeringIndex = 3;
                break;
        }

        // offering-specific variant of the string resource, K12 when the offering is unknown
        String key;
        switch (offeringIndex)
        {
            // Because default sits directly above case 0, an index of -1 gets the k12_ prefix.
            default:
            case 0:
                key = "k12_" + keyName;
                break;
            case 1:
                key = "high_" + keyName;
                break;
            case 2:
                key = "corp_" + keyName;
                break;
            case 3:
                key = "merck_" + keyName;
                break;
        }

        // getIdentifier returns 0 when no resource has that name. For example, offering
        // "HigherEducation" with entry "welcome" looks for high_welcome. If that does not exist,
        // getString(0) throws, and the catch returns an empty string.
        int resourceId = context.getResources().getIdentifier(key, "string", context.getPackageName());
        try
        {
            if (formatArgs == null || formatArgs.length == 0)
                return context.getString(resourceId);
            else
                return context.getString(resourceId,formatArgs);
        }
        catch (Exception e)
        {
            return "";
        }
    }

    /**
     * keyName is the bare name without a prefix. Unlike getString, this method does not check
     * Member.parentDetails, so it must be loaded before the call.
     */
    public static String getStringByStringKey(Context context, String keyName, Object... formatArgs)
    {
        int offeringIndex = -1;
        switch (Member.parentDetails.settings.offeringName)
        {
            case USER_K12:
                offeringIndex = 0;
                break;
            case USER_HIGHER:
                offeringIndex = 1;
                break;
            case USER_CORP:
                offeringIndex = 2;
                break;
            case USER_MERCK:
                offeringIndex = 3;
                break;
        }


        String key;
        switch (offeringIndex)
        {
            default:
            case 0:
                key = "k12_" + keyName;
                break;
            case 1:
                key = "high_" + keyName;
                break;
            case 2:
                key = "corp_" + keyName;
                break;
            case 3:
                key = "merck_" + keyName;
                break;
        }

        // Same name-based lookup as getString. A missing variant ends in the catch and returns an
        // empty string.
        int resourceId = context.getResources().getIdentifier(key, "string", context.getPackageName());
        try
        {
            if (formatArgs == null || formatArgs.length == 0)
                return context.getString(resourceId);
            else
                return context.getString(resourceId,formatArgs);
        }
        catch (Exception e)
        {
            return "";
        }
    }
}
