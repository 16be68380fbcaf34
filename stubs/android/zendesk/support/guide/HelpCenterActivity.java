// Stand-in for Zendesk's HelpCenterActivity (not served here): a plain help screen; no help
// center service is reached.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class HelpCenterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("Help center");
        setContentView(textView);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * This show takes no configurations, unlike the Zendesk builder, whose show also accepts
         * them.
         */
        public void show(Context context) {
            Intent intent = new Intent(context, HelpCenterActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
