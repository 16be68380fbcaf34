package com.ralvovel.functionx.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inspector.WindowInspector;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ralvovel.functionx.xcard.StandInCardIsoDep;
import com.ralvovel.functionx.xcard.standin.StandInCard;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.web3j.crypto.Keys;
import org.web3j.utils.Numeric;

import walletconnect.DappPeer;

/**
 * The start (README "Start"): runs the program as Android would, the application from the manifest
 * and the launcher activity from the launcher intent, then the steps given in the system property
 * {@code steps} (separated by ';' or new lines):
 * {@code tap:NAME} taps the view with id NAME, or else the view showing the text NAME;
 * {@code type:NAME=TEXT} types TEXT into the field with id NAME (or hint NAME);
 * {@code back} presses back (on the top dialog or focusable popup, else the activity); {@code wait:MS} lets MS milliseconds of app time pass;
 * {@code key:NAME=enter|action} presses the keyboard's enter or action key on a field;
 * {@code card} holds the run's NFC card to the phone (keys repeatable with {@code functionx.card=SEED});
 * {@code js:CODE} runs CODE as the shown web page's script ({@link StartPage});
 * {@code peer:CHAINID} brings up a WalletConnect dapp peer and writes its "wc:" QR for the camera,
 * {@code peer:METHOD=PARAMS} sends its request ($account: the account it was given).
 * {@code menu:TEXT} opens the overflow menu and taps TEXT; {@code scroll:NAME} (or {@code scroll:NAME=up})
 * drags the list holding NAME a page on; {@code swipe:NAME} swipes the row showing NAME to the left;
 * {@code finger} lays an enrolled finger on the sensor; {@code push} taps a push notification.
 * Only views on screen count, and steps reach the top window only; taps scroll lists down to reach a row and do nothing on disabled views;
 * runtime permission requests are allowed. After the start and after each step it writes NN-step.png
 * and NN-step.txt (the views on screen, dialogs and popups included, and a new toast)
 * under target/screens/ (system property {@code screens}). The server stand-ins are started in
 * this process unless {@code functionx.server} is set. Not part of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = {StandInCardIsoDep.class, StartPage.class})
public class StartTest {

    /** A running screen: its controller and, when started for a result, the request. */
    private static class Screen {
        ActivityController<? extends Activity> controller;
        Intent intent;
        int requestCode;
    }

    private final List<Screen> stack = new ArrayList<>();
    private File outDir;
    private int shot;
    /** The device's side: the NFC card held to it, and a dapp on WalletConnect with what it received. */
    private StandInCard card;
    private DappPeer peer;
    private long peerRequests;
    private String peerAccount = "";
    private final List<String> peerLog = new ArrayList<>();
    /** Links the device's browser opened (a view intent no screen of the app takes). */
    private final List<String> browsed = new ArrayList<>();
    private String bridgeUrl = "http://127.0.0.1:" + System.getProperty("standin.bridge", "18090");
    private int toasts;
    private Intent launcher;

    @Test
    public void start() throws Exception {
        outDir = new File(System.getProperty("screens", "target/screens"));
        outDir.mkdirs();
        // frames come at the display's pace as app time passes, as on a device; unpaused, Robolectric moves the clock a
        // frame on for each frame asked for, so while a screen animates app time runs ahead (seconds within one step)
        ShadowChoreographer.setPaused(true);
        startStandIns();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        launcher.setComponent(new ComponentName(app.getPackageName(), found.get(0).activityInfo.name));
        // a push message's data (-Dfunctionx.push.KEY=VALUE) as the extras of the launcher intent
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("functionx.push.")) {
                launcher.putExtra(key.substring("functionx.push.".length()), System.getProperty(key));
            }
        }
        push(launcher, -1);
        settle(3000, true);
        // as a user, the first step waits till the launch page has moved on (it waits on background work)
        for (int waited = 0; top().getClass().getName().equals(launcher.getComponent().getClassName()) && waited < 30000; waited += 500) {
            settle(500, false);
        }
        record("start");
        String steps = System.getProperty("steps", "");
        for (String step : steps.split("[;\n]")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            String result;
            try {
                result = run(step);
            } catch (RuntimeException e) {
                System.out.println("start: the app failed in " + step);
                e.printStackTrace(System.out);
                result = "FAILED";
            }
            settle(3000, true);
            String name = step.replaceAll("[^A-Za-z0-9_=-]+", "_");
            record(name.substring(0, Math.min(name.length(), 60)) + (result == null ? "" : result.isEmpty() ? "-NOT-FOUND" : "-" + result));
        }
    }

    /**
     * Unless functionx.server names servers already, the server stand-ins (stubs/server, when on
     * the class path) are started in this process and the app is pointed at them.
     */
    private void startStandIns() throws Exception {
        if (System.getProperty("functionx.server") != null) {
            return;
        }
        try {
            Class<?> standIns = Class.forName("standin.StandIns");
            Object started = standIns.getMethod("start", int.class, int.class, boolean.class).invoke(null, 0, 0, true);
            standIns.getMethod("pointAppHere").invoke(started);
            bridgeUrl = (String) standIns.getMethod("bridgeUrl").invoke(started);
            System.out.println("start: server stand-ins at " + System.getProperty("functionx.server"));
        } catch (ClassNotFoundException e) {
            System.out.println("start: no server stand-ins on the class path");
        }
    }

    private String run(String step) throws Exception {
        Activity top = top();
        if (step.equals("back")) {
            // back goes to the topmost window that takes keys (a dialog, a focusable popup), else to the activity
            List<View> roots = roots();
            for (int i = roots.size() - 1; i > 0; i--) {
                if ((((WindowManager.LayoutParams) roots.get(i).getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                    roots.get(i).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    roots.get(i).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    return null;
                }
            }
            top.onBackPressed();
            return null;
        }
        if (step.startsWith("wait:")) {
            settle(Long.parseLong(step.substring(5)), false);
            return null;
        }
        if (step.startsWith("tap:")) {
            View view = reach(step.substring(4));
            if (view == null) {
                return "";
            }
            // the row of a list (a menu popup's too) goes to its list, as the list takes its touches
            View clickable = view;
            while (!clickable.isClickable() && clickable.getParent() instanceof View && !(clickable.getParent() instanceof AdapterView)) {
                clickable = (View) clickable.getParent();
            }
            for (View v = view; ; v = (View) v.getParent()) {
                if (!v.isEnabled()) {
                    System.out.println("start: " + step + " is disabled: nothing happens");
                    return "DISABLED";
                }
                if (v == clickable) {
                    break;
                }
            }
            if (!clickable.isClickable() && clickable.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) clickable.getParent();
                int position = list.getPositionForView(clickable);
                list.performItemClick(clickable, position, list.getItemIdAtPosition(position));
                return null;
            }
            if (!clickable.isClickable()) {
                System.out.println("start: " + step + " takes no touch: nothing happens");
                return "NOT-CLICKABLE";
            }
            // a touch first focuses a field that takes focus on touch (its focus listeners run), and is then no click, as on Android
            if (clickable.isFocusable() && clickable.isFocusableInTouchMode() && !clickable.isFocused() && clickable.requestFocus()) {
                return null;
            }
            clickable.performClick();
            return null;
        }
        if (step.startsWith("menu:")) {
            View overflow = find(root -> root.getClass().getSimpleName().equals("OverflowMenuButton"));
            if (overflow != null) {
                overflow.performClick();
            } else {
                top.openOptionsMenu();
            }
            settle(500, false);
            return run("tap:" + step.substring(5));
        }
        if (step.startsWith("scroll:")) {
            String[] parts = step.substring(7).split("=", 2);
            View view = find(parts[0]);
            boolean up = parts.length > 1 && parts[1].equals("up");
            while (view != null && !view.canScrollVertically(up ? -1 : 1) && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            if (view == null) {
                return "";
            }
            drag(view, 0.5f, up ? 0.2f : 0.8f, 0.5f, up ? 0.8f : 0.2f);
            return null;
        }
        if (step.startsWith("swipe:")) {
            View view = reach(step.substring(6));
            while (view != null && view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView || view.getParent() instanceof AdapterView)) {
                view = (View) view.getParent();
            }
            if (view == null) {
                return "";
            }
            // the finger goes across the middle of the row's part on screen (a row can be taller than the list)
            Rect shown = new Rect();
            view.getLocalVisibleRect(shown);
            float y = shown.exactCenterY() / view.getHeight();
            drag(view, 0.9f, y, 0.1f, y);
            return null;
        }
        if (step.equals("finger")) {
            // the device gets a sensor with one enrolled finger; a waiting fingerprint request gets it
            Context context = RuntimeEnvironment.getApplication();
            shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
            ((ShadowBiometricManager) Shadow.extract(context.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
            ShadowFingerprintManager fingerprints = Shadow.extract(context.getSystemService(FingerprintManager.class));
            fingerprints.setIsHardwareDetected(true);
            fingerprints.setDefaultFingerprints(1);
            try {
                fingerprints.authenticationSucceeds();
            } catch (IllegalStateException e) {
                System.out.println("start: a finger is enrolled; no fingerprint was asked for");
            }
            return null;
        }
        if (step.equals("push")) {
            // a tapped push notification: the launcher intent with the message's data, on top of the app
            push(new Intent(launcher).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP), -1);
            return null;
        }
        if (step.startsWith("type:")) {
            String[] parts = step.substring(5).split("=", 2);
            View view = reach(parts[0]);
            if (view instanceof ViewGroup) {
                // a custom field (e.g. an amount view) that holds the EditText a user types into
                view = find(view, v -> v instanceof EditText);
            }
            if (!(view instanceof EditText)) {
                return "";
            }
            view.requestFocus();
            ((EditText) view).setText(parts.length > 1 ? parts[1] : "");
            return null;
        }
        if (step.startsWith("key:")) {
            String[] parts = step.substring(4).split("=", 2);
            View view = reach(parts[0]);
            if (!(view instanceof TextView)) {
                return "";
            }
            view.requestFocus();
            pressKey((TextView) view, parts.length > 1 ? parts[1] : "action");
            return null;
        }
        if (step.startsWith("js:")) {
            WebView page = webView(top().getWindow().getDecorView());
            if (page == null) {
                return "";
            }
            StartPage.of(page).script(step.substring(3));
            return null;
        }
        if (step.equals("card")) {
            return holdCard();
        }
        if (step.startsWith("peer:")) {
            return peer(step.substring(5));
        }
        throw new IllegalArgumentException("unknown step: " + step);
    }

    /** The keyboard's enter key (a key event), or its action key (the field's IME action). */
    private void pressKey(TextView field, String key) {
        if (key.equals("enter")) {
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        } else {
            field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        }
    }

    private WebView webView(View view) {
        if (view instanceof WebView && view.isShown()) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Holds the run's card (one a run, made with the seed functionx.card when given) to the phone:
     * the reader the app enabled gets its tag until the app talks to the card, for up to 10 s.
     */
    private String holdCard() throws Exception {
        if (card == null) {
            SecureRandom random = new SecureRandom();
            if (System.getProperty("functionx.card") != null) {
                random = SecureRandom.getInstance("SHA1PRNG", "SUN");
                random.setSeed(System.getProperty("functionx.card").getBytes(StandardCharsets.UTF_8));
            }
            card = new StandInCard(random);
        }
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(top());
        int before = card.getCommands().size();
        for (int waited = 0; card.getCommands().size() == before && waited < 10000; waited += 100) {
            shadowOf(adapter).dispatchTagDiscovered(card.tag());
            settle(100, false);
        }
        return card.getCommands().size() > before ? null : "";
    }

    /**
     * peer:CHAINID brings up a dapp peer on the WalletConnect bridge, asks for a session on that chain
     * and writes its "wc:" URI as a QR image to the camera's file (functionx.camera, else
     * peer-qr.png in the screens folder); peer:METHOD=PARAMS sends the dapp's request.
     */
    private String peer(String request) throws Exception {
        String[] parts = request.split("=", 2);
        if (parts.length == 1) {
            peer = new DappPeer(bridgeUrl);
            peer.requestSession(++peerRequests, "Start dapp", Long.parseLong(parts[0]));
            File qr = new File(System.getProperty("functionx.camera", new File(outDir, "peer-qr.png").getPath()));
            System.setProperty("functionx.camera", qr.getPath());
            BitMatrix matrix = new QRCodeWriter().encode(peer.uri(), BarcodeFormat.QR_CODE, 400, 400);
            Bitmap image = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    image.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                }
            }
            try (FileOutputStream out = new FileOutputStream(qr)) {
                image.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            peerLog.add("peer> " + peer.uri() + " (QR in " + qr + ")");
            return null;
        }
        if (peer == null) {
            return "";
        }
        peerReceived();
        List<JsonElement> params = new ArrayList<>();
        JsonParser.parseString(parts[1].replace("$account", peerAccount)).getAsJsonArray().forEach(params::add);
        peer.send(++peerRequests, parts[0], params);
        peerLog.add("peer> " + peerRequests + " " + parts[0] + " " + params);
        return null;
    }

    /** The peer's messages from the wallet so far, into its log; an approval names the account. */
    private void peerReceived() throws InterruptedException {
        JsonObject message;
        while (peer != null && (message = peer.next(0)) != null) {
            peerLog.add("peer< " + message);
            if (message.has("result") && message.get("result").isJsonObject() && message.getAsJsonObject("result").has("accounts")
                    && message.getAsJsonObject("result").get("accounts").isJsonArray() && message.getAsJsonObject("result").getAsJsonArray("accounts").size() > 0) {
                peerAccount = message.getAsJsonObject("result").getAsJsonArray("accounts").get(0).getAsString();
            }
        }
    }

    /** The view on screen with this id name, else the one showing this text (or hint), topmost window first; PARENT>NAME: inside the view PARENT. */
    private View find(String name) {
        String[] path = name.split(">", 2);
        View parent = path.length > 1 ? find(path[0]) : null;
        if (path.length > 1 && parent == null) {
            return null;
        }
        String last = path[path.length - 1];
        Predicate<View> in = v -> {
            for (ViewParent p = v.getParent(); parent != null && p != parent; p = p.getParent()) {
                if (p == null) {
                    return false;
                }
            }
            return true;
        };
        int id = top().getResources().getIdentifier(last, "id", top().getPackageName());
        View view = id != 0 ? find(v -> v.getId() == id && in.test(v)) : null;
        return view != null ? view : find(v -> v instanceof TextView && shows((TextView) v, last) && in.test(v));
    }

    private boolean shows(TextView textView, String text) {
        return text.equals(String.valueOf(textView.getText()).trim())
                || (textView.getText().length() == 0 && textView.getHint() != null && text.equals(textView.getHint().toString()));
    }

    /** The first view on screen that matches, topmost window first; a modal window (a dialog, a focusable popup) hides the windows under it. */
    private View find(Predicate<View> match) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = find(roots.get(i), match);
            if (view != null || (((WindowManager.LayoutParams) roots.get(i).getLayoutParams()).flags
                    & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0) {
                return view;
            }
        }
        return null;
    }

    private View find(View view, Predicate<View> match) {
        if (!view.isShown()) {
            return null;
        }
        if (match.test(view) && onScreen(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Some of the view's area is on screen (not scrolled away, not on a pager's other page); a view of no size is not. */
    private static boolean onScreen(View view) {
        return view.getGlobalVisibleRect(new Rect());
    }

    /** The view as a user finds it: on screen, else after scrolling the lists on screen down a page at a time. */
    private View reach(String name) {
        View view = find(name);
        for (int page = 0; view == null && page < 20; page++) {
            View list = find(v -> v.canScrollVertically(1));
            if (list == null) {
                break;
            }
            drag(list, 0.5f, 0.8f, 0.5f, 0.2f);
            settle(300, false);
            view = find(name);
        }
        return view;
    }

    /** A finger drawn over the view from one point to another (fractions of its size), held still before it lifts. */
    private void drag(View view, float fromX, float fromY, float toX, float toY) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 21; i++) {
            float f = Math.min(1f, i / 20f);
            float x = at[0] + view.getWidth() * (fromX + (toX - fromX) * f);
            float y = at[1] + view.getHeight() * (fromY + (toY - fromY) * f);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 21 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i == 20 ? 200 : 16));
        }
    }

    /** The top activity's window, then the other windows of the top activity (dialogs, popups) in the order they came up. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Activity top = top();
        roots.add(top.getWindow().getDecorView());
        for (View root : WindowInspector.getGlobalWindowViews()) {
            if (root != roots.get(0) && root.isShown() && activityOf(root.getContext()) == top) {
                roots.add(root);
            }
        }
        return roots;
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private Activity top() {
        return stack.get(stack.size() - 1).controller.get();
    }

    /** Starts the screen as Android does: the one below pauses, the new one comes up, the one below stops. */
    private void push(Intent intent, int requestCode) throws ClassNotFoundException {
        Screen below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.controller.pause();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Screen screen = new Screen();
        screen.intent = intent;
        screen.requestCode = requestCode;
        screen.controller = Robolectric.buildActivity(type, intent);
        shadowOf(screen.controller.get()).setIsTaskRoot(below == null);
        stack.add(screen);
        try {
            screen.controller.setup();
        } catch (RuntimeException e) {
            System.out.println("start: " + type.getSimpleName() + " failed to come up");
            e.printStackTrace(System.out);
            stack.remove(screen);
            if (below != null) {
                below.controller.resume();
            }
            return;
        }
        if (below != null) {
            below.controller.stop();
        }
    }

    /**
     * Lets app time pass (with real time for background threads), until quiet for 1.5 s if asked. Main looper
     * tasks run one at a time with the screens followed after each, as Android closes a finished screen before
     * the next task, also when a jump of the shared clock (e.g. a SystemClock.sleep on another thread) makes
     * many tasks due at once.
     */
    private void settle(long maxMillis, boolean untilQuiet) {
        long quiet = 0;
        for (long spent = 0; spent < maxMillis && (!untilQuiet || quiet < 1500); spent += 50) {
            boolean changed = false;
            try {
                ShadowLooper main = shadowOf(Looper.getMainLooper());
                long until = SystemClock.uptimeMillis() + 50;
                Duration next;
                while (!main.isIdle() || (!(next = main.getNextScheduledTaskTime()).isZero()
                        && next.toMillis() <= Math.max(until, SystemClock.uptimeMillis()))) {
                    main.runOneTask();
                    changed |= follow();
                }
                if (SystemClock.uptimeMillis() < until) {
                    SystemClock.setCurrentTimeMillis(until);
                }
                Thread.sleep(50);
                changed |= follow();
            } catch (Exception e) {
                e.printStackTrace();
            }
            quiet = changed ? 0 : quiet + 50;
        }
    }

    /** As Android: finished screens close first (the one below them resumes unless it finishes too), then started ones come up. */
    private boolean follow() throws ClassNotFoundException {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen screen = stack.get(i);
            Activity activity = screen.controller.get();
            // the last screen stays till the screens it started are up
            if (!activity.isFinishing() || (stack.size() == 1 && shadowOf(activity).peekNextStartedActivityForResult() != null)) {
                continue;
            }
            changed = true;
            boolean wasTop = i == stack.size() - 1;
            ShadowActivity finished = shadowOf(activity);
            stack.remove(i);
            screen.controller.pause().stop().destroy();
            if (wasTop && !stack.isEmpty()) {
                Screen below = stack.get(stack.size() - 1);
                if (screen.requestCode >= 0) {
                    shadowOf(below.controller.get()).receiveResult(screen.intent, finished.getResultCode(), finished.getResultIntent());
                }
                if (!below.controller.get().isFinishing()) {
                    below.controller.restart().resume();
                }
            }
        }
        if (stack.isEmpty()) {
            throw new IllegalStateException("the app closed its last screen");
        }
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(top()).getNextStartedActivityForResult()) != null) {
            changed = true;
            Intent intent = started.intent;
            if (PERMISSIONS.equals(intent.getAction())) {
                allow(intent, started.requestCode);
                continue;
            }
            if (intent.getComponent() == null) {
                List<ResolveInfo> found = top().getPackageManager().queryIntentActivities(intent, 0);
                if (found.isEmpty()) {
                    System.out.println("start: no activity for " + intent);
                    if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) browsed.add(intent.getDataString());
                    continue;
                }
                intent.setComponent(new ComponentName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name));
            }
            push(intent, started.requestCode);
        }
        return changed;
    }

    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    /** Answers a runtime permission request as a user who allows it: granted, and the result to the asking screen. */
    private void allow(Intent request, int requestCode) {
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        System.out.println("start: allowed " + String.join(", ", names));
        Intent result = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]);
        ActivityController<? extends Activity> asking = stack.get(stack.size() - 1).controller;
        asking.pause();
        shadowOf(asking.get()).internalCallDispatchActivityResult("@android:requestPermissions:", requestCode, Activity.RESULT_OK, result);
        asking.resume();
    }

    private void record(String name) throws Exception {
        String base = String.format("%02d-%s", shot++, name);
        List<View> roots = roots();
        View decor = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        StringBuilder dump = new StringBuilder(top().getClass().getName()).append('\n');
        for (View root : roots) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            if (root != decor && params.type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && params.type <= WindowManager.LayoutParams.LAST_SUB_WINDOW) {
                // a popup where it was placed
                canvas.save();
                canvas.translate(params.x, params.y);
                root.draw(canvas);
                canvas.restore();
                dump.append("-- popup --\n");
            } else if (root != decor) {
                canvas.save();
                canvas.translate((decor.getWidth() - root.getWidth()) / 2f, Math.max(0, decor.getHeight() - root.getHeight()) / 2f);
                canvas.drawColor(0x66000000);
                root.draw(canvas);
                canvas.restore();
                dump.append("-- dialog --\n");
            } else {
                root.draw(canvas);
            }
            dumpView(root, 0, dump);
        }
        peerReceived();
        appendLog("-- page --", StartPage.log, dump);
        appendLog("-- dapp peer --", peerLog, dump);
        appendLog("-- browser --", browsed, dump);
        if (ShadowToast.shownToastCount() > toasts) {
            // the latest toast shown since the last dump
            toasts = ShadowToast.shownToastCount();
            Toast toast = ShadowToast.getLatestToast();
            String text = ShadowToast.getTextOfLatestToast();
            StringBuilder shown = new StringBuilder(text == null ? "" : text);
            if (text == null && toast.getView() != null) {
                texts(toast.getView(), shown);
            }
            dump.append("toast: ").append(shown.toString().trim()).append('\n');
            System.out.println("start: toast: " + shown.toString().trim());
        }
        for (int key = 1; card != null && key <= 255; key++) {
            String address;
            try {
                address = Keys.toChecksumAddress(Keys.getAddress(Numeric.toHexString(card.publicKey(key)).substring(4)));
            } catch (IndexOutOfBoundsException none) {
                break;
            }
            dump.append(key == 1 ? "-- card --\n" : "").append("key ").append(key).append(": ").append(address).append('\n');
        }
        try (FileOutputStream out = new FileOutputStream(new File(outDir, base + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(new File(outDir, base + ".txt").toPath(), dump.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("start: " + base + "  " + top().getClass().getSimpleName());
    }

    /** New lines of a log (long ones shortened) under their heading, then the log is emptied. */
    private void appendLog(String heading, List<String> log, StringBuilder dump) {
        if (!log.isEmpty()) {
            dump.append(heading).append('\n');
        }
        for (String line : log) {
            line = line.replace('\n', ' ');
            dump.append(line.length() > 400 ? line.substring(0, 400) + "... (" + line.length() + " chars)" : line).append('\n');
        }
        log.clear();
    }

    private void texts(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append(' ');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private void dumpView(View view, int depth, StringBuilder dump) {
        // a fully transparent view (and what it holds) is not seen
        if (!view.isShown() || view.getAlpha() == 0) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Exception ignored) {
            }
        }
        String text = "";
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            text = shown.length() > 0 ? " \"" + shown + "\"" : hint != null ? " hint=\"" + hint + "\"" : "";
        }
        String checked = (view instanceof Checkable ? (((Checkable) view).isChecked() ? " [x]" : " [ ]") : "") + (view.isEnabled() ? "" : " [disabled]");
        if ((!id.isEmpty() || !text.isEmpty() || !checked.isEmpty()) && onScreen(view)) {
            dump.append("  ".repeat(depth)).append(view.getClass().getSimpleName()).append(id).append(text).append(checked).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dumpView(group.getChildAt(i), depth + 1, dump);
            }
        }
    }
}
