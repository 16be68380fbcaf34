// Stand-in for Zendesk's AnswerBotEngine (not served here).
package zendesk.answerbot;

import zendesk.messaging.Engine;

public class AnswerBotEngine implements Engine {

    public static Engine engine() {
        return new AnswerBotEngine();
    }

    @Override
    public String getId() {
        return "answer_bot";
    }
}
