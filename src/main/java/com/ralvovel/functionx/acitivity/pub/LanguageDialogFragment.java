/*
 * Blurred dialog that lets the user pick the app language from a fixed list and passes the chosen
 * locale code to OnLanguageSelectListener. initView fills two parallel lists, display names and
 * locale codes at the same index, and attaches them to a RecyclerView. initData highlights the
 * current language and moves the highlight on tap. Confirm saves the chosen display name and calls
 * switchSuccess, and the isClose flag it sets makes onDismiss also call closeRecreate. The close
 * button clears the flag, so no recreate follows.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.common.utils.AppLanguageUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.functionx.adapter.LanguageAdapter;
import com.ralvovel.functionx.utils.SpacesItemDecoration;
import com.ralvovel.functionxBeta.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageDialogFragment extends BaseBlurDialogFragment {


    @BindView(com.ralvovel.functionx.R.id.rv_language)
    RecyclerView rvLanguage;
    @BindView(R.id.btn_confirm)
    AppCompatButton btnConfirm;
    /**
     * Display names. Index i names the same language as mLanguageUnitList at index i, so both
     * lists must be changed together.
     */
    private List<String> mLanguageList;
    private List<String> mLanguageUnitList;


    private LanguageAdapter mLanguageAdapter;

    private OnLanguageSelectListener mOnLanguageSelectListener;
    @BindView(com.ralvovel.functionx.R.id.layout_close)
    RelativeLayout layoutClose;
    /**
     * Set true only after a language change is confirmed; onDismiss reads it to decide whether to
     * call closeRecreate.
     */
    private boolean isClose;


    public LanguageDialogFragment() {
    }

    public LanguageDialogFragment(OnLanguageSelectListener onLanguageSelectListener) {
        mOnLanguageSelectListener = onLanguageSelectListener;
    }


    @Override
    public int getLayoutViewId() {
        return com.ralvovel.functionx.R.layout.dialog_fragment_language;
    }

    @Override
    public void initView(View view) {
        mLanguageList = new ArrayList<String>();
        mLanguageList.add("English");
        mLanguageList.add("繁體中文");
        mLanguageList.add("한국어");
        mLanguageList.add("日本語");
        mLanguageList.add("Português");
        mLanguageList.add("Español");
        mLanguageList.add("Deutsch");

        mLanguageUnitList = new ArrayList<String>();
        mLanguageUnitList.add("en_US");
        mLanguageUnitList.add("zh_Hans_HK");
        mLanguageUnitList.add("ko_KR");
        mLanguageUnitList.add("ja_JP");
        mLanguageUnitList.add("pt_BR");
        mLanguageUnitList.add("es_ES");
        mLanguageUnitList.add("de_DE");

        mLanguageAdapter = new LanguageAdapter(mLanguageList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvLanguage.addItemDecoration(new
                SpacesItemDecoration(1, DensityUtils.dp2px(mContext, 8), 776));
        rvLanguage.setLayoutManager(linearLayoutManager);
        rvLanguage.setAdapter(mLanguageAdapter);
    }


    /**
     * Returns the stored language code, or, when the stored value is empty, a code derived from
     * the system's preferred locale. Hong Kong and Taiwan Chinese map to zh_Hans_HK; this is
     * checked on the full locale string before the language-only checks. For example, a system
     * locale of pt_PT has language pt and gives pt_BR, while zh_CN matches none of the checks and
     * falls back to en_US.
     */
    public String getLocalLanguage(Context context) {
        String now_language = PreferencesUtil.getStringData(context, "function_language");
        if (now_language.equals("")) {
            Locale locale = AppLanguageUtils.getSysPreferredLocale();
            String pre_l = locale.toString();
            String sys_l = locale.getLanguage();
            if (pre_l.contains("zh_HK") || pre_l.contains("zh_TW")) {
                now_language = "zh_Hans_HK";
            } else {
                if (sys_l.contains("ko")) {
                    now_language = "ko_KR";
                } else if (sys_l.contains("ja")) {
                    now_language = "ja_JP";
                } else if (sys_l.contains("pt")) {
                    now_language = "pt_BR";
                } else if (sys_l.contains("es")) {
                    now_language = "es_ES";
                } else if (sys_l.contains("de")) {
                    now_language = "de_DE";
                } else {
                    now_language = "en_US";
                }
            }
        }
        return now_language;
    }

    @Override
    public void initData() {
        String nowLanguage = getLocalLanguage(mContext);
        // Highlights the row whose code equals the current language; if none matches, no row is
        // highlighted.
        for (int i = 0; i < mLanguageUnitList.size(); i++) {
            String language = mLanguageUnitList.get(i);
            if (language.equals(nowLanguage)) {
                mLanguageAdapter.setSelectStyle(i);
                mLanguageAdapter.notifyDataSetChanged();
                break;
            }
        }
        // A tap only moves the highlight; nothing is saved until Confirm.
        mLanguageAdapter.setOnItemClickListener((baseQuickAdapter, view1, i) -> {
            Logs.e("-->>>" + i);
            mLanguageAdapter.setSelectStyle(i);
            mLanguageAdapter.notifyDataSetChanged();
        });
    }
    


    @OnClick({R.id.btn_confirm, com.ralvovel.functionx.R.id.layout_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.ralvovel.functionx.R.id.layout_close:
                isClose = false;
                dismiss();
                break;
            case R.id.btn_confirm: {
                // Compares display names, not codes, with the name saved by an earlier confirm.
                // Picking the language that is already saved just closes the dialog with no
                // callback.
                String nowLanName = PreferencesUtil.getStringData(mContext, "function_language_name");
                // Without a listener, Confirm saves nothing and simply closes the dialog.
                if (mOnLanguageSelectListener != null) {
                    int selectPosition = mLanguageAdapter.getSelectStyle();
                    String selectLan = mLanguageUnitList.get(selectPosition);
                    String selectLanName = mLanguageList.get(selectPosition);
                    if (selectLanName.equals(nowLanName)) {
                        dismiss();
                        return;
                    }
                    PreferencesUtil.saveStringData(mContext, "function_language_name", selectLanName);
                    // Set before dismiss, so the onDismiss that follows asks the listener to
                    // recreate after switchSuccess.
                    isClose = true;
                    mOnLanguageSelectListener.switchSuccess(selectLan);
                }
                dismiss();
                break;
            }
        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Every dismissal path reaches here, but only a confirmed change with a listener present
        // triggers closeRecreate.
        if (mOnLanguageSelectListener != null && isClose) {
            mOnLanguageSelectListener.closeRecreate();
        }

    }

    public interface OnLanguageSelectListener {
        void switchSuccess(String lagunage);

        void closeRecreate();
    }
}
