// Stand-in for the chat SDK, which no registry here serves. Chat sign-in is a service that is not
// rebuilt: an activated SDK counts as signed in.
package sdk.chat.core.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import sdk.chat.core.handlers.UploadHandler;

public class ChatSDK
{
    private static final ChatSDK instance = new ChatSDK();

    private final NetworkAdapter networkAdapter = new NetworkAdapter();
    private Context context;

    public static ChatSDK shared()
    {
        return instance;
    }

    public void activate(Context context)
    {
        this.context = context.getApplicationContext();
    }

    public NetworkAdapter a()
    {
        return networkAdapter;
    }

    public boolean isAuthenticated()
    {
        return context != null;
    }

    public void startNewChatActivity(Context context)
    {
        context.startActivity(new Intent(context, NewChatActivity.class));
    }

    /**
     * The handlers the SDK works through.
     */
    public static class NetworkAdapter
    {
        public UploadHandler upload;
    }

    /**
     * The screen where a new chat is started.
     */
    public static class NewChatActivity extends Activity
    {
    }
}
