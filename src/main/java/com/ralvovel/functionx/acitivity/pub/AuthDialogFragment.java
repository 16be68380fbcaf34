/*
 * Shows a blurred confirmation dialog that lists the permissions a caller asks for and lets the
 * user allow or deny them. The factory or the three-argument constructor supplies the permission
 * list, the action type and a coin. initView wires the back, deny and allow buttons, and initData
 * turns each permission into a row inside layoutAuth. Deny and back only dismiss, while allow is
 * routed by the action type.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.enums.FxPermission;
import com.ralvovel.functionx.enums.TransferAction;

import java.util.ArrayList;

public class AuthDialogFragment extends BaseBlurDialogFragment implements View.OnClickListener {

    /**
     * Permissions to display, in order; when null, the list area stays empty.
     */
    private ArrayList<FxPermission> arrayList;
    private ImageView imgIcon;
    private TextView tvName;
    private LinearLayout layoutAuth;
    /**
     * Decides what Allow does. It also marks whether the dialog was built with caller data, since
     * the no-argument constructor leaves it null.
     */
    public TransferAction dappActionType;
    public CoinModel coinModel;

    public static AuthDialogFragment getInstance(ArrayList<FxPermission> arrayList,
                                                 TransferAction dappActionType, CoinModel coinModel) {
        return new AuthDialogFragment(arrayList, dappActionType, coinModel);
    }

    public AuthDialogFragment() {
    }

    public AuthDialogFragment(ArrayList<FxPermission> arrayList, TransferAction dappActionType, CoinModel coinModel) {
        this.arrayList = arrayList;
        this.dappActionType = dappActionType;
        this.coinModel = coinModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system: the caller's permissions and action are gone, so the dialog closes.
        if (dappActionType == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_fragment_auth;
    }

    @Override
    public void initView(View view) {
        imgIcon = view.findViewById(R.id.layout_coin);
        tvName = view.findViewById(R.id.tv_name);
        layoutAuth = view.findViewById(R.id.layout_auth);
        view.findViewById(R.id.img_back).setOnClickListener(this);
        view.findViewById(R.id.cv_deny).setOnClickListener(this);
        view.findViewById(R.id.cv_allow).setOnClickListener(this);
    }

    @Override
    public void initData() {
        addPermissionList();
    }

    /**
     * Adds one row per permission in list order. The row index is passed on so that only the first
     * row gets the smaller top margin.
     */
    private void addPermissionList() {
        if (arrayList == null) {
            return;
        }
        for (int i = 0; i < arrayList.size(); i++) {
            FxPermission fxPermission = arrayList.get(i);
            addPermissionView(fxPermission, i);
        }
    }

    /**
     * Builds a white 16sp text row with a rounded background, 16dp padding on every side, the
     * permission's string, and its icon drawn to the left with a 10dp gap. initView must already
     * have found layoutAuth, because the row is appended to it.
     */
    private void addPermissionView(FxPermission fxPermission, int index) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(16);
        textView.setBackgroundResource(R.drawable.shape_rectangle_radius16_8ffffff);
        textView.setTextColor(Color.WHITE);
        int padding = DensityUtils.dip2px(getContext(), 16);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER_VERTICAL);

        textView.setText(fxPermission.getStringid());

        Drawable nav_up = getResources().getDrawable(fxPermission.getImgId());
        textView.setCompoundDrawablesWithIntrinsicBounds(nav_up, null, null, null);
        textView.setCompoundDrawablePadding(DensityUtils.dip2px(getContext(), 10));

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // The first row sits 8dp below what precedes it and later rows 10dp; three permissions get
        // top margins of 8, 10 and 10dp.
        lp.setMargins(0, DensityUtils.dip2px(getContext(), index == 0 ? 8 : 10), 0, 0);
        textView.setLayoutParams(lp);

        layoutAuth.addView(textView);
    }


    @Override
    public void onClick(View v) {
        // Back and Deny behave the same: the dialog closes and nothing else is called.
        switch (v.getId()) {
            case R.id.img_back:
                dismiss();
                break;
            case R.id.cv_deny:
                dismiss();
                break;
            case R.id.cv_allow:
                switchAciton();
                break;
        }
    }

    /**
     * Only SELECT_ADRESS has an Allow behaviour, which closes the dialog. Any other action type
     * leaves the dialog open and does nothing.
     */
    private void switchAciton() {
        switch (dappActionType) {
            case SELECT_ADRESS:
            {
                dismiss();
                break;
            }
            default:
                break;
        }
    }

}
