/*
 * Shows a chain label (chain or token-standard name, an optional chain name in parentheses, and an
 * optional node name) and can loop a horizontal slide of its content. Every public setChainType
 * overload fills in defaults and ends in the six-argument setChainType, which applies the NONE or
 * WHITE colours and node-name visibility, then picks title text from the chain's Coin. initView
 * records tvTitle2's layout colours so NONE can restore them. startOutAnim1 runs one
 * back-and-forth slide and reposts itself through the handler every six seconds until the views
 * are missing or the runnable is removed.
 */
package com.ralvovel.functionx.view.style;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.StringUtils;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.functionx.R;

public class OldFunctionxCoinChainView extends RelativeLayout {
    private AppCompatTextView tvTitle;
    private AppCompatTextView tvTitle2, tvNodeName;
    /**
     * This is read right after lookup, before any setter changes the colour, so it holds the
     * colours from the inflated layout.
     */
    private ColorStateList tvTitle2DefaultColors;
    private HorizontalScrollView hsvCoin;
    private ShadowLayout shapeLayout;
    private LinearLayout layout_chain_name;
    private LinearLayout layout_coin_chain;
    private Context context;
    private int maxWidth;
    /**
     * movex is the slide distance in pixels used by startOutAnim1; at its default of 0 the
     * animation runs but moves nothing.
     */
    private int dp50;int scrollWidth;
    int movex;

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so posted runnables run
     * on that thread.
     */
    private Handler handler = new Handler();
    /**
     * The runnable that calls startOutAnim1; it is both the task that gets posted and the key
     * passed to handler.removeCallbacks.
     */
    private Runnable removeCallbacks;
    private  int layoutWidth;

    private final String NAME_ERC20 = "ERC20";
    private final String NAME_BEP20 = "BEP20";
    private final String NAME_FUNCTIONX = "Function X";


    public enum TPYE {
        NONE,
        WHITE
    }

    private boolean isAnim = true;

    /**
     * Set only by the (int, String, boolean) overload and never cleared, so the "- Function X"
     * suffix stays on for every later call on this view.
     */
    private boolean isHome = false;
    private boolean isChange = false;

    public OldFunctionxCoinChainView(Context context) {
        super(context);
        initView(context);
    }

    public OldFunctionxCoinChainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OldFunctionxCoinChainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The runnable is created first so it exists before anything can post or remove it.
        removeCallbacks = () -> startOutAnim1();
        View view = LayoutInflater.from(context).inflate(R.layout.view_coin_chain, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(view, layoutParams);
        shapeLayout = findViewById(R.id.shape_layout);
        tvTitle = findViewById(R.id.tv_title_2);
        tvTitle2 = findViewById(R.id.tv_title_3);
        tvTitle2DefaultColors = tvTitle2.getTextColors();
        tvNodeName = findViewById(com.ralvovel.functionxBeta.R.id.tv_node_name);
        layout_coin_chain = findViewById(R.id.layout_coin_chain);
        layout_chain_name = findViewById(R.id.layout_chain_name);
        hsvCoin = findViewById(R.id.hsv_coin);
        this.context = context;
        maxWidth = DensityUtils.dip2px(context, 240);
        dp50 = DensityUtils.dip2px(context, 50);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private void startOutAnim1() {
        // With either view missing, any pending repost is cancelled and the loop ends here.
        if (hsvCoin == null || layout_coin_chain == null) {
            handler.removeCallbacks(removeCallbacks);
            return;
        }
        ObjectAnimator moveout1 = ObjectAnimator.ofFloat(layout_coin_chain, "translationX", -movex, 0);
        ObjectAnimator moveout2 = ObjectAnimator.ofFloat(layout_coin_chain, "translationX",  0,-movex);
        AnimatorSet animatorSet = new AnimatorSet();//组合动画
        animatorSet.setDuration(3000);
        // after() makes moveout2 run first and moveout1 second, and setDuration applies 3000 ms to
        // each. For example, with movex 100 the content slides from 0 to -100 px over 3 s, then
        // back to 0 over 3 s, for a 6 s cycle.
        animatorSet.play(moveout1).after(moveout2);
        animatorSet.start();
        // The 2 * 3000 ms delay matches the 6 s cycle, so the next pass starts as this one ends;
        // the loop continues until removeCallbacks is called with this runnable.
        handler.postDelayed(removeCallbacks, 2 * 3000);
    }

    public void setChainType(String address, int chainType) {
        Coin coin = ServiceChainType.getChainType(chainType).getCoin();
        setChainType(true, true, TPYE.WHITE, chainType, "", "");
    }

    /**
     * Vertical stacks the title above the node name, aligned to the end; a later horizontal call
     * leaves that gravity in place.
     */
    public void setChainType(TPYE tpye, int orientation, int chaintype, String symbol, String contractAddress) {
        layout_coin_chain.setOrientation(orientation);
        if (orientation == LinearLayout.VERTICAL) {
            layout_coin_chain.setGravity(Gravity.END);
        }
        setChainType(tpye, chaintype, symbol, contractAddress);
    }

    public void setChainType(int orientation, int chaintype, String symbol) {
        layout_coin_chain.setOrientation(orientation);
        setChainType(TPYE.NONE, chaintype, symbol);
    }

    /**
     * The chain type comes from the node configuration singleton at call time, so the same Coin
     * can map to a different chain type depending on the configured node.
     */
    public void setChainType(TPYE tpye, Coin coin, String tokenSymbol) {
        setChainType(tpye, FunctionxNodeConfig.getInstance().getNodeChainType(coin), tokenSymbol);
    }

    public void setChainType(int chaintype, String symbol, String contractAddress) {
        setChainType(TPYE.NONE, chaintype, symbol, contractAddress);
    }

    public void setChainType(int chaintype, String symbol, boolean isHome) {
        this.isHome = isHome;
        setChainType(TPYE.NONE, chaintype, symbol);
    }

    public void setChainType(TPYE tpye, int chaintype, String symbol) {
        setChainType(true, true, tpye, chaintype, symbol, null);
    }

    public void setChainType(TPYE tpye, int chaintype, String symbol, String contractAddress) {
        setChainType(true, true, tpye, chaintype, symbol, contractAddress);
    }

    /**
     * isShowTitle shows or hides the whole name row; isNetNode only allows the node name, which is
     * still shown only for non-main chain types.
     */
    public void setChainType(boolean isShowTitle, boolean isNetNode, TPYE tpye, int chaintype, String symbol, String contractAddress) {
        if (!isShowTitle) {
            layout_chain_name.setVisibility(GONE);
        } else {
            layout_chain_name.setVisibility(VISIBLE);
        }
        ServiceChainType serviceChainType = ServiceChainType.getChainType(chaintype);
        // NONE restores tvTitle2's colour from the layout, replacing a previous WHITE call's
        // translucent white.
        switch (tpye) {
            case NONE:
                shapeLayout.setBackGroundColor(ContextCompat.getColor(context, R.color.color_04000000));
                tvTitle.setTextColor(serviceChainType.getCoin().getColor());
                tvTitle2.setTextColor(tvTitle2DefaultColors);
                if (isNetNode) {
                    tvNodeName.setVisibility(VISIBLE);
                    if (!serviceChainType.isMain()) {
                        tvNodeName.setText(serviceChainType.getmName());
                        tvNodeName.setTextColor(ContextCompat.getColor(context,R.color.color_080A32));
                        tvNodeName.setVisibility(VISIBLE);
                    } else {
                        tvNodeName.setVisibility(GONE);
                    }
                } else {
                    tvNodeName.setVisibility(GONE);
                }

                break;
            case WHITE:
                shapeLayout.setBackGroundColor(ContextCompat.getColor(context, R.color.color_16ffffff));
                tvTitle.setTextColor(0xffffffff);
                // 0x50ffffff is white at alpha 0x50, which is 80 of 255 or about 31% opacity.
                tvTitle2.setTextColor(0x50ffffff);
                if (isNetNode) {
                    if (!serviceChainType.isMain()) {
                        tvNodeName.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
                        tvNodeName.setText(serviceChainType.getmName());
                        tvNodeName.setVisibility(VISIBLE);
                    } else {
                        tvNodeName.setVisibility(GONE);
                    }
                } else {
                    tvNodeName.setVisibility(GONE);
                }
                break;
        }
        Coin coin = serviceChainType.getCoin();
        switch (coin) {
            case TRON:
                if (TextUtils.isEmpty(contractAddress)) {
                    tvTitle.setText(coin.getDescribe());
                    tvTitle2.setVisibility(GONE);
                } else {
                    tvTitle2.setVisibility(VISIBLE);
                    // A contract address made only of digits is labelled TRC10; any other
                    // non-empty address is labelled TRC20. For example, "1002000" gives "TRC10",
                    // and the chain description follows in parentheses.
                    if (StringUtils.isAllNumeric(contractAddress)) {
                        tvTitle.setText("TRC10");
                    } else {
                        tvTitle.setText("TRC20");
                    }
                    tvTitle2.setText(" (" + coin.getDescribe() + ") ");
                }
                break;
            case ETHEREUM:
            case BINANCE_SMART_CHAIN:
            case POLYGON:
                // A non-empty symbol that differs from the chain's native symbol marks a token. It
                // is labelled BEP20 on BINANCE_SMART_CHAIN and ERC20 on ETHEREUM and POLYGON. A
                // null, empty or exactly matching symbol shows just the chain description. The
                // comparison is case-sensitive.
                if (!TextUtils.isEmpty(symbol) && !symbol.equals(coin.getSymbol())) {
                    tvTitle2.setVisibility(VISIBLE);
                    if (coin == Coin.BINANCE_SMART_CHAIN) {
                        tvTitle.setText(NAME_BEP20);
                    } else {
                        tvTitle.setText(NAME_ERC20);
                    }
                    tvTitle2.setText(" (" + coin.getDescribe() + ") ");
                } else {
                    tvTitle.setText(coin.getDescribe());
                    tvTitle2.setVisibility(GONE);
                }
                break;
            default:
                // In home mode, a coin whose parent is FX_COIN gets " - Function X" appended to
                // its description; every other case shows the description alone.
                if (isHome && coin.getParentCoin() == Coin.FX_COIN) {
                    tvTitle.setText(coin.getDescribe().concat(" - ").concat(NAME_FUNCTIONX));
                } else {
                    tvTitle.setText(coin.getDescribe());
                }
                tvTitle2.setVisibility(GONE);
                break;


        }
    }
}
