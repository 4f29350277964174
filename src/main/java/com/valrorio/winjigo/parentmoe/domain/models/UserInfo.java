/*
 * Saved per-user settings; Member.loadUserInfo fills its one flag from preferences.
 */
package com.valrorio.winjigo.parentmoe.domain.models;

public class UserInfo
{
    public boolean isAnnouncmentsEnabled;
}
