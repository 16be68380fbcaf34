// Stand-in for Zendesk's messaging Engine (not served here): one conversation engine by name.
package zendesk.messaging;

public interface Engine {
    String getId();
}
