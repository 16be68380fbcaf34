/*
 * Shows a horizontal strip of suggested mnemonic words and sends the tapped word to a listener.
 * Unlike the popup variant, it does no positioning of its own; it only inflates its layout, binds
 * the list, fades in when shown and fades out when hidden.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.MnemonicTipsAdapter;

import java.util.List;

public class MnemonicTipsView extends RelativeLayout {
    @BindView(R.id.rv_mnemonic)
    RecyclerView rvMnemonic;
    private onSelectItemClick mSelectItemClick;


    public MnemonicTipsView(Context context) {
        super(context);
        initView();
    }

    public MnemonicTipsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MnemonicTipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // Inflated without attaching, bound with the inflated child as the source, and then added,
        // so rv_mnemonic is found inside that child.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_mnemonic_tips, this, false);
        ButterKnife.bind(this, inflate);
        addView(inflate);
    }

    /**
     * Makes a new adapter on each call, which replaces the earlier words and the earlier click
     * handler.
     */
    public void setMnemonicTipsWord(List<String> data) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        MnemonicTipsAdapter mnemonicTipsAdapter = new MnemonicTipsAdapter(data);
        rvMnemonic.setLayoutManager(layoutManager);
        rvMnemonic.setAdapter(mnemonicTipsAdapter);
        mnemonicTipsAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mSelectItemClick != null) {
                // The word comes from the adapter's data at the tapped position.
                mSelectItemClick.selectMnemonicWord((String) mnemonicTipsAdapter.getData().get(position));
            }
        });
    }


    @Override
    public void setVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            // Showing a view that is already visible returns early, so its alpha is not reset and
            // the fade does not restart.
            if (VISIBLE == getVisibility()) {
                return;
            }
            setAlpha(0);
            ViewCompat.animate(this).alpha(1).setDuration(200).start();
        } else {
            // Fades alpha toward 0 over 200 ms, while super.setVisibility below applies the new
            // state at once.
            ViewCompat.animate(this).alpha(0).setDuration(200).start();
        }
        super.setVisibility(visibility);
    }

    public void setOnSelectItemClick(onSelectItemClick selectItemClick) {
        this.mSelectItemClick = selectItemClick;
    }

    public interface onSelectItemClick {
        public void selectMnemonicWord(String word);
    }
}
