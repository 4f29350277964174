package com.valrorio.winjigo.parentmoe.domain.models.notifications;

import android.net.Uri;

/**
 * A notification's redirection URL: the last path segment names the screen to open and the query
 * parameters carry its ids, e.g. https://school.example/materials?roundId=7&sessionId=s1
 */
public class NotificationItem
{
    private String appsRedirectionURL;

    public void setAppsRedirectionURL(String appsRedirectionURL)
    {
        this.appsRedirectionURL = appsRedirectionURL;
    }

    /**
     * Null when the URL has no path or can't be parsed.
     */
    public String getNotificationRedirectionType()
    {
        try
        {
            return Uri.parse(appsRedirectionURL).getLastPathSegment();
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * The decoded query parameter, null when absent or when the URL can't be parsed.
     */
    private String parameter(String name)
    {
        try
        {
            return Uri.parse(appsRedirectionURL).getQueryParameter(name);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    public String roundId()
    {
        return parameter("roundId");
    }

    public String studentId()
    {
        return parameter("studentId");
    }

    public String sessionId()
    {
        return parameter("sessionId");
    }

    public String spaceId()
    {
        return parameter("spaceId");
    }

    public String postId()
    {
        return parameter("postId");
    }

    public String folderId()
    {
        return parameter("folderId");
    }

    public String folderName()
    {
        return parameter("folderName");
    }

    public String eventId()
    {
        return parameter("eventId");
    }

    public String startDate()
    {
        return parameter("startDate");
    }
}
