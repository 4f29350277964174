/*
 * Server feature switches; in the tests, the Updates tab follows isAnnouncementEnabled.
 */
package com.valrorio.winjigo.parentmoe.domain.models;

public class Configurations
{
    public boolean isNotificationEnabled;
    public boolean isInAppNotificationEnabled;
    public boolean isAnnouncementEnabled;
}
