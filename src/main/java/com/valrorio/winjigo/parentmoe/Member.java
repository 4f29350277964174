package com.valrorio.winjigo.parentmoe;

import com.valrorio.winjigo.parentmoe.domain.models.UserInfo;
import com.valrorio.winjigo.parentmoe.domain.models.details.ParentDetails;
import com.valrorio.winjigo.parentmoe.utils.PreferencesManager;

/**
 * The signed-in parent. Sign-in belongs to the larger app: it sets parentDetails and saves the
 * user info under the keys below.
 */
public class Member
{
    public static final String KEY_IS_ANNOUNCEMENTS_ENABLED = "USER_INFO_IS_ANNOUNCEMENTS_ENABLED";

    public static ParentDetails parentDetails;

    private static Member sInstance;

    public static synchronized Member getInstance()
    {
        if (sInstance == null)
        {
            sInstance = new Member();
        }
        return sInstance;
    }

    /**
     * Reads the saved user info; with nothing saved every flag is false.
     */
    public UserInfo loadUserInfo()
    {
        UserInfo userInfo = new UserInfo();
        userInfo.isAnnouncmentsEnabled = PreferencesManager.getInstance().getBoolean(KEY_IS_ANNOUNCEMENTS_ENABLED);
        return userInfo;
    }
}
