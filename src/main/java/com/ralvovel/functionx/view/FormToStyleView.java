/*
 * Shows the sender and recipient of a transaction as two labelled rows inside an inflated layout.
 * setFormToStyle takes remarks and known-address flags from an optional LocalAddressStyleModel and
 * resolves a message type from the data string. By chain and direction it then picks how each row
 * looks. viewStyle gives a remark badge or a shortened address; some branches put a "Contract"
 * badge or the full address in one row. Cross-chain items collapse to a single address with a
 * domain badge in the other slot. Every constructor runs initView, which binds the views and saves
 * the from label that each setFormToStyle call restores.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvovel.account.model.LocalAddressStyleModel;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.enums.MsgType;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.enums.BlockServerType;
import com.ralvovel.functionx.enums.TransactionItemType;

public class FormToStyleView extends RelativeLayout {

    /**
     * Bound by ButterKnife from the inflated layout in initView.
     */
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.tv_from_address)
    TextView tvFromAddress;
    @BindView(R.id.tv_to)
    TextView tvTo;
    @BindView(R.id.tv_to_address)
    TextView tvToAddress;

    /**
     * Original layout text of tvFrom, kept because cross-chain items overwrite the label with the
     * to string.
     */
    private CharSequence fromLabel;

    public FormToStyleView(Context context) {
        super(context);
        initView();
    }

    public FormToStyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FormToStyleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // Binding searches the inflated view itself, so it works before that view is added to this
        // layout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_form_to_style, this, false);
        ButterKnife.bind(this, view);
        // Read right after binding, before any styling call can change the label.
        fromLabel = tvFrom.getText();
        this.addView(view);
    }

    /**
     * Starts by resetting the view to the plain style (1dp vertical padding, transparent
     * background, up to 200 ems, marquee), so padding, background and ellipsis set by an earlier
     * call do not carry over. A known address with a remark becomes a badge with white text on the
     * radius11_0552dc background, at most 5 ems and ended with an ellipsis, and returns without
     * showing the address. A known address without a remark shows the shortened address in
     * color_0552DC. An unknown one shows it in color_080A32 and ignores its remark.
     */
    public void viewStyle(boolean isExist, TextView textView, String address, String remark) {
        // Shortened before any branch, e.g. "0x12ab34cd" becomes "...34cd".
        address = interceptAddress(address);
        int colorId = R.color.color_080A32;
        int padding = DensityUtils.dp2px(getContext(), 8);
        int padding2 = DensityUtils.dp2px(getContext(), 1);
        textView.setPadding(0, padding2, 0, padding2);
        textView.setBackgroundResource(R.drawable.shape_rectangle_radius11_transparent);
        textView.setMaxEms(200);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        if (isExist) {
            if (!TextUtils.isEmpty(remark)) {
                textView.setPadding(padding, padding2, padding, padding2);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
                textView.setBackgroundResource(R.drawable.shape_rectangle_radius11_0552dc);
                textView.setMaxEms(5);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setText(remark);
                return;
            } else {
                colorId = R.color.color_0552DC;
            }

        }
        // Reached for every address shown as text, with the color chosen above.
        textView.setText(address);
        textView.setTextColor(ContextCompat.getColor(getContext(), colorId));
    }

    /**
     * Sets both names in full, with no shortening and no remark badge, after giving each the plain
     * style.
     */
    public void setFormToValidatorName(String formString, String toString) {
        setBackground(tvFromAddress);
        tvFromAddress.setText(formString);
        tvFromAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));

        setBackground(tvToAddress);
        tvToAddress.setText(toString);
        tvToAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));
    }

    /**
     * Applies the same plain reset that viewStyle starts with and leaves text and color to the
     * caller. Its TextView parameter makes it an overload, so View.setBackground(Drawable) is not
     * replaced.
     */
    public void setBackground(TextView textView) {
        int padding = DensityUtils.dp2px(getContext(), 8);
        int padding2 = DensityUtils.dp2px(getContext(), 1);
        textView.setPadding(0, padding2, 0, padding2);
        textView.setBackgroundResource(R.drawable.shape_rectangle_radius11_transparent);
        textView.setMaxEms(200);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }

    /**
     * Once data resolves to a known type, mainCoinType must be non-null, because a switch on a
     * null enum throws NullPointerException. The same holds for transferType wherever its switch
     * runs. domain and data must be non-null on the branches that call equals or toLowerCase on
     * them.
     */
    public void setFormToStyle(String from, String to, LocalAddressStyleModel localStyleModel, String data, BlockServerType transferType, String domain, Coin mainCoinType, TransactionItemType type, boolean isLogs) {
        boolean isFromExist = false;
        String fromRemarks = "";
        boolean isToExist = false;
        String toRemarks = "";
        // Without a model both addresses count as unknown with empty remarks, so both show as
        // plain shortened addresses.
        if (localStyleModel != null) {
            isFromExist = localStyleModel.isFromExist();
            fromRemarks = localStyleModel.getFromRemarks();
            isToExist = localStyleModel.isToExist();
            toRemarks = localStyleModel.getToRemarks();
        }
        tvFrom.setText(fromLabel);
        tvTo.setVisibility(VISIBLE);
        MsgType msgType = MsgType.getMethodId(data);
        // A data string that resolves to UNKNOWN gets both rows styled by viewStyle, whatever the
        // chain.
        if (msgType == MsgType.UNKNOWN) {
            viewStyle(isFromExist, tvFromAddress, from, fromRemarks);
            viewStyle(isToExist, tvToAddress, to, toRemarks);
        } else {
            switch (mainCoinType) {
                case ETHEREUM:
                case TRON:
                case BINANCE_SMART_CHAIN:
                case POLYGON:
                    // For cross-chain items, BASE_STYLE keeps both rows. Any other type shows one
                    // address in the from row: the sender when isLogs is set, otherwise the
                    // recipient under a relabelled heading. tvToAddress then becomes a domain
                    // badge.
                    if (msgType.isCorssChain()) {
                        if (type == TransactionItemType.BASE_STYLE) {
                            viewStyle(isFromExist, tvFromAddress, from, fromRemarks);
                            viewStyle(isToExist, tvToAddress, to, toRemarks);
                        } else {
                            if (isLogs) {
                                viewStyle(isFromExist, tvFromAddress, from, fromRemarks);
                            } else {
                                // The from row's heading now reads the to string, since that row
                                // holds the recipient.
                                tvFrom.setText(R.string.to);
                                viewStyle(isToExist, tvFromAddress, to, toRemarks);
                            }
                            // Each call first makes tvTo visible again and restores tvFrom's
                            // label from the layout.
                            tvTo.setVisibility(GONE);
                            // The badge gets 8dp side padding and the radius11_f0f3f5 background
                            // instead of the transparent plain style.
                            int padding = DensityUtils.dp2px(getContext(), 8);
                            int padding2 = DensityUtils.dp2px(getContext(), 1);
                            tvToAddress.setPadding(padding, padding2, padding, padding2);
                            tvToAddress.setBackgroundResource(R.drawable.shape_rectangle_radius11_f0f3f5);
                            tvToAddress.setMaxEms(100);
                            tvToAddress.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                            // Only these four domain strings pick a color; any other domain is
                            // shown in whatever text color tvToAddress already had.
                            if (domain.equals(Coin.ETHEREUM.getDescribe())) {
                                tvToAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.color_004167));
                            } else if (domain.equals(Coin.FX_COIN.getDescribe())) {
                                tvToAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.color_0552DC));
                            } else if (domain.equals(Coin.FX_RALVOVEL.getDescribe())) {
                                tvToAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.color_0552DC));
                            } else if (domain.equals(Coin.TRON.getDescribe())) {
                                tvToAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.color_004167));
                            }
                            tvToAddress.setText(domain);
                        }
                        return;
                    } else if (msgType.getName().equals(MsgType.TRANSFER_NFT.getName())) {
                        viewStyle(isFromExist, tvFromAddress, from, fromRemarks);
                        viewStyle(isToExist, tvToAddress, to, toRemarks);
                    } else {
                        // In this chain group, Tron shows both rows plainly for every item that is
                        // neither cross-chain nor NFT; only the other three chains consult the
                        // transfer direction.
                        if (mainCoinType.getId().equals(Coin.TRON.getId())) {
                            viewStyle(isFromExist, tvFromAddress, from, fromRemarks);
                            viewStyle(isToExist, tvToAddress, to, toRemarks);
                        } else {
                            // Only TRANSFER_OUT and TRANSFER_ENTER are handled; any other
                            // direction leaves both address rows as an earlier call styled them.
                            switch (transferType) {
                                case TRANSFER_OUT:
                                    viewStyle(isFromExist, tvFromAddress, from, fromRemarks);
                                    // Unless data equals the TRANSFER or TRANSFER1 name, ignoring
                                    // case, the recipient row shows a fixed "Contract" badge on
                                    // the f0f3f5 background instead of an address.
                                    if (!data.toLowerCase().equals(MsgType.TRANSFER.getName().toLowerCase()) && !data.toLowerCase().equals(MsgType.TRANSFER1.getName().toLowerCase())) {
                                        int padding = DensityUtils.dp2px(getContext(), 8);
                                        int padding2 = DensityUtils.dp2px(getContext(), 1);
                                        tvToAddress.setPadding(padding, padding2, padding, padding2);
                                        tvToAddress.setText("Contract");
                                        tvToAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));
                                        tvToAddress.setBackgroundResource(R.drawable.shape_rectangle_radius11_f0f3f5);
                                        tvToAddress.setMaxEms(100);
                                        tvToAddress.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                    } else {
                                        viewStyle(isToExist, tvToAddress, to, toRemarks);
                                    }
                                    break;
                                case TRANSFER_ENTER:
                                    viewStyle(isToExist, tvToAddress, to, toRemarks);
                                    // Mirror of the TRANSFER_OUT case: here the sender row gets
                                    // the "Contract" badge.
                                    if (!data.toLowerCase().equals(MsgType.TRANSFER.getName().toLowerCase()) && !data.toLowerCase().equals(MsgType.TRANSFER1.getName().toLowerCase())) {
                                        int padding = DensityUtils.dp2px(getContext(), 8);
                                        int padding2 = DensityUtils.dp2px(getContext(), 1);
                                        tvFromAddress.setPadding(padding, padding2, padding, padding2);
                                        tvFromAddress.setText("Contract");
                                        tvFromAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));
                                        tvFromAddress.setBackgroundResource(R.drawable.shape_rectangle_radius11_f0f3f5);
                                        tvFromAddress.setMaxEms(100);
                                        tvFromAddress.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                    } else {
                                        viewStyle(isFromExist, tvFromAddress, from, fromRemarks);
                                    }
                                    break;
                            }
                        }
                    }
                    break;
                case FX_RALVOVEL:
                case FX_COIN:
                    // Same cross-chain handling as above, but only ETHEREUM and FX_COIN domains
                    // pick a badge color; any other domain keeps the previous color.
                    if (msgType.isCorssChain()) {
                        if (type == TransactionItemType.BASE_STYLE) {
                            viewStyle(isFromExist, tvFromAddress, from, fromRemarks);
                            viewStyle(isToExist, tvToAddress, to, toRemarks);
                        } else {
                            if (isLogs) {
                                viewStyle(isFromExist, tvFromAddress, from, fromRemarks);
                            } else {
                                tvFrom.setText(R.string.to);
                                viewStyle(isToExist, tvFromAddress, to, toRemarks);
                            }
                            tvTo.setVisibility(GONE);
                            int padding = DensityUtils.dp2px(getContext(), 8);
                            int padding2 = DensityUtils.dp2px(getContext(), 1);
                            tvToAddress.setPadding(padding, padding2, padding, padding2);
                            tvToAddress.setBackgroundResource(R.drawable.shape_rectangle_radius11_f0f3f5);
                            tvToAddress.setMaxEms(100);
                            tvToAddress.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                            if (domain.equals(Coin.ETHEREUM.getDescribe())) {
                                tvToAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.color_004167));
                            } else if (domain.equals(Coin.FX_COIN.getDescribe())) {
                                tvToAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.color_0552DC));
                            }
                            tvToAddress.setText(domain);
                        }
                        return;
                    } else {
                        viewStyle(isFromExist, tvFromAddress, from, fromRemarks);
                        viewStyle(isToExist, tvToAddress, to, toRemarks);
                    }
                    break;
                case FX_DEX:
                    // On FX_DEX, cross-chain items keep both plain rows and never hide tvTo or
                    // change the from label.
                    if (msgType.isCorssChain()) {
                        viewStyle(isFromExist, tvFromAddress, from, fromRemarks);
                        viewStyle(isToExist, tvToAddress, to, toRemarks);
                        return;
                    } else {
                        int padding = DensityUtils.dp2px(getContext(), 8);
                        int padding2 = DensityUtils.dp2px(getContext(), 1);
                        switch (transferType) {
                            // The sender goes through viewStyle, while the recipient is shown in
                            // full, with no shortening or remark, in color_080A32.
                            case TRANSFER_OUT:
                                viewStyle(isFromExist, tvFromAddress, from, fromRemarks);
                                tvToAddress.setPadding(0, padding2, 0, padding2);
                                tvToAddress.setText(to);
                                tvToAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));
                                tvToAddress.setBackgroundResource(R.drawable.shape_rectangle_radius11_transparent);
                                tvToAddress.setMaxEms(100);
                                tvToAddress.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                break;
                            case TRANSFER_ENTER:
                                // Mirror image: the recipient is styled by viewStyle and the
                                // sender is shown in full.
                                viewStyle(isToExist, tvToAddress, to, toRemarks);
                                tvFromAddress.setPadding(0, padding2, 0, padding2);
                                tvFromAddress.setText(from);
                                tvFromAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));
                                tvFromAddress.setBackgroundResource(R.drawable.shape_rectangle_radius11_transparent);
                                tvFromAddress.setMaxEms(100);
                                tvFromAddress.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                break;
                        }
                    }
                    break;
                default:
                    // Any other chain shows both rows plainly.
                    viewStyle(isFromExist, tvFromAddress, from, fromRemarks);
                    viewStyle(isToExist, tvToAddress, to, toRemarks);
                    break;
            }
        }
    }


    /**
     * Keeps the last four characters behind "...": "0xABCDEF12" gives "...EF12", a value of four
     * or fewer characters such as "abc" gives "...abc", and null or empty gives "~".
     */
    public String interceptAddress(String address) {
        if (!TextUtils.isEmpty(address)) {
            int length = address.length();
            if (length <= 4) {
                return "..." + address;
            }
            return "..." + address.substring(length - 4, length);
        }
        return "~";
    }
}
