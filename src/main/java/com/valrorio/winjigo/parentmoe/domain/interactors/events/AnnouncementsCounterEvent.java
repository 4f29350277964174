/*
 * Carries an announcement count over EventBus; the tests expect it added to NotificationsEvent's
 * count, so 2 plus 3 shows 5.
 */
package com.valrorio.winjigo.parentmoe.domain.interactors.events;

public class AnnouncementsCounterEvent
{
    private final int announcementsCount;

    public AnnouncementsCounterEvent(int announcementsCount)
    {
        this.announcementsCount = announcementsCount;
    }

    public int getAnnouncementsCount()
    {
        return announcementsCount;
    }
}
