/*
 * Shows a chain label (chain or token-standard name, an optional chain name in parentheses, and an
 * optional node name) inside an inflated layout inside this RelativeLayout. Every public
 * setChainType overload fills in defaults and ends in the six-argument setChainType. That method
 * first applies colours and node-name visibility for the chosen TPYE, then picks title text from
 * the chain's Coin, and last, in home mode, overrides title colours and puts a dot before the node
 * name. Child views are looked up once in initView, which every constructor runs before any setter
 * can be called.
 */
package com.ralvovel.functionx.view.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

public class FunctionxCoinChainView extends RelativeLayout {
    private AppCompatTextView tvTitle;
    private AppCompatTextView tvTitle2, tvNodeName;
    private HorizontalScrollView hsvCoin;
    private ShadowLayout shapeLayout;
    private LinearLayout layout_chain_name;
    private RelativeLayout rlFrame;
    private LinearLayout layout_coin_chain;
    private Context context;
    private View view_magin;
    private int maxWidth;
    private int dp50;
    private int layoutWidth;
    private final String NAME_ERC20 = "ERC20";
    private final String NAME_BEP20 = "BEP20";
    private final String NAME_FUNCTIONX = "Function X";


    /**
     * Picks the colour scheme: NONE is a faint dark background with the coin's own colour, WHITE
     * is white text on translucent white, and FRAME is a transparent shadow with a rounded framed
     * background and the margin view shown.
     */
    public enum TPYE {
        NONE,
        WHITE,
        FRAME
    }

    /**
     * Set only by the (int, String, boolean) overload and never cleared, so once true it keeps the
     * home colours, the dot and the " - Function X" suffix for every later call on this view.
     */
    private boolean isHome = false;
    private boolean isChange = false;
    private Handler handler = new Handler();

    public FunctionxCoinChainView(Context context) {
        super(context);
        initView(context);
    }

    public FunctionxCoinChainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FunctionxCoinChainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated without a parent and then added with wrap-content params, so its
        // root's own layout params are not used.
        View view = LayoutInflater.from(context).inflate(R.layout.view_coin_chain, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(view, layoutParams);
        rlFrame = findViewById(R.id.rl_frame);
        view_magin = findViewById(R.id.view_magin);
        shapeLayout = findViewById(R.id.shape_layout);
        tvTitle = findViewById(R.id.tv_title_2);
        tvTitle2 = findViewById(R.id.tv_title_3);
        // This id comes from another module's R class, so it must name a view inside
        // view_coin_chain or tvNodeName stays null.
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


    /**
     * Renders in WHITE with title and node name enabled and an empty symbol and contract address,
     * so every coin branch falls back to the plain chain description.
     */
    public void setChainType(String address, int chainType) {
        Coin coin = ServiceChainType.getChainType(chainType).getCoin();
        setChainType(true, true, TPYE.WHITE, chainType, "", "");
    }

    /**
     * Vertical stacks the title above the node name, aligned to the end, with a 2dp gap above the
     * node name; a later horizontal call leaves that gravity and margin in place.
     */
    public void setChainType(TPYE tpye, int orientation, int chaintype, String symbol, String contractAddress) {
        layout_coin_chain.setOrientation(orientation);
        if (orientation == LinearLayout.VERTICAL) {
            layout_coin_chain.setGravity(Gravity.END);
            LinearLayout.LayoutParams lp =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, DensityUtils.dip2px(context, 2), 0, 0);
            tvNodeName.setLayoutParams(lp);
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
        // Each case sets only the properties it names, so values from an earlier call can persist.
        // FRAME's rlFrame background and visible margin view are not cleared by a later NONE or
        // WHITE call, and NONE does not reset tvTitle2's colour after WHITE.
        switch (tpye) {
            case NONE:
                shapeLayout.setBackGroundColor(ContextCompat.getColor(context, R.color.color_04000000));
                tvTitle.setTextColor(serviceChainType.getCoin().getColor());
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
            case FRAME:
                shapeLayout.setBackGroundColor(Color.TRANSPARENT);
                rlFrame.setBackgroundResource(R.drawable.shape_rectangle_radius11_16080a32);
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_080A32));
                view_magin.setVisibility(View.VISIBLE);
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
        }
        // The title text depends on the Coin, not the chain type, so different chain types of the
        // same coin get the same label.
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


        // This runs after both switches, so in home mode these fixed dark colours replace whatever
        // the TPYE case set.
        if (isHome) {
            tvTitle.setTextColor(0xFF080A32);
            tvTitle2.setTextColor(0xFF080A32);
            Drawable drawableDot = ContextCompat.getDrawable(context, R.drawable.shape_circle_dot_eeeeee);
            // setCompoundDrawables draws nothing without bounds, so they are set here to the
            // drawable's minimum size.
            drawableDot.setBounds(0, 0, drawableDot.getMinimumWidth(), drawableDot.getMinimumHeight());
            tvNodeName.setCompoundDrawables(drawableDot, null, null, null);
        }
    }


}
