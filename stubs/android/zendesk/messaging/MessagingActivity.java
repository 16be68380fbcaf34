// Stand-in for Zendesk's MessagingActivity (not served here): a plain screen that names the
// engines it was opened with; no chat service is reached.
package zendesk.messaging;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;

public class MessagingActivity extends Activity {

    public static final String EXTRA_ENGINES = "zendesk_engines";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("Chat: " + getIntent().getStringArrayListExtra(EXTRA_ENGINES));
        setContentView(textView);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final ArrayList<String> engines = new ArrayList<>();

        public Builder withEngines(Engine... engineList) {
            for (Engine engine : engineList) {
                engines.add(engine.getId());
            }
            return this;
        }

        /**
         * The configurations are ignored here, while the Zendesk builder applies them to the chat
         * screen it opens.
         */
        public void show(Context context, Object... configurations) {
            Intent intent = new Intent(context, MessagingActivity.class);
            intent.putStringArrayListExtra(EXTRA_ENGINES, engines);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
