/*
 * Displays one chain's side of a cross-chain transfer: its icon and name, a status text, and one
 * of four looks chosen from the transfer state. setChain fills in the chain, setStyleRoute picks
 * between a light-on-dark and a dark-on-light palette, and setTransferState repaints everything
 * from the state and the stored style. The style is read only inside setTransferState, so changing
 * it has no visible effect until the next state is set. Until a caller says otherwise the view
 * shows Coin.ETHEREUM with the PAY_SUCCESS style.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.view.LoadingView;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;

public class CrossChainStateView extends RelativeLayout {
    private Context context;
    @BindView(R.id.img_chain)
    ImageView imgChain;

    @BindView(R.id.tv_chain_name)
    FunctionXMarqueeTextView tvhainName;

    @BindView(R.id.layout_out_bg)
    LinearLayout layoutOutBg;

    @BindView(R.id.inst_marquee)
    InstructionsView instMarquee;

    @BindView(R.id.view_cross_chain_loading)
    LoadingView loadingView;

    @BindView(R.id.tv_cross_chain_state)
    AppCompatTextView tvCrossChainState;

    @BindView(R.id.img_cross_chain_check)
    ImageView imgCrossChainCheck;

    /**
     * Palette used by setTransferState; read there only, never at the moment it is assigned.
     */
    private StyleRoute mStyleRoute;


    public CrossChainStateView(Context context) {
        super(context);
        initView(context);
    }

    public CrossChainStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CrossChainStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflated without a parent and attached at full width and wrap-content height before
        // binding, so the ids can be found in this view's children.
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_cross_chain_state, null);
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(-1, -2);
        addView(itemView, layoutParams);
        ButterKnife.bind(this);
        // Defaults let the view render a chain before any caller calls setChain; the style default
        // is set afterwards, which is harmless because setChain does not read it.
        setChain(Coin.ETHEREUM);
        mStyleRoute = StyleRoute.PAY_SUCCESS;
    }

    public void setChain(Coin coin) {
        // The chain icon is loaded through GlideUtils with 8 passed as its rounding argument, and
        // the name comes from the coin's description.
        GlideUtils.dispRoundedImageView(context, 8, coin.getChainImg(), imgChain);
        tvhainName.setText(coin.getDescribe());
    }

    public void setStyleRoute(StyleRoute style) {
        // Only stored; call setTransferState afterwards to repaint with the new palette.
        mStyleRoute = style;
    }

    public void cancelAnimation() {
        // The null checks let this run after the bindings are cleared, when these fields are null.
        if (instMarquee != null) {
            instMarquee.cancelAnimation();
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Every branch sets the background, both text colours, the marquee, the loading view, the
     * status text and the check icon's visibility, so no look carries over from a previous state,
     * and a new branch must set all of them too. For example NOTICE_LIST with SUCCESS gives the
     * 07080a32 background, 080A32 text and the check_b icon, while PAY_SUCCESS gives 08ffffff,
     * white text and check.
     */
    public void setTransferState(TransferState state) {
        switch (state) {
            case WAIT:
                if (mStyleRoute == StyleRoute.PAY_SUCCESS) {
                    layoutOutBg.setBackgroundResource(R.drawable.shape_rectangle_radius16_08ffffff);
                    tvhainName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
                    tvCrossChainState.setTextColor(ContextCompat.getColor(getContext(), R.color.color_20FFFFFF));
                } else {
                    layoutOutBg.setBackgroundResource(R.drawable.shape_rectangle_radius16_07080a32);
                    tvhainName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));
                    tvCrossChainState.setTextColor(ContextCompat.getColor(getContext(), R.color.color_20080A32));
                }
                // INVISIBLE rather than GONE keeps the marquee's space in the layout, so the panel
                // does not shift when PENDING shows it again.
                instMarquee.setVisibility(View.INVISIBLE);
                instMarquee.cancelAnimation();
                loadingView.setVisibility(View.GONE);
                tvCrossChainState.setText(R.string.waiting);
                imgCrossChainCheck.setVisibility(GONE);
                break;
            case PENDING:
                // PENDING uses white text in both styles; only its background drawable depends on
                // the style.
                tvhainName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
                tvCrossChainState.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
                if (mStyleRoute == StyleRoute.PAY_SUCCESS) {
                    layoutOutBg.setBackgroundResource(R.drawable.shape_rectangle_radius16_0552dc_4);
                } else {
                    layoutOutBg.setBackgroundResource(R.drawable.shape_rectangle_radius16_0552dc);
                }
                instMarquee.setVisibility(View.VISIBLE);
                instMarquee.startAnimation();
                loadingView.setVisibility(View.VISIBLE);
                tvCrossChainState.setText(R.string.token_history_pending);
                imgCrossChainCheck.setVisibility(GONE);
                break;
            case SUCCESS:
                if (mStyleRoute == StyleRoute.PAY_SUCCESS) {
                    layoutOutBg.setBackgroundResource(R.drawable.shape_rectangle_radius16_08ffffff);
                    tvhainName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
                    tvCrossChainState.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
                    imgCrossChainCheck.setImageResource(R.drawable.check);
                } else {
                    layoutOutBg.setBackgroundResource(R.drawable.shape_rectangle_radius16_07080a32);
                    tvhainName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));
                    tvCrossChainState.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));
                    imgCrossChainCheck.setImageResource(R.drawable.check_b);
                }
                instMarquee.setVisibility(View.INVISIBLE);
                instMarquee.cancelAnimation();
                loadingView.setVisibility(View.GONE);
                imgCrossChainCheck.setVisibility(VISIBLE);
                tvCrossChainState.setText(R.string.token_history_success);
                break;
            case FAILD:
                instMarquee.setVisibility(View.INVISIBLE);
                instMarquee.cancelAnimation();
                // FAILD ignores the style entirely and always uses the fa6237 background with
                // white text.
                layoutOutBg.setBackgroundResource(R.drawable.shape_rectangle_radius16_fa6237);
                loadingView.setVisibility(View.GONE);
                tvCrossChainState.setText(R.string.token_history_failed);
                imgCrossChainCheck.setVisibility(GONE);
                tvhainName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
                tvCrossChainState.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
                break;
        }
    }

    public enum TransferState {
        WAIT, PENDING, SUCCESS, FAILD
    }

    public enum StyleRoute {
        PAY_SUCCESS, NOTICE_LIST
    }
}
