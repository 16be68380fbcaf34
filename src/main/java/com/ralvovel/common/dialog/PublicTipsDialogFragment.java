/*
 * Shows a configurable tip dialog with an optional icon, title, message and up to two buttons,
 * built on the base blurred-dialog fragment. Callers fill an AlertParams through the chained
 * Builders, whose show or build hands that one params object to a new fragment. initData then
 * reads it once and sets each bound view's text, visibility, fonts, styles and layout params. When
 * a positive-button countdown is set, an Rx interval keeps the button disabled and updates its
 * label each second until time runs out. Button clicks run the caller's listeners and may dismiss
 * the dialog, and dismissal cancels the countdown before notifying the dismiss callback.
 */
package com.ralvovel.common.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.opensource.R;
import com.ralvovel.opensource.R2;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class PublicTipsDialogFragment extends BaseBlurDialogFragment {

    /**
     * Holds all display settings. It is null after the no-argument constructor, in which case
     * initData dismisses at once and isBlurEngine reports false.
     */
    private AlertParams mAlertParams;

    /**
     * Builders.show sets this to the fragment it last showed; build leaves it unchanged.
     */
    public static DialogFragment dialog;

    @BindView(R2.id.iv_icon_url)
    ImageView ivIconUrl;
    @BindView(R2.id.tv_public_tips_title)
    AppCompatTextView tvTitle;
    @BindView(R2.id.tv_msg)
    AppCompatTextView tvMsg;
    @BindView(R2.id.tv_positiove)
    AppCompatTextView tvPositiove;
    @BindView(R2.id.tv_neutral)
    AppCompatTextView tvNeutral;
    @BindView(R2.id.v_seat)
    View vSeat;
    @BindView(R2.id.img_back)
    ImageView imgBack;
    @BindView(R2.id.img_bg)
    ImageButton imgBg;

    @BindView(R2.id.layout_bottom)
    LinearLayout layoutBottom;

    @BindView(R2.id.ll_layout_info)
    LinearLayout llLayoutInfo;

    @BindView(R2.id.layout_img)
    RelativeLayout layoutImg;

    /**
     * Subscription of the positive-button countdown, kept so reckonTimeDisposable can stop it on
     * dismiss or on a click.
     */
    private Disposable mReckonTimeDisposable;

    private PublicTipsDismiss mPublicTipsDismiss;

    /**
     * True while the countdown runs. It blocks positive clicks separately from
     * AlertParams.isDisable.
     */
    private boolean isDisable = false;

    public PublicTipsDialogFragment() {
    }

    /**
     * Keeps a reference to the given params rather than a copy, so later setter calls on the same
     * builder are seen by this fragment.
     */
    public PublicTipsDialogFragment(AlertParams alertParams) {
        mAlertParams = alertParams;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_fragment_public_tips;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public boolean isBlurEngine() {
        if (null != mAlertParams) {
            return mAlertParams.isBlurEngine;
        } else {
            return false;
        }
    }

    /**
     * Applies the AlertParams fields to the bound views in one pass. Later steps can override
     * earlier ones: mDrawable replaces any URL or resource icon, and a vertical orientation
     * replaces the message color.
     */
    @Override
    public void initData() {

        if (null == mAlertParams) {
            dismiss();
            return;
        }
        if (!TextUtils.isEmpty(mAlertParams.mTitle)) {
            tvTitle.setText(mAlertParams.mTitle);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mAlertParams.mTitleTextSize);
            tvTitle.setTextColor(mAlertParams.mTitleColor);
            tvTitle.setGravity(mAlertParams.mTitleGravity);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        // A color is applied only when it differs from the AlertParams default, so the default
        // leaves the layout's own message color in place.
        if (mAlertParams.mMsgColor != Color.parseColor("#80FFFFFF")) {
            tvMsg.setTextColor(mAlertParams.mMsgColor);
        }

        if (!TextUtils.isEmpty(mAlertParams.mMessage)) {
            tvMsg.setText(mAlertParams.mMessage);
            // The message background and its 16-unit padding on every side are applied only when
            // the message text is non-empty.
            if (mAlertParams.mMsgBackground != null) {
                int dp16 = DensityUtils.dp2px(mContext, 16);
                tvMsg.setPadding(dp16, dp16, dp16, dp16);
                tvMsg.setBackgroundDrawable(mAlertParams.mMsgBackground);
            }
        }

        tvMsg.setGravity(mAlertParams.gravity);
        // The default of -1, or 0, leaves the view's own max-lines setting.
        int maxLines = mAlertParams.mLines;
        if (maxLines > 0) {
            tvMsg.setMaxLines(maxLines);
        }

        // The default CENTER_HORIZONTAL keeps the layout's params. Any other gravity needs
        // layoutImg's parent to supply LinearLayout.LayoutParams, or the cast throws.
        if (mAlertParams.mIconGravity != Gravity.CENTER_HORIZONTAL) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutImg.getLayoutParams();
            params.gravity = mAlertParams.mIconGravity;
            layoutImg.setLayoutParams(params);
        }

        // Icon source order: a non-empty imgUrl wins and always goes through the circular helper.
        // Otherwise a positive mResId is shown, circular only when isCircular is set. With
        // neither, the icon area is hidden.
        if (TextUtils.isEmpty(mAlertParams.imgUrl)) {
            if (mAlertParams.mResId > 0) {
                layoutImg.setVisibility(View.VISIBLE);
                if (mAlertParams.isCircular) {
                    GlideUtils.dispCirclelayImageView(getContext(), mAlertParams.mResId, ivIconUrl);
                } else {
                    ivIconUrl.setImageResource(mAlertParams.mResId);
                }
            } else {
                layoutImg.setVisibility(View.GONE);
            }
        } else {
            layoutImg.setVisibility(View.VISIBLE);
            GlideUtils.dispCirclelayImageView(getContext(), mAlertParams.imgUrl, ivIconUrl);
        }
        if (mAlertParams.mIconBackground != null) {
            imgBg.setBackground(mAlertParams.mIconBackground);
        }
        // This is checked last, so a drawable replaces whatever image the steps above set and
        // shows the icon area again even if they hid it.
        if (mAlertParams.mDrawable != null) {
            layoutImg.setVisibility(View.VISIBLE);
            ivIconUrl.setImageDrawable(mAlertParams.mDrawable);
        }


        // An empty label hides the button together with vSeat; the positive branch below does the
        // same.
        if (!TextUtils.isEmpty(mAlertParams.mNeutralText)) {
            tvNeutral.setText(mAlertParams.mNeutralText);
            tvNeutral.setTextSize(TypedValue.COMPLEX_UNIT_SP, mAlertParams.mNeutralTextSize);
            // The bold flag picks between two asset fonts. The neutral button defaults to bold and
            // the positive one to regular.
            if (mAlertParams.mNeutralBold) {
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/CashMarket-MediumRounded.ttf");
                tvNeutral.setTypeface(typeface);
            } else {
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/CashMarket-RegularRounded.ttf");
                tvNeutral.setTypeface(typeface);
            }
        } else {
            tvNeutral.setVisibility(View.GONE);
            vSeat.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mAlertParams.mPositiveText)) {
            CharSequence charSequence = mAlertParams.mPositiveText;
            tvPositiove.setText(charSequence);
            tvPositiove.setTextSize(TypedValue.COMPLEX_UNIT_SP, mAlertParams.mPositiveTextSize);
            if (mAlertParams.mPositiveBold) {
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/CashMarket-MediumRounded.ttf");
                tvPositiove.setTypeface(typeface);
            } else {
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/CashMarket-RegularRounded.ttf");
                tvPositiove.setTypeface(typeface);
            }
            // -1 means no countdown. With mReckonTime 5, the label first reads text(5s). The
            // interval emits 0 at once, then 1 to 4 a second apart, showing 5s down to 1s. At
            // emission 5 the subscription is disposed, and the button is re-enabled, restyled with
            // countDownStyles and given its plain text. A value of 0 re-enables on the first
            // emission.
            if (mAlertParams.mReckonTime != -1) {
                isDisable = true;
                tvPositiove.setText(charSequence + "(" + mAlertParams.mReckonTime + "s)");
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Captured here because subscribe with an Observer returns
                                // nothing.
                                mReckonTimeDisposable = d;
                            }

                            @Override
                            public void onNext(Long aLong) {
                                long showTime = mAlertParams.mReckonTime - aLong;
                                if (aLong >= mAlertParams.mReckonTime) {
                                    reckonTimeDisposable();
                                    isDisable = false;
                                    setTextStyle(mAlertParams.countDownStyles, tvPositiove);
                                    tvPositiove.setText(mAlertParams.mPositiveText);
                                } else {
                                    tvPositiove.setText(charSequence + "(" + showTime + "s)");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // An error only re-enables the button; the label keeps its last
                                // countdown text.
                                isDisable = false;
                            }

                            @Override
                            public void onComplete() {
                            }
                        });

            }
        } else {
            tvPositiove.setVisibility(View.GONE);
            vSeat.setVisibility(View.GONE);
        }

        // Runs after the text steps, so a caller can hide the message even when one was set.
        tvMsg.setVisibility(mAlertParams.mMsgVisibility);
        // styles[0] styles the neutral button and styles[1] the positive one; entries past index 1
        // are ignored. When a countdown ends, countDownStyles replaces the positive style.
        if (mAlertParams.styles != null) {
            for (int i = 0; i < mAlertParams.styles.length; i++) {
                if (i == 0) {
                    setTextStyle(mAlertParams.styles[0], tvNeutral);
                }
                if (i == 1) {
                    setTextStyle(mAlertParams.styles[1], tvPositiove);
                }
            }
        }
        layoutBottom.setOrientation(mAlertParams.orientation);
        // In vertical mode the message is forced white, overriding mMsgColor. The post defers the
        // margin until layoutBottom has been laid out, since getHeight returns 0 before that. The
        // info block's bottom margin becomes that height plus dp2px(56), and its parent must
        // supply FrameLayout.LayoutParams for the cast.
        if (mAlertParams.orientation == LinearLayout.VERTICAL) {
            tvMsg.setTextColor(Color.parseColor("#FFFFFF"));
            layoutBottom.post(() -> {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) llLayoutInfo.getLayoutParams();
                params.bottomMargin = layoutBottom.getHeight() + DensityUtils.dp2px(mContext, 56);
                llLayoutInfo.setLayoutParams(params);
            });
        }

        if (!mAlertParams.isBack) {
            imgBack.setVisibility(View.GONE);
        }
        // The bottom margin is iconBottomMargin's distance from 12 after conversion. For example,
        // 4 gives dp2px(12) minus dp2px(4), 20 gives dp2px(20) minus dp2px(12), and 12 gives 0.
        // The top margin is iconTopMargin converted directly.
        if (mAlertParams.isIconMargin) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutImg.getLayoutParams();
            int dp12 = DensityUtils.dp2px(mContext, 12);

            int bottom = (mAlertParams.iconBottomMargin <= 12 ? (dp12 - DensityUtils.dp2px(mContext, mAlertParams.iconBottomMargin)) : (DensityUtils.dp2px(mContext, mAlertParams.iconBottomMargin) - dp12));
            params.setMargins(0, DensityUtils.dp2px(mContext, mAlertParams.iconTopMargin), 0, bottom);
            layoutImg.setLayoutParams(params);
        }
    }

    /**
     * Maps a STYLE to a background drawable and a text color. A null style matches no branch and
     * leaves the view unchanged.
     */
    private void setTextStyle(STYLE style, TextView view) {
        if (style == PublicTipsDialogFragment.STYLE.WHITE) {
            view.setBackgroundResource(R.drawable.shape_rectangle_radius25_ffffff);
            view.setTextColor(ContextCompat.getColor(mContext, R.color.color_080A32));
        } else if (style == PublicTipsDialogFragment.STYLE.RED) {
            view.setBackgroundResource(R.drawable.shape_rectangle_radius25_fa6237);
            view.setTextColor(Color.parseColor("#ffffff"));
        } else if (style == PublicTipsDialogFragment.STYLE.BLACK_DISABLE) {
            view.setBackgroundResource(R.drawable.shape_rectangle_radius25_5031324a);
            view.setTextColor(ContextCompat.getColor(mContext, R.color.color_20FFFFFF));
        } else if (style == PublicTipsDialogFragment.STYLE.BLACK) {
            view.setBackgroundResource(R.drawable.shape_rectangle_radius25_31324a);
            view.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Can be called any number of times; it does nothing when no countdown was started or the
     * countdown is already disposed.
     */
    public void reckonTimeDisposable() {
        if (mReckonTimeDisposable != null && !mReckonTimeDisposable.isDisposed()) {
            mReckonTimeDisposable.dispose();
        }
    }

    /**
     * Stops the countdown before the base dismissal so no further label updates run. It then calls
     * the dismiss callback stored in the params, if any.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        reckonTimeDisposable();
        super.onDismiss(dialog);
        if (mAlertParams != null && mAlertParams.mPublicTipsDismiss != null) {
            mAlertParams.mPublicTipsDismiss.onPublicTipsDismiss();
        }
    }

    /**
     * Passes the back action to the base class only when isReturn, set through setCancelable, is
     * true; otherwise nothing happens here.
     */
    @Override
    public void onBackClickListener() {
        if (mAlertParams.isReturn) {
            super.onBackClickListener();
        }
    }

    /**
     * Neutral runs its listener, then dismisses when isDismiss is set. Positive does the same
     * unless blocked. The back image always dismisses.
     */
    @OnClick({R2.id.tv_neutral, R2.id.tv_positiove, R2.id.img_back})
    public void clickView(View view) {
        int id = view.getId();

        if (id == R.id.tv_neutral) {
            if (null != mAlertParams.mNeutralListener) {
                mAlertParams.mNeutralListener.clickNeutralButton();
            }
            if (mAlertParams.isDismiss) {
                reckonTimeDisposable();
                dismiss();
            }
        } else if (id == R.id.tv_positiove) {
            // Blocked while counting down, and on every click when isDisableDismissClose(true) was
            // used.
            if (isDisable) {
                return;
            }
            if (mAlertParams.isDisable) {
                return;
            }
            if (null != mAlertParams.mPositiveListener) {
                mAlertParams.mPositiveListener.clickPositiveButton();
            }
            if (mAlertParams.isDismiss) {
                dismiss();
            }
        } else if (id == R.id.img_back) {
            reckonTimeDisposable();
            dismiss();
        }
    }

    public interface PublicTipsPositiveListener {
        void clickPositiveButton();
    }

    public interface PublicTipsNeutralListener {
        void clickNeutralButton();
    }

    /**
     * Called from onDismiss after the base dismissal, however the dialog was closed.
     */
    public interface PublicTipsDismiss {
        void onPublicTipsDismiss();
    }

    /**
     * 按钮样式
     */
    public enum STYLE {
        /**
         * setTextStyle gives WHITE and BLACK_DISABLE text colors from resources, and RED and BLACK
         * white text.
         */
        BLACK,
        BLACK_DISABLE,
        RED,
        WHITE,
    }

    /**
     * Plain mutable settings read by initData, by the click handler and by onDismiss; the defaults
     * below are what a bare builder produces. Text sizes are in sp, margins go through dp2px, and
     * mPriority is only stored and read back by the builder.
     */
    public static class AlertParams {
        public int mResId;
        public int mTitleColor = Color.parseColor("#ffffff");
        public int mMsgColor = Color.parseColor("#80FFFFFF");
        public int mTitleTextSize = 24;
        public int mPositiveTextSize = 16;
        public boolean mPositiveBold = false;
        public int mNeutralTextSize = 18;
        public boolean mNeutralBold = true;
        public boolean isBack = true;
        public int gravity = Gravity.CENTER;
        public int mTitleGravity = Gravity.CENTER;
        public int mIconGravity = Gravity.CENTER_HORIZONTAL;
        /**
         * 0 equals LinearLayout.HORIZONTAL.
         */
        public int orientation = 0;
        public boolean isReturn = true;
        public boolean isDismiss = true;
        public boolean isDisable = false;
        public int mMsgVisibility = View.VISIBLE;
        public int mLines = -1;
        /**
         * -1 disables the countdown; any other value is a number of seconds.
         */
        public long mReckonTime = -1;
        public String imgUrl;
        public CharSequence mTitle;
        public Drawable mDrawable;
        public Drawable mIconBackground;
        public CharSequence mMessage;
        public Drawable mMsgBackground;
        public PublicTipsPositiveListener mPositiveListener;
        public PublicTipsNeutralListener mNeutralListener;
        public CharSequence mPositiveText;
        public CharSequence mNeutralText;
        public PublicTipsDismiss mPublicTipsDismiss;
        public STYLE countDownStyles = STYLE.WHITE;
        public int mPriority;
        public STYLE[] styles;
        public boolean isBlurEngine = false;
        public int iconTopMargin = 0;
        public int iconBottomMargin = 0;
        public boolean isIconMargin = false;
        public boolean isCircular = false;

    }

    public static Builders Builder() {
        return new Builders();
    }

    /**
     * Each builder owns one AlertParams, and every fragment it creates shares that object. Setters
     * called later therefore change what those fragments read on clicks and dismissal, and also
     * what they display if initData has not run yet.
     */
    public static class Builders {
        private AlertParams params;

        public Builders() {
            params = new AlertParams();
        }

        /**
         * The setIcon overloads fill separate fields, so whichever was set last, a URL takes
         * precedence over a resource and a Drawable over both.
         */
        public Builders setIcon(int resId, boolean isCircular) {
            params.mResId = resId;
            params.isCircular = isCircular;
            return this;
        }

        public Builders setIcon(int resId) {
            params.mResId = resId;
            return this;
        }

        public Builders setIcon(Drawable resId) {
            params.mDrawable = resId;
            return this;
        }

        public Builders setIcon(String imgUrl) {
            params.imgUrl = imgUrl;
            return this;
        }

        public Builders setIconGravity(int gravity) {
            params.mIconGravity = gravity;
            return this;
        }

        public Builders setIconBackground(Drawable background) {
            params.mIconBackground = background;
            return this;
        }

        public Builders isBack(boolean isBack) {
            params.isBack = isBack;
            return this;
        }

        /**
         * Order matters: the first style is for the neutral button and the second for the positive
         * one.
         */
        public Builders setStyle(STYLE... styles) {
            params.styles = styles;
            return this;
        }

        public Builders setOrientation(int orientation) {
            params.orientation = orientation;
            return this;
        }

        /**
         * Sets only the text. Color and size keep their defaults unless the three-argument
         * overload is used.
         */
        public Builders setTitle(String strId) {
            params.mTitle = strId;
            return this;
        }

        public Builders setTitleGravity(int gravity) {
            params.mTitleGravity = gravity;
            return this;
        }

        public Builders setTitle(String strId, int mColor, int size) {
            params.mTitle = strId;
            params.mTitleTextSize = size;
            params.mTitleColor = mColor;
            return this;
        }

        public Builders setMsg(String msgId) {
            params.mMessage = msgId;
            return this;
        }

        public Builders setMsgBackground(Drawable drawable) {
            params.mMsgBackground = drawable;
            return this;
        }

        public Builders setMsgGravity(int gravity) {
            params.gravity = gravity;
            return this;
        }

        public Builders setMsgMaxLines(int lines) {
            params.mLines = lines;
            return this;
        }

        public Builders setMsgVisibility(int visibility) {
            params.mMsgVisibility = visibility;
            return this;
        }

        public Builders setMsgColor(int color) {
            params.mMsgColor = color;
            return this;
        }

        public Builders setCountDownStyles(STYLE styles) {
            params.countDownStyles = styles;
            return this;
        }

        public Builders setBlurEngine(boolean value) {
            params.isBlurEngine = value;
            return this;
        }

        /**
         * Overloads without size and bold keep the defaults 16 and regular. The overload with
         * reckonTime adds a countdown in seconds before the button accepts clicks.
         */
        public Builders setPositiveButton(String tipIds, PublicTipsPositiveListener positiveListener) {
            params.mPositiveText = tipIds;
            params.mPositiveListener = positiveListener;
            return this;
        }

        public Builders setPositiveButton(String textIds, int size, boolean bold, PublicTipsPositiveListener positiveListener) {
            params.mPositiveText = textIds;
            params.mPositiveListener = positiveListener;
            params.mPositiveTextSize = size;
            params.mPositiveBold = bold;
            return this;
        }

        public Builders setPositiveButton(String textIds, int size, boolean bold, long reckonTime, PublicTipsPositiveListener positiveListener) {
            params.mPositiveText = textIds;
            params.mPositiveListener = positiveListener;
            params.mPositiveTextSize = size;
            params.mPositiveBold = bold;
            params.mReckonTime = reckonTime;
            return this;
        }

        public Builders setNeutralButton(String textIds, PublicTipsNeutralListener neutralListener) {
            params.mNeutralText = textIds;
            params.mNeutralListener = neutralListener;
            return this;
        }

        public Builders setNeutralButton(String textIds, int size, boolean bold, PublicTipsNeutralListener neutralListener) {
            params.mNeutralText = textIds;
            params.mNeutralListener = neutralListener;
            params.mNeutralTextSize = size;
            params.mNeutralBold = bold;
            return this;
        }

        public Builders isDismiss(boolean isDismiss) {
            params.isDismiss = isDismiss;
            return this;
        }

        public Builders setCancelable(boolean isReturn) {
            params.isReturn = isReturn;
            return this;
        }

        /**
         * Sets params.isDisable, which makes the positive button ignore every click; the neutral
         * and back controls are unaffected.
         */
        public Builders isDisableDismissClose(boolean isDisable) {
            params.isDisable = isDisable;
            return this;
        }

        /**
         * The margins apply only when isIconMargin is true. For the bottom margin, 12 is the zero
         * point.
         */
        public Builders setIconMargin(boolean isIconMargin, int topMargin, int bottomMargin) {
            params.iconTopMargin = topMargin;
            params.iconBottomMargin = bottomMargin;
            params.isIconMargin = isIconMargin;
            return this;
        }

        /**
         * Shows the dialog at once and records it in the static dialog field; build returns an
         * unshown fragment instead.
         */
        public PublicTipsDialogFragment show(FragmentManager fm, String tag) {
            PublicTipsDialogFragment publicTipsDialogFragment = new PublicTipsDialogFragment(params);
            publicTipsDialogFragment.show(fm, tag);
            dialog = publicTipsDialogFragment;
            return publicTipsDialogFragment;
        }

        public Builders setPriority(int priority) {
            params.mPriority = priority;
            return this;
        }

        /**
         * Reads back the stored priority; nothing else in this class uses it.
         */
        public int getPriority() {
            return params.mPriority;
        }

        public Builders getBuilders() {
            return this;
        }

        public Builders setPublicTipsDismiss(PublicTipsDismiss publicTipsDismiss) {
            params.mPublicTipsDismiss = publicTipsDismiss;
            return this;
        }

        public PublicTipsDialogFragment build() {
            return new PublicTipsDialogFragment(params);
        }
    }

}
