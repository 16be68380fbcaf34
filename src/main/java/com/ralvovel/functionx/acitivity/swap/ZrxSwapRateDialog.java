/*
 * Shows a blurred dialog that summarises a swap quote: the sources that fill it, the expected
 * rate, the minimum rate after slippage and the slippage percentage. Callers create it through
 * getInstance with the rate string, the coin name and the source list. initData then works out
 * every displayed value from those fields and the stored slippage setting.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.common.utils.BigDecimalUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.swap.trade.SwapConvert;
import com.ralvovel.functionx.model.ZrxSwapGetSwapTokenToTokenPrice;

import java.util.List;

import me.grantland.widget.AutofitTextView;

public class ZrxSwapRateDialog extends BaseBlurDialogFragment {

    @BindView(R.id.atv_title)
    AppCompatTextView mAtvTitle;
    @BindView(R.id.tv_Expected_Rate)
    AutofitTextView mTvExpectedRate;
    @BindView(R.id.tv_Minimum_Rate)
    AutofitTextView mTvMinimumRate;
    @BindView(R.id.tvMax_Price_Slippage)
    AppCompatTextView mTvMaxPriceSlippage;
    @BindView(R.id.layout_base_shadow)
    ShadowLayout mLayoutBaseShadow;
    @BindView(R.id.btn_cancel)
    ImageView mBtnCancel;

    /**
     * Expected rate as a decimal string. It is formatted for display and is also the base of the
     * minimum-rate calculation.
     */
    private String ExpectedRate;
    private String coinName;
    private List<ZrxSwapGetSwapTokenToTokenPrice.SourcesBean> sourcesBeanList;

    public ZrxSwapRateDialog() {
    }


    public ZrxSwapRateDialog(String ExpectedRate,String coinName,List<ZrxSwapGetSwapTokenToTokenPrice.SourcesBean> sourcesBeanList) {
        this.ExpectedRate = ExpectedRate;
        this.coinName=coinName;
        this.sourcesBeanList=sourcesBeanList;
    }
    public static ZrxSwapRateDialog getInstance(String ExpectedRate,String coinName,List<ZrxSwapGetSwapTokenToTokenPrice.SourcesBean> sourcesBeanList) {
        return new ZrxSwapRateDialog(ExpectedRate,coinName,sourcesBeanList);
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_zrxswap_rate_dialog;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        // Only sources with a positive proportion are named, each with a leading space. For
        // sources A 0.6, B 0 and C 0.4, the title receives " A C". A proportion that is not
        // numeric makes parseDouble throw.
        if (sourcesBeanList!=null&&sourcesBeanList.size()>0){
            StringBuffer swapFrom=new StringBuffer();
            for (ZrxSwapGetSwapTokenToTokenPrice.SourcesBean bean : sourcesBeanList){
                Double proportion = Double.parseDouble(bean.getProportion());
                if (proportion>0){
                    swapFrom.append(" ").append(bean.getName());
                }
            }
            mAtvTitle.setText(String.format(getContext().getString(R.string.ox_tip_title),swapFrom));
        }else {
            mAtvTitle.setText(String.format(getContext().getString(R.string.ox_tip_title)," "));
        }
        // The stored integer is divided by 10 to give a percentage. The default of 10 becomes 1.0,
        // shown as "1.0 %".
        int progress = PreferencesUtil.getIntegerData(getContext(), "ZrxSwapAdvancedSettings_progress", 10);
        Double t_progress = Double.parseDouble(progress+"")/10.0;
        mTvExpectedRate.setText(SwapConvert.formatSwapAmount(ExpectedRate)+" "+coinName);
        String s = ExpectedRate;
        // Minimum rate is the expected rate minus expected rate × slippage/100, with scale 10 on
        // the product. With ExpectedRate "200" and slippage 1.0, this is 200 − 200 × 0.01 = 198.
        String MinimumRate = SwapConvert.formatSwapAmount(BigDecimalUtils.subtract( s,BigDecimalUtils.multiply2(s, BigDecimalUtils.divide(t_progress+"","100").toString(),10).toString() ).toString());
        mTvMinimumRate.setText(MinimumRate+" "+coinName);
        mTvMaxPriceSlippage.setText(t_progress+" %");

    }

    @OnClick(R.id.btn_cancel)
    public void onViewClicked() {
        dismiss();
    }
}
