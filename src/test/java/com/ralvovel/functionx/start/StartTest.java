package com.ralvovel.functionx.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.web3j.crypto.Keys;
import org.web3j.utils.Numeric;

import walletconnect.DappPeer;

/**
 * The start (README "Start"): runs the program as Android would, the application from the manifest
 * and the launcher activity from the launcher intent, then the steps given in the system property
 * {@code steps} (separated by ';' or new lines):
 * {@code tap:NAME} taps the view with id NAME, or else the view showing the text NAME;
 * {@code type:NAME=TEXT} types TEXT into the field with id NAME (or hint NAME);
 * {@code back} presses back; {@code wait:MS} lets MS milliseconds of app time pass;
 * {@code key:NAME=enter|action} presses the keyboard's enter or action key on a field;
 * {@code card} holds the run's NFC card to the phone (keys repeatable with {@code functionx.card=SEED});
 * {@code js:CODE} runs CODE as the shown web page's script ({@link StartPage});
 * {@code peer:CHAINID} brings up a WalletConnect dapp peer and writes its "wc:" QR for the camera,
 * {@code peer:METHOD=PARAMS} sends its request ($account: the account it was given).
 * After the start and after each step it writes NN-step.png and NN-step.txt (the visible views)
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
    private String bridgeUrl = "http://127.0.0.1:" + System.getProperty("standin.bridge", "18090");

    @Test
    public void start() throws Exception {
        outDir = new File(System.getProperty("screens", "target/screens"));
        outDir.mkdirs();
        startStandIns();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        launcher.setComponent(new ComponentName(app.getPackageName(), found.get(0).activityInfo.name));
        push(launcher, -1);
        settle(3000, true);
        record("start");
        String steps = System.getProperty("steps", "");
        for (String step : steps.split("[;\n]")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            String result = run(step);
            settle(3000, true);
            record(step.replaceAll("[^A-Za-z0-9_=-]+", "_") + (result == null ? "" : "-NOT-FOUND"));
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
            Object started = standIns.getMethod("start", int.class, int.class).invoke(null, 0, 0);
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
            top.onBackPressed();
            return null;
        }
        if (step.startsWith("wait:")) {
            settle(Long.parseLong(step.substring(5)), false);
            return null;
        }
        if (step.startsWith("tap:")) {
            View view = find(step.substring(4));
            if (view == null) {
                return "";
            }
            View clickable = view;
            while (!clickable.isClickable() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            (clickable.isClickable() ? clickable : view).performClick();
            return null;
        }
        if (step.startsWith("type:")) {
            String[] parts = step.substring(5).split("=", 2);
            View view = find(parts[0]);
            if (!(view instanceof EditText)) {
                return "";
            }
            view.requestFocus();
            ((EditText) view).setText(parts.length > 1 ? parts[1] : "");
            return null;
        }
        if (step.startsWith("key:")) {
            String[] parts = step.substring(4).split("=", 2);
            View view = find(parts[0]);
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

    /** The view with this id name, else the one showing this text (or hint), topmost window first. */
    private View find(String name) {
        List<View> roots = roots();
        int id = top().getResources().getIdentifier(name, "id", top().getPackageName());
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = id != 0 ? roots.get(i).findViewById(id) : null;
            if (view != null && view.isShown()) {
                return view;
            }
        }
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = findText(roots.get(i), name);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    private View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (text.equals(String.valueOf(textView.getText()).trim())
                    || (textView.getText().length() == 0 && textView.getHint() != null && text.equals(textView.getHint().toString()))) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The top activity's window, then the windows of its showing dialogs. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Activity top = top();
        roots.add(top.getWindow().getDecorView());
        if (top instanceof FragmentActivity) {
            addDialogs(((FragmentActivity) top).getSupportFragmentManager(), roots);
        }
        return roots;
    }

    private void addDialogs(FragmentManager manager, List<View> roots) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment) {
                Dialog dialog = ((DialogFragment) fragment).getDialog();
                if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
                    roots.add(dialog.getWindow().getDecorView());
                }
            }
            if (fragment.isAdded()) {
                addDialogs(fragment.getChildFragmentManager(), roots);
            }
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).controller.get();
    }

    private void push(Intent intent, int requestCode) throws ClassNotFoundException {
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).controller.pause().stop();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Screen screen = new Screen();
        screen.intent = intent;
        screen.requestCode = requestCode;
        stack.add(screen);
        screen.controller = Robolectric.buildActivity(type, intent).setup();
    }

    /** Lets the app run for up to maxMillis of app time: main looper tasks, started and finished activities. */
    /** Lets app time pass (with real time for background threads), until quiet for 1.5 s if asked. */
    private void settle(long maxMillis, boolean untilQuiet) {
        long quiet = 0;
        for (long spent = 0; spent < maxMillis && (!untilQuiet || quiet < 1500); spent += 50) {
            boolean changed = false;
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
                changed = follow();
            } catch (Exception e) {
                e.printStackTrace();
            }
            quiet = changed ? 0 : quiet + 50;
        }
    }

    private boolean follow() throws ClassNotFoundException {
        boolean changed = false;
        ShadowActivity shadow = shadowOf(top());
        ShadowActivity.IntentForResult started;
        while ((started = shadow.getNextStartedActivityForResult()) != null) {
            changed = true;
            Intent intent = started.intent;
            if (intent.getComponent() == null) {
                List<ResolveInfo> found = top().getPackageManager().queryIntentActivities(intent, 0);
                if (found.isEmpty()) {
                    System.out.println("start: no activity for " + intent);
                    continue;
                }
                intent.setComponent(new ComponentName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name));
            }
            push(intent, started.requestCode);
            shadow = shadowOf(top());
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen screen = stack.get(i);
            Activity activity = screen.controller.get();
            if (!activity.isFinishing()) {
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
                below.controller.restart().resume();
            }
        }
        if (stack.isEmpty()) {
            throw new IllegalStateException("the app closed its last screen");
        }
        return changed;
    }

    private void record(String name) throws Exception {
        String base = String.format("%02d-%s", shot++, name);
        List<View> roots = roots();
        View decor = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        StringBuilder dump = new StringBuilder(top().getClass().getName()).append('\n');
        for (View root : roots) {
            if (root != decor) {
                int[] at = new int[2];
                root.getLocationOnScreen(at);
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

    private void dumpView(View view, int depth, StringBuilder dump) {
        if (!view.isShown()) {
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
        String checked = view instanceof Checkable ? (((Checkable) view).isChecked() ? " [x]" : " [ ]") : "";
        if (!id.isEmpty() || !text.isEmpty() || !checked.isEmpty()) {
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
