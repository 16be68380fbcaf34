/*
 * Shows a popup pinned to the top of the screen with a title, a message, a button that opens a URL
 * in WebViewActivity and a close button. The constructor inflates and wires the layout in init,
 * then setPopupWindow configures and shows it and starts a five-second timer. When the timer
 * finishes, it dismisses the popup.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.WebViewActivity;

public class SwapToastWindow extends PopupWindow {
    private View popupWindow;
    private AppCompatTextView tvTitle;
    private AppCompatTextView tvMessage;
    private AppCompatTextView btnStartWeb;
    private AppCompatTextView btnClose;
    /**
     * The timer runs for 5000 ms; ticks every 10 ms do nothing, and only onFinish acts.
     */
    CountDownTimer timer = new CountDownTimer(5000, 10) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };


    public SwapToastWindow(Context context, View parentView, String targetUrl, String title, String message) {
        super(context);
        // init must run first because setPopupWindow sets popupWindow as the content view.
        init(context, targetUrl, title, message);
        setPopupWindow(parentView);
    }

    private void init(Context context, final String url, String title, String message) {
        popupWindow = LayoutInflater.from(context).inflate(R.layout.layout_toast_window, null, false);
        tvTitle = popupWindow.findViewById(R.id.tv_swap_toast_title);
        tvMessage = popupWindow.findViewById(R.id.tv_swap_toast_message);
        btnStartWeb = popupWindow.findViewById(R.id.tv_btn_start_web);
        btnClose = popupWindow.findViewById(R.id.tv_btn_window_close);

        tvTitle.setText(title);
        tvMessage.setText(message);
        btnStartWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intents = new Intent(context, WebViewActivity.class);
                // NEW_TASK lets the web view start even when the given context is not an activity.
                intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // WebViewActivity reads the address from the "key_url" extra.
                intents.putExtra("key_url", url);
                context.startActivity(intents);
                SwapToastWindow.this.dismiss();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwapToastWindow.this.dismiss();
            }
        });
    }

    public void setPopupWindow(View view) {
        setContentView(popupWindow);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        // 0x000 is fully transparent, so the popup's own layout defines its look while it still
        // has a background drawable.
        setBackgroundDrawable(new ColorDrawable(0x000));
        setAnimationStyle(R.style.PopupAnimation);
        // Acts as a toggle. If the popup is already showing, the timer is cancelled and the popup
        // is dismissed. Otherwise it is shown at the top of the given view's window and the timer
        // starts. Called from the constructor, it always takes the show branch.
        if (null != popupWindow && isShowing()) {
            timer.cancel();
            dismiss();
        } else {
            showAtLocation(view, Gravity.TOP, 0, 0);
            timer.start();
        }
    }

    /**
     * Only the title view is replaced; the message stays as set in init.
     */
    public void setApproveSuccess (String message) {
        tvTitle.setText(message);
    }
}
