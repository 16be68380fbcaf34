/*
 * Terms-of-service row that inflates layout_term_view into itself and binds the checkbox and tip
 * text through ButterKnife. It colours the terms portion of the agreement sentence, and tapping
 * the text opens the terms page through AgreementWebViewUtils. isCheck lets a form gate its action
 * on the box being ticked.
 */
package com.ralvovel.functionx.view.style;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.functionx.utils.AgreementWebViewUtils;
import com.ralvovel.functionxBeta.R;

public class FuncitonxTermServiceView extends RelativeLayout {
    @BindView(R.id.cb_term)
    AppCompatCheckBox compatCheckBox;
    @BindView(com.ralvovel.functionx.R.id.tv_tips2)
    AppCompatTextView tvTips1;
    private Context context;


    public FuncitonxTermServiceView(Context context) {
        super(context);
        initView(context);
    }

    public FuncitonxTermServiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FuncitonxTermServiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        this.context = context;
        // Inflated without a parent, so the root's own layout attributes are dropped and the
        // match-parent by wrap-content params below size it.
        View view = LayoutInflater.from(context).inflate(com.ralvovel.functionx.R.layout.layout_term_view, null);
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(view, layoutParams);
        // Binding has to follow addView because the bound ids live in the inflated child.
        ButterKnife.bind(this);
        String replaceStr = context.getString(com.ralvovel.functionx.R.string.terms);
        String sourceStr = context.getString(com.ralvovel.functionx.R.string.agree_to_terms);
        // The colour runs from the first occurrence of the terms string to the end of the
        // sentence. The sentence must contain that string, because indexOf would return -1 and
        // setSpan rejects a negative start.
        SpannableString spannable = new SpannableString(sourceStr);
        //  创建一个ForegroundColorSpan，文字颜色
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, com.ralvovel.functionx.R.color.color_0552DC));
        //  创建ForegroundColorSpan对象，设置显示的文字颜色
        spannable.setSpan(span, sourceStr.indexOf(replaceStr), sourceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips1.setText(spannable);
        // A tap anywhere on the tip text, not only on the coloured part, opens the page.
        tvTips1.setOnClickListener(v -> {
            AgreementWebViewUtils.open(context, "https://terms.example/en/wallet/termOfService.html");
        });
    }

    /**
     * Returns true without any message when ticked; otherwise it shows the check_user_agreement
     * toast and returns false, so callers only branch on the result.
     */
    public boolean isCheck() {
        if (compatCheckBox.isChecked()) {
            return true;
        }
        ToastUtil.toastMessage(context.getString(com.ralvovel.functionx.R.string.check_user_agreement));
        return false;
    }
}
