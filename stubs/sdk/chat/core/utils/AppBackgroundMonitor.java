// Stand-in for the chat SDK, which no registry here serves: tracks whether the app is in the
// foreground.
package sdk.chat.core.utils;

public class AppBackgroundMonitor
{
    private static final AppBackgroundMonitor instance = new AppBackgroundMonitor();

    private boolean enabled = true;
    private boolean inBackground = true;

    public static AppBackgroundMonitor shared()
    {
        return instance;
    }

    /**
     * Whether the SDK follows the app's lifecycle by itself; the app reports it when false.
     */
    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public void onAppForeground()
    {
        inBackground = false;
    }

    public boolean inBackground()
    {
        return inBackground;
    }
}
