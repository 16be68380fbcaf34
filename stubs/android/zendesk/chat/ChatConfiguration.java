// Stand-in for Zendesk's ChatConfiguration (not served here).
package zendesk.chat;

public class ChatConfiguration {

    private final boolean agentAvailabilityEnabled;
    private final boolean transcriptEnabled;

    private ChatConfiguration(boolean agentAvailabilityEnabled, boolean transcriptEnabled) {
        this.agentAvailabilityEnabled = agentAvailabilityEnabled;
        this.transcriptEnabled = transcriptEnabled;
    }

    public boolean isAgentAvailabilityEnabled() {
        return agentAvailabilityEnabled;
    }

    public boolean isTranscriptEnabled() {
        return transcriptEnabled;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * This builder sets only agent availability and transcript, while Zendesk's also sets the
     * pre-chat form, the offline form and more.
     */
    public static class Builder {
        private boolean agentAvailabilityEnabled = true;
        private boolean transcriptEnabled = true;

        public Builder withAgentAvailabilityEnabled(boolean value) {
            agentAvailabilityEnabled = value;
            return this;
        }

        public Builder withTranscriptEnabled(boolean value) {
            transcriptEnabled = value;
            return this;
        }

        public ChatConfiguration build() {
            return new ChatConfiguration(agentAvailabilityEnabled, transcriptEnabled);
        }
    }
}
