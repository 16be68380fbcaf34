/*
 * Shows a horizontal strip of suggested mnemonic words that floats next to a given screen point,
 * with a separate triangle image as its pointer. Callers give the screen size through setPixels
 * and the triangle through setTriangleView, then the words, then the anchor point; setViewLocation
 * places the strip after layout so that its measured width can be used. Tapping a word passes that
 * word to the listener. Showing the view fades it in; hiding it also hides the triangle and clears
 * the word list.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.MnemonicTipsAdapter;

import java.util.List;

public class MnemonicPopTipsView extends RelativeLayout {
    @BindView(R.id.rv_mnemonic)
    RecyclerView rvMnemonic;

    private MnemonicTipsAdapter mMnemonicTipsAdapter;
    private onSelectItemClick mSelectItemClick;
    /**
     * Fixed vertical offset of 50 dp between the anchor Y and the strip.
     */
    private int mDefaultPx;
    private int mWidthPixels;
    private int mHeightPixels;
    private int mLocationX;
    private int mLocationY;
    private int mLabelWidth;
    private ImageView mTriangleView;
    /**
     * Horizontal margin of 15 dp; the strip is placed two margins to the left of the anchor, and
     * the triangle one margin to the right of it.
     */
    private int mMargin;


    public MnemonicPopTipsView(Context context) {
        super(context);
        initView();
    }

    public MnemonicPopTipsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MnemonicPopTipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_pop_mnemonic_tips, this, false);
        ButterKnife.bind(this, inflate);
        addView(inflate);
        mDefaultPx = DensityUtils.dp2px(getContext(), 50);
        mMargin = DensityUtils.dp2px(getContext(), 15);
    }

    /**
     * Each call makes a new adapter and layout manager, so the old words and the old click
     * listener are replaced.
     */
    public void setMnemonicTipsWord(List<String> data) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mMnemonicTipsAdapter = new MnemonicTipsAdapter(data);
        rvMnemonic.setLayoutManager(layoutManager);
        rvMnemonic.setAdapter(mMnemonicTipsAdapter);
        mMnemonicTipsAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mSelectItemClick != null) {
                // Reads the word from the adapter's current data at the tapped position rather
                // than from the list that was passed in.
                mSelectItemClick.selectMnemonicWord((String) mMnemonicTipsAdapter.getData().get(position));
            }
        });
    }

    /**
     * Stores the anchor and places the view right away; setPixels and setTriangleView must be
     * called before this, because the posted placement uses both.
     */
    public void setViewLocation(int locationX, int locationY, int labelWidth) {
        mLocationX = locationX;
        mLocationY = locationY;
        mLabelWidth = labelWidth;
        showViewLocation();

    }

    public void setTriangleView(ImageView triangleView) {
        this.mTriangleView = triangleView;
    }

    public void setPixels(int widthPixels, int heightPixels) {
        this.mWidthPixels = widthPixels;
        this.mHeightPixels = heightPixels;
    }

    public void showViewLocation() {
        // Posted so that it runs after layout; before that, rvMnemonic.getWidth() would still be
        // 0.
        post(() -> {
            float viewX;
            int widthView = rvMnemonic.getWidth();
            int centerPosition = mWidthPixels / 2;

            // Example with screen 1080, margin 45 px and strip 600 at X 700. Since 700-90+600 =
            // 1210 > 1080, the strip right-aligns at 1080-600-90 = 390.
            if (widthView >= centerPosition) {
                if (mLocationX >= centerPosition) {
                    if (mLocationX - (mMargin * 2) + widthView <= mWidthPixels) {
                        float x = Math.abs(mLocationX - (mMargin * 2));
                        viewX = x;
                        setX(viewX);
                    } else {
                        float x = Math.abs(mWidthPixels - widthView - (mMargin * 2));
                        viewX = x;
                        setX(viewX);
                    }
                } else {
                    // A wide strip with its anchor on the left half is pinned to the left edge.
                    viewX = 0;
                    setX(viewX);
                }
            } else {
                if (mLocationX >= centerPosition) {
                    // A narrow strip tests the anchor plus the strip width with no margin; for
                    // example, with screen 1080, strip 300 and anchor 900, 1200 >= 1080, so x =
                    // 1080 - 300 - 90 = 690 when the margin is 45.
                    if (Math.abs(mLocationX + widthView) >= mWidthPixels) {
                        float x = Math.abs(mWidthPixels - widthView - (mMargin * 2));
                        viewX = x;
                        setX(viewX);
                    } else {
                        float x = Math.abs(mLocationX - (mMargin * 2));
                        viewX = x;
                        setX(viewX);
                    }
                } else {
                    // Math.abs makes a negative result positive: with anchor 50 and margin 45, |50
                    // - 90| gives 40 instead of -40.
                    float x = Math.abs(mLocationX - (mMargin * 2));
                    viewX = x;
                    setX(viewX);
                }
            }
            // Puts the strip mDefaultPx above the anchor; with the abs, an anchor nearer the top
            // than that offset gets the distance instead of a negative Y.
            float viewY = Math.abs(mLocationY - mDefaultPx);
            setY(viewY);
            // The triangle sits exactly at the anchor Y, one margin to the right of the anchor X.
            mTriangleView.setX(mLocationX + mMargin);
            mTriangleView.setY(mLocationY);
        });
    }

    @Override
    public void setVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            // A repeat VISIBLE call returns early, so it neither restarts the fade nor touches the
            // triangle.
            if (getVisibility() == View.VISIBLE) {
                return;
            }
            setAlpha(0);
            ViewCompat.animate(this).alpha(1).setDuration(200).start();
        } else {
            ViewCompat.animate(this).alpha(0).setDuration(200).start();
        }
        super.setVisibility(visibility);
        // The triangle follows the visibility only while there are words; on GONE the word list is
        // cleared, so later calls leave the triangle alone until new words are set.
        if (mMnemonicTipsAdapter != null && mMnemonicTipsAdapter.getData().size() > 0) {
            mTriangleView.setVisibility(visibility);
            if (visibility == View.GONE) {
                mMnemonicTipsAdapter.getData().clear();
            }
        }
    }

    public void setOnSelectItemClick(onSelectItemClick selectItemClick) {
        this.mSelectItemClick = selectItemClick;
    }


    public interface onSelectItemClick {
        void selectMnemonicWord(String word);
    }
}
