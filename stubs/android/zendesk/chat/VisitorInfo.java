// Stand-in for Zendesk's chat VisitorInfo (not served here).
package zendesk.chat;

public class VisitorInfo {

    private final String name;

    private VisitorInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Zendesk's VisitorInfo builder also takes an email and phone number.
     */
    public static class Builder {
        private String name;

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        public VisitorInfo build() {
            return new VisitorInfo(name);
        }
    }
}
