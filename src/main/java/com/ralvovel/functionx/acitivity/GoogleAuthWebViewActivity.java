package com.ralvovel.functionx.acitivity;

import com.apkfuns.jsbridge.module.JsModule;
import com.ralvovel.common.model.GoogleRecaptchaModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.base.BaseWebViewActivity;
import com.ralvovel.functionx.jsbridge.module.GoogleAuthModule;
import com.ralvovel.functionx.jsbridge.module.InitModule;

import org.greenrobot.eventbus.EventBus;

/**
 * The reCAPTCHA page GoogleAuthInterceptor opens: the page answers through auth.recaptcha
 * (GoogleAuthModule), which posts the token; leaving the page without an answer posts "-1", so
 * the waiting request fails with the captcha message instead of waiting on.
 */
public class GoogleAuthWebViewActivity extends BaseWebViewActivity {
    private boolean answered;

    @Override
    protected JsModule[] getJsModules() {
        return new JsModule[]{new InitModule(), new GoogleAuthModule()};
    }

    @Override
    protected void initView() {
        super.initView();
        mWebView.setTag(R.id.GoogleAuth, GoogleRecaptchaModel.ANTI_BRUSH);
        EventBus.getDefault().register(this);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onRecaptcha(GoogleRecaptchaModel model) {
        answered = true;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (!answered) {
            EventBus.getDefault().post(new GoogleRecaptchaModel("-1", GoogleRecaptchaModel.CLOSE_GOOGLE_AUTH));
        }
        super.onDestroy();
    }
}
