/*
 * Shows a from-chain and to-chain pair, each with an image and a name, joined by an arrow.
 * initView inflates the layout and binds the fields with ButterKnife, which must happen before
 * setType is called. setType then fills both sides from two Coin values and toggles the titles and
 * the background.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;

public class CrossChainImgView extends RelativeLayout {

    /**
     * Kept for dp conversion and image loading in setType.
     */
    private Context context;
    /**
     * ButterKnife.bind in initView fills these fields; they are null before that call.
     */
    @BindView(R.id.iv_crosschain_from)
    ImageView ivCrossChainFrom;
    @BindView(R.id.iv_crosschain_to)
    ImageView ivCrossChainTo;
    @BindView(R.id.img_center_arrow)
    ImageView imgCenteArrrow;
    @BindView(R.id.iv_crosschain_from_name)
    FunctionXMarqueeTextView ivCrossChainFromName;
    @BindView(R.id.iv_crosschain_to_name)
    FunctionXMarqueeTextView ivCrossChainToName;
    @BindView(R.id.layout_cross_chain_bg_left)
    LinearLayout layout_cross_chain_bg_left;
    @BindView(R.id.layout_cross_chain_bg_right)
    LinearLayout layout_cross_chain_bg_right;
    @BindView(R.id.tv_cross_chain_from_title)
    AppCompatTextView tvCrossChainFromTitle;
    @BindView(R.id.tv_cross_chain_to_title)
    AppCompatTextView tvCrossChainToTitle;

    public CrossChainImgView(Context context) {
        super(context);
        initView(context);
    }

    public CrossChainImgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CrossChainImgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View job = LayoutInflater.from(context).inflate(R.layout.view_cross_chain_img, null);
        // The layout is inflated without a root, so these explicit params make it span the full
        // width and wrap its height.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        addView(job, layoutParams);
        // This must run after addView, because binding searches this view's children for the ids.
        ButterKnife.bind(this);
    }

    /**
     * Both coins are dereferenced and must be non-null. When titles are shown the arrow gets 12 dp
     * of top padding; otherwise it gets none.
     */
    public void setType(boolean isShowTitle, boolean isShowBlackBg, Coin crossChainFromType, Coin crossChainToType) {
        if (isShowTitle) {
            tvCrossChainFromTitle.setVisibility(VISIBLE);
            tvCrossChainToTitle.setVisibility(VISIBLE);
            imgCenteArrrow.setPadding(0, DensityUtils.dip2px(context, 12), 0, 0);
        } else {
            tvCrossChainFromTitle.setVisibility(GONE);
            tvCrossChainToTitle.setVisibility(GONE);
            imgCenteArrrow.setPadding(0, 0, 0, 0);
        }
        // This branch only ever sets the background. Passing false leaves whatever background the
        // layout or an earlier call gave, so the background cannot be switched back here.
        if (isShowBlackBg) {
            layout_cross_chain_bg_left.setBackgroundResource(R.drawable.shape_rectangle_radius16_f0f3f5);
            layout_cross_chain_bg_right.setBackgroundResource(R.drawable.shape_rectangle_radius16_f0f3f5);
        }
        getImgRes(crossChainFromType, ivCrossChainFrom);
        getImgRes(crossChainToType, ivCrossChainTo);
        ivCrossChainFromName.setText(crossChainFromType.getDescribe());
        ivCrossChainToName.setText(crossChainToType.getDescribe());
    }

    /**
     * Loads the coin's chain image into the given view through the GlideUtils rounded-image helper
     * and returns nothing.
     */
    private void getImgRes(Coin coinType, ImageView netWorkImage) {
        GlideUtils.dispRoundedImageView(context, 8, coinType.getChainImg(), netWorkImage);
    }
}
