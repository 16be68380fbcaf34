/*
 * Lets the user pick a swap slippage percentage on a seek bar and stores it in preferences.
 * initData loads the saved progress, defaulting to 10 (shown as 1.0%), and moves the bar there.
 * The seek bar listener keeps setProgress and the percentage label in step with the bar. The save
 * button writes setProgress under the shared key and closes the screen.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.base.BaseActivity;

public class ZrxSwapAdvancedSettingsActivity extends BaseActivity {
    @BindView(R.id.tv_title_center)
    TextView mTvTitleCenter;
    @BindView(R.id.tv_sub_title_center)
    TextView mTvSubTitleCenter;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.sb_seekBar)
    SeekBar mSbSeekBar;
    @BindView(R.id.img_toolbar_right)
    ImageView mImgToolbarRight;
    @BindView(R.id.tv_seekbar)
    TextView mTvSeekbar;
    /**
     * Value written on save, in tenths of a percent. It starts at 1 and afterwards follows the
     * bar's last reported progress.
     */
    int setProgress = 1;
    /**
     * Preference key for the stored progress, read in initData and written on save.
     */
    public static final String Pre_slippagePercentage_key = "ZrxSwapAdvancedSettings_progress";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_zrxswap_advanced_setting;
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(getString(R.string.ox_advanced_settings));
        mSbSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is in tenths of a percent; zero is raised to the minimum step.
                setProgress = progress;
                if (setProgress == 0) {
                    setProgress = 1;
                }
                // Example: progress 5 gives 5 / 10 = 0.5, shown as "0.5%". The forced minimum of 1
                // shows "0.1%".
                Double t_progress = Double.parseDouble(setProgress + "") / 10;
                mTvSeekbar.setText(t_progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    protected void initData() {
        // Falls back to 10, that is 1.0%, when nothing has been saved under the key yet.
        final int progress = PreferencesUtil.getIntegerData(this, Pre_slippagePercentage_key, 10);
        Double t_progress = Double.parseDouble(progress + "") / 10;
        mTvSeekbar.setText(t_progress + "%");
        mSbSeekBar.setProgress(progress);
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        // Saves setProgress rather than the bar's raw value, so the zero position is never stored.
        PreferencesUtil.saveIntegerData(this, Pre_slippagePercentage_key, setProgress);
        finish();
    }
}
