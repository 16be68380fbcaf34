// Stand-in for Zendesk's ChatEngine (not served here).
package zendesk.chat;

import zendesk.messaging.Engine;

public class ChatEngine implements Engine {

    public static Engine engine() {
        return new ChatEngine();
    }

    @Override
    public String getId() {
        return "chat";
    }
}
