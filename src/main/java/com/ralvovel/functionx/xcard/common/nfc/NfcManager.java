package com.ralvovel.functionx.xcard.common.nfc;

import android.app.Activity;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

/**
 * Receives cards through the NFC reader mode of the current activity and hands each tag to the
 * listener of the session that waits for it. While reading is true, a session is talking to a card
 * and further tags are ignored.
 */
public class NfcManager implements NfcAdapter.ReaderCallback {

    public interface OnTagDiscoveredListener {
        void onTagDiscovered(Tag tag);
    }

    private static final int READER_FLAGS = NfcAdapter.FLAG_READER_NFC_A
            | NfcAdapter.FLAG_READER_NFC_B
            | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK;

    private Activity activity;
    private NfcAdapter nfcAdapter;
    private volatile boolean reading;
    private volatile OnTagDiscoveredListener tagDiscoveredListener;

    public void setCurrentActivity(Activity activity) {
        this.activity = activity;
        this.nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
    }

    /** Reader mode is on while the activity is resumed. */
    public void onResume() {
        if (nfcAdapter != null && activity != null) {
            nfcAdapter.enableReaderMode(activity, this, READER_FLAGS, null);
        }
    }

    public void onPause() {
        if (nfcAdapter != null && activity != null) {
            nfcAdapter.disableReaderMode(activity);
        }
    }

    public void onDestroy() {
        tagDiscoveredListener = null;
        activity = null;
        nfcAdapter = null;
    }

    /** The listener of the newest session replaces the one before it. */
    public synchronized void addTagDiscoveredListener(OnTagDiscoveredListener listener) {
        this.tagDiscoveredListener = listener;
    }

    public void removeTagDiscoveredListener() {
        this.tagDiscoveredListener = null;
    }

    public boolean isReading() {
        return reading;
    }

    public void setReading(boolean reading) {
        this.reading = reading;
    }

    /**
     * A session reads one card: its listener gets the first tag and is then dropped, so a later
     * tap never repeats a finished operation (a signature, a PIN change).
     */
    @Override
    public synchronized void onTagDiscovered(Tag tag) {
        OnTagDiscoveredListener listener = tagDiscoveredListener;
        if (!reading && listener != null) {
            tagDiscoveredListener = null;
            listener.onTagDiscovered(tag);
        }
    }
}
