// Stand-in for Zendesk's Chat SDK entry (not served here): keeps the account key it was set up
// with and the visitor's provider configuration; no chat service is reached.
package zendesk.chat;

import android.content.Context;

public enum Chat {
    INSTANCE;

    private String accountKey;
    private ChatProvidersConfiguration chatProvidersConfiguration;

    public void init(Context context, String accountKey) {
        this.accountKey = accountKey;
    }

    public String getAccountKey() {
        return accountKey;
    }

    public void setChatProvidersConfiguration(ChatProvidersConfiguration configuration) {
        this.chatProvidersConfiguration = configuration;
    }

    public ChatProvidersConfiguration getChatProvidersConfiguration() {
        return chatProvidersConfiguration;
    }

    /** Forgets the visitor. */
    public void resetIdentity() {
        chatProvidersConfiguration = null;
    }

    public void clearCache() {
    }
}
