// Stand-in for the chat SDK, which no registry here serves: the type of its upload handler.
package sdk.chat.core.handlers;

public interface UploadHandler
{
}
