/*
 * Shared Android helpers: main-thread posting, toasts, view visibility, clipboard, text sharing,
 * vibration, a scan sound, and secp256k1 public key compression through Bouncy Castle. Most
 * helpers are Context or View extensions and fetch system services on every call. The scan sound
 * keeps a file-level SoundPool and sample id. The first call loads the sample and plays it once
 * loading finishes, and later calls replay the cached sample. Key compression dispatches by curve
 * to a length check and a point re-encoding.
 */
package com.ralvovel.functionx.xcard.common.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.widget.Toast
import com.ralvovel.functionx.xcard.R
import org.bouncycastle.jce.spec.ECParameterSpec
import org.bouncycastle.jce.ECNamedCurveTable

/**
 * Bound to the main looper, so everything posted through it runs on the UI thread.
 */
val uiHandler: Handler = Handler(Looper.getMainLooper())

/**
 * A delay of zero or less posts right away, but func still runs later from the queue, never
 * inline, even when the caller is already on the main thread.
 */
fun postUI(msTime: Long = 0, func: () -> Unit) {
    if (msTime > 0) uiHandler.postDelayed({ func() }, msTime) else uiHandler.post { func() }
}


fun Context.vibrate(
    pattern: LongArray,
    repeat: Int = -1
) {
    val vibro: Vibrator = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
    // A repeat of -1 plays the pattern once; any other value is the index in pattern to loop from.
    vibro.vibrate(pattern, repeat)
}

fun showToast(text: String, activity: Activity) {
    postUI {
        Toast.makeText(activity.applicationContext, text, Toast.LENGTH_SHORT).show()
    }
}

//<editor-fold desc="View utils">

fun View.show(visible: Boolean, invokeBeforeStateChanged: (() -> Unit)? = null) {
    if (visible) show(invokeBeforeStateChanged) else hide(invokeBeforeStateChanged)
}

/**
 * The callback runs only when visibility really changes, so an INVISIBLE view triggers it while a
 * VISIBLE one does not.
 */
fun View.show(invokeBeforeStateChanged: (() -> Unit)? = null) {
    if (visibility == View.VISIBLE) return
    invokeBeforeStateChanged?.invoke()
    visibility = View.VISIBLE
}

fun View.hide(invokeBeforeStateChanged: (() -> Unit)? = null) {
    if (visibility == View.GONE) return
    invokeBeforeStateChanged?.invoke()
    visibility = View.GONE
}
//</editor-fold>

//<editor-fold desc="Context utils">

fun Context.getFromClipboard(sequence: CharSequence? = null): CharSequence? {
    // The passed sequence is the fallback when there is no clipboard service, no clip, or an empty
    // clip. Otherwise the first item's text is returned, and that text can itself be null.
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return sequence
    val clipData = clipboard.primaryClip ?: return sequence
    if (clipData.itemCount == 0) {
        return sequence
    }
    return clipData.getItemAt(0).text
}

fun Context.copyToClipboard(value: Any, label: String = "") {
    (getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.let {
        val clip = ClipData.newPlainText(label, value.toString())
        it.setPrimaryClip(clip)
    }
}

fun copyToClipboard(context: Context, value: Any) = context.copyToClipboard(value)

fun Context.shareText(text: String) {
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, text)
        type = "text/plain"
    }

    val shareIntent = Intent.createChooser(sendIntent, null)
    startActivity(shareIntent)
}

private var scanSoundPool: SoundPool? = null
private var scanSoundId = 0

fun Context.playScanCardSound() {
    // Later calls replay the cached sample id directly. Every call, first or later, vibrates for
    // 100 ms.
    val cached = scanSoundPool
    if (cached != null) {
        cached.play(scanSoundId, 1f, 1f, 1, 0, 1f)
        (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(100)
        return
    }
    // SoundPool.Builder exists from Lollipop on. Older versions use the constructor, limited to
    // one stream.
    val soundPool = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        val sb = SoundPool.Builder()
        sb.setMaxStreams(1)
        val attrBuilder = AudioAttributes.Builder()
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC)
        sb.setAudioAttributes(attrBuilder.build())
        sb.build()
    } else {
        SoundPool(1, AudioManager.STREAM_MUSIC, 0)
    }
    scanSoundPool = soundPool
    val voiceId = soundPool.load(this, R.raw.scan_card_sound1, 1)
    scanSoundId = voiceId
    soundPool.setOnLoadCompleteListener { sp, sampleId, status ->
        if (status == 0) {
            sp.play(voiceId, 1f, 1f, 1, 0, 1f)
        }
    }
    (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(100)
}
//</editor-fold>

fun ByteArray.toCompressedPublicKey(): ByteArray {
    return compressPublicKey(this)
}

fun compressPublicKey(key: ByteArray, curve: EllipticCurve = EllipticCurve.Secp256k1): ByteArray {
    return when (curve) {
        // This resolves to the one-argument overload rather than back to this function, because
        // Kotlin prefers the candidate without defaulted parameters.
        EllipticCurve.Secp256k1 -> compressPublicKey(key)
        else -> throw UnsupportedOperationException()
    }
}

fun compressPublicKey(key: ByteArray): ByteArray {
    // A 65-byte key is an uncompressed SEC1 point (prefix, 32-byte X, 32-byte Y) and is re-encoded
    // as 33 bytes. Any other length, including an already compressed key, is returned unchanged.
    if (key.size == 65) {
        val publicKeyPoint = createECSpec().curve.decodePoint(key)
        return publicKeyPoint.getEncoded(true)
    }
    return key
}

private fun createECSpec(): ECParameterSpec {
    // Looked up by name on each call, with nothing cached.
    return ECNamedCurveTable.getParameterSpec("secp256k1")
}
