/*
 * Builds a panel of up to three tappable rows, and setStyle fills in their texts and icons for
 * either the security screen or the welcome screen. All row taps go through one click handler,
 * which maps each row's id to a fixed tab index of 0, 1 or 2 and passes it to the registered
 * callback. The index follows the row, not its text, so in security style index 0 means the
 * biometric row.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.account.WelcomePageActivity;
import com.ralvovel.functionx.utils.BiometricUtils;

public class BottomTabSelectView extends RelativeLayout {

    /**
     * This stays null until setOnCliCkTabCallBack is called, and taps before then are ignored.
     */
    OnCliCkTabCallBack mOnCliCkTabCallBack;

    private ImageView ivIconOne;
    private ImageView ivIconTwo;
    private TextView tvTitleOne;
    private TextView tvDescribeOne;
    private TextView tvTitleTwo;
    private TextView tvDescribeTwo;
    private TextView tvTitleThree;
    private TextView tvDescribeThree;


    private RelativeLayout rlCreateWallet;
    private RelativeLayout rlImportWallet;
    private RelativeLayout rlXCardWallet;
    private View vcLine;
    private View vcLine2;

    public BottomTabSelectView(Context context) {
        super(context);
        initView();
    }

    public BottomTabSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BottomTabSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // Passing this as parent with attachToRoot false gives the root RelativeLayout params from
        // its layout attributes, and addView below keeps those params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_bottom_tab_select, this, false);

        ivIconOne = view.findViewById(R.id.iv_icon_one);
        ivIconTwo = view.findViewById(R.id.iv_icon_two);
        tvTitleOne = view.findViewById(R.id.tv_title_one);
        tvDescribeOne = view.findViewById(R.id.tv_describe_one);
        tvTitleTwo = view.findViewById(R.id.tv_title_two);
        tvDescribeTwo = view.findViewById(R.id.tv_describe_two);
        tvTitleThree = view.findViewById(R.id.tv_title_three);
        tvDescribeThree = view.findViewById(R.id.tv_describe_three);

        rlCreateWallet = view.findViewById(R.id.rl_create_wallet);
        // All three rows share clickView, which tells them apart by id.
        rlCreateWallet.setOnClickListener(this::clickView);
        rlImportWallet = view.findViewById(R.id.rl_import_wallet);
        rlImportWallet.setOnClickListener(this::clickView);
        rlXCardWallet = view.findViewById(R.id.rl_xcard_wallet);
        rlXCardWallet.setOnClickListener(this::clickView);
        vcLine = view.findViewById(R.id.v_c_line);
        vcLine2 = view.findViewById(R.id.v_c_line_s);

        addView(view);

    }

    /**
     * Codes other than the two WelcomePageActivity constants change nothing. Nothing here makes a
     * hidden view visible again, so a row hidden by the security style stays hidden on any later
     * call.
     */
    public void setStyle(int code) {
        switch (code) {
            case WelcomePageActivity.SECURITY_STYLE_CODE:
                tvTitleOne.setText(R.string.security_bio_touch_title);
                tvDescribeOne.setText(R.string.security_bio_subtitle);
                tvTitleTwo.setText(R.string.security_pwd_title);
                tvDescribeTwo.setText(R.string.security_pwd_subtitle);
                ivIconOne.setBackgroundResource(R.drawable.ic_touch_id_white);
                ivIconTwo.setBackgroundResource(R.drawable.ic_lock);
                // When fingerprint is already authorised, the biometric row and its divider are
                // hidden and the password row loses its bottom margin. The cast assumes that row's
                // parent in the layout is a LinearLayout; any other parent type throws
                // ClassCastException.
                if (BiometricUtils.getFingerprintIsAuth(getContext())) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlImportWallet.getLayoutParams();
                    layoutParams.bottomMargin = 0;
                    rlImportWallet.setLayoutParams(layoutParams);
                    rlCreateWallet.setVisibility(GONE);
                    vcLine.setVisibility(GONE);
                }

                break;
            case WelcomePageActivity.WELCOME_STYLE_CODE:
                tvTitleOne.setText(R.string.welcome_item_create_title);
                tvDescribeOne.setText(R.string.welcome_item_create_subtitle);
                tvTitleTwo.setText(R.string.welcome_item_import_title);
                tvDescribeTwo.setText(R.string.welcome_item_import_subtitle);
                // Only the welcome style sets the third row's texts.
                tvTitleThree.setText("p(x)Card Wallet");
                tvDescribeThree.setText("Scan p(x)Card hardware wallet");
                ivIconOne.setBackgroundResource(R.drawable.ic_add_white);
                ivIconTwo.setBackgroundResource(R.drawable.ic_add_white);
                break;
        }
    }

    /**
     * Ids other than the three rows fall through without a callback.
     */
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.rl_create_wallet:
                if (mOnCliCkTabCallBack != null) {
                    mOnCliCkTabCallBack.tabCallBack(0);
                }
                break;
            case R.id.rl_import_wallet:
                if (mOnCliCkTabCallBack != null) {
                    mOnCliCkTabCallBack.tabCallBack(1);
                }
                break;
            case R.id.rl_xcard_wallet:
                if (mOnCliCkTabCallBack != null) {
                    mOnCliCkTabCallBack.tabCallBack(2);
                }
                break;
        }
    }

    /**
     * Replaces any earlier callback; passing null turns callbacks off.
     */
    public void setOnCliCkTabCallBack(OnCliCkTabCallBack onCliCkTabCallBack) {
        mOnCliCkTabCallBack = onCliCkTabCallBack;
    }

    public interface OnCliCkTabCallBack {
        void tabCallBack(int tab);
    }
}
