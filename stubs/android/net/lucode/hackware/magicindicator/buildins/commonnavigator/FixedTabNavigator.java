// Stand-in for the app's FixedTabNavigator on top of MagicIndicator (library not served here): a
// scrolling strip whose selected title is brought to the strip's left edge; the strip's offset can
// be read and set by the caller.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class FixedTabNavigator extends CommonNavigator {

    public FixedTabNavigator(Context context) {
        super(context);
    }

    /** The strip offset that brings the selected title to the left edge. */
    public int getOffsetX() {
        if (mSelectedIndex < 0 || mSelectedIndex >= mPositionDataList.size()) return 0;
        PositionData data = mPositionDataList.get(mSelectedIndex);
        return Math.max(0, data.mLeft - getLeftPadding());
    }

    public void setScrollTo(int x) {
        if (mScrollView != null) mScrollView.scrollTo(x, 0);
    }

    @Override
    protected void scrollToSelected(int position) {
        if (mScrollView == null || position >= mPositionDataList.size()) return;
        mScrollView.smoothScrollTo(getOffsetX(), 0);
    }
}
