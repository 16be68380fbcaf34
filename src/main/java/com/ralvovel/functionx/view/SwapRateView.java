/*
 * Shows exchange rates for a from/to coin pair in two forms: a ViewFlipper that rotates one item
 * every five seconds, and a vertical list revealed by tapping any item. startExchangeRateService
 * resets both, puts a CMC placeholder first in the flipper, and runs one background request. Its
 * result adds or updates items in both containers, matched by the exchange name kept as each
 * item's tag. The stored pair feeds the item texts and suppresses repeat calls for the same
 * symbols, and a failed request clears it so the same pair can be fetched again. The whole view
 * stays hidden until the first start.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.model.ExchangeRataModel;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.http.DataResponse;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.http.fx.FunctionxRateService;
import com.shehuan.niv.NiceImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.Response;

public class SwapRateView extends RelativeLayout {

    /**
     * Collapsed form: the placeholder first, then one item per exchange.
     */
    private ViewFlipper flipperRate;
    private Context context;
    /**
     * Handle of the latest request. It is kept after disposal, and calling dispose on it again has
     * no effect.
     */
    private Disposable disposable;
    /**
     * Expanded form; it stays hidden until an item is tapped while it has rows.
     */
    private LinearLayout layoutRate;
    /**
     * Pair of the current or last successful request, read by the item builders and by the repeat
     * check.
     */
    private CoinModel fromCoin, toCoin;
    /**
     * Title and tag of the placeholder item. Results are matched against tags, so a result whose
     * exchange is named CMC would update the placeholder.
     */
    private static final String CMC = "CMC";


    public SwapRateView(Context context) {
        super(context);
        initView(context);
    }

    public SwapRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SwapRateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SwapRateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflated against this view so the layout gets matching params, then added explicitly.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_swap_rate, this, false);
        addView(inflate);
        flipperRate = inflate.findViewById(R.id.flipper_rate);
        flipperRate.setInAnimation(context, R.anim.notice_in);
        flipperRate.setOutAnimation(context, R.anim.notice_out);
        // The interval is in milliseconds, so each item stays five seconds.
        flipperRate.setFlipInterval(5000);
        layoutRate = inflate.findViewById(R.id.layout_rate);
        // Both the list and the whole view stay hidden until a pair is started.
        layoutRate.setVisibility(GONE);
        setVisibility(GONE);
    }

    public void startExchangeRateService(CoinModel fromCoin, CoinModel toCoin) {
        // Same symbols as the stored pair: nothing is reset or fetched, and the current rates stay
        // on screen.
        if (isRepectCoin(fromCoin, toCoin)) {
            return;
        }
        setVisibility(VISIBLE);
        // The old request is cancelled before the containers are cleared, so its result cannot be
        // applied after the reset.
        stopRateService();
        layoutRate.removeAllViews();
        layoutRate.setVisibility(GONE);
        flipperRate.setVisibility(VISIBLE);
        // Stored before addCmcFlipper and startRate, which both read these fields; startRate reads
        // them on the io thread.
        this.fromCoin = fromCoin;
        this.toCoin = toCoin;
        addCmcFlipper();
        startRate();
    }

    public void stopRateService() {
        if (disposable != null) {
            disposable.dispose();
        }
    }


    /**
     * One request on the io scheduler, with results applied on the main thread. Errors, including
     * a null response body, keep the views' current content and clear the stored pair so a later
     * call fetches again.
     */
    private void startRate() {
        disposable = Observable.fromCallable(new Callable<List<ExchangeRataModel>>() {
            @Override
            public List<ExchangeRataModel> call() throws Exception {
                List<ExchangeRataModel> exchangeRataModels;
                Response<DataResponse<List<ExchangeRataModel>>> res = FunctionxRateService.getInstance().getExchangeRate(fromCoin.getSymbolId(), toCoin.getSymbolId(), 1).execute();
                exchangeRataModels = res.body().data;
                return exchangeRataModels;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<ExchangeRataModel>>() {
            @Override
            public void accept(List<ExchangeRataModel> rataModels) throws Exception {
                // The flipper is updated before the list, and both match the same results by
                // exchange name.
                upDataViewFlipper(rataModels);
                upDataListView(rataModels);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                SwapRateView.this.fromCoin = null;
                SwapRateView.this.toCoin = null;
            }
        });
    }

    /**
     * Compares symbols only. For example, with A/B stored, a call with A/B returns true, while A/C
     * or a cleared pair returns false.
     */
    private boolean isRepectCoin(CoinModel fromCoin, CoinModel toCoin) {
        return this.fromCoin != null && this.toCoin != null && this.fromCoin.getSymbol().equals(fromCoin.getSymbol()) && this.toCoin.getSymbol().equals(toCoin.getSymbol());
    }

    private void upDataListView(List<ExchangeRataModel> rataModels) {
        // The child count is read once, so rows added in this pass are not searched; two results
        // with the same exchange name in one response each get their own row.
        int childCount = layoutRate.getChildCount();
        boolean isMore = rataModels.size() > 1;
        for (int index = 0; index < rataModels.size(); index++) {
            ExchangeRataModel obj = rataModels.get(index);
            View viewResult = null;
            for (int i = 0; i < childCount; i++) {
                View childAt = layoutRate.getChildAt(i);
                String tag = childAt.getTag().toString();
                if (tag.equals(obj.getExchange())) {
                    viewResult = childAt;
                    break;
                }
            }
            if (viewResult != null) {
                // Only the first result's row shows the arrow, and only when there are two or more
                // results.
                if (index == 0) {
                    upDataItemView(isMore, viewResult, obj);
                } else {
                    upDataItemView(false, viewResult, obj);
                }
            } else {
                // The first row is added without params, and each later row gets an 8 dp top
                // margin.
                if (layoutRate.getChildCount() == 0){
                    layoutRate.addView(getLayoutItemView(isMore, obj));
                }else {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, DensityUtils.dip2px(context,8),0,0);
                    layoutRate.addView(getLayoutItemView(false, obj),layoutParams);
                }

            }
        }
    }

    /**
     * Uses the same single-count matching as the list, but every item shows the arrow when there
     * are two or more results. The placeholder keeps its hidden arrow unless a result is named
     * CMC. For example, results A and B after a start give the children CMC, A and B, with arrows
     * on A and B.
     */
    private void upDataViewFlipper(List<ExchangeRataModel> rataModels) {
        int childCount = flipperRate.getChildCount();
        boolean isMore = rataModels.size() > 1;
        for (int index = 0; index < rataModels.size(); index++) {
            ExchangeRataModel obj = rataModels.get(index);
            View viewResult = null;
            for (int i = 0; i < childCount; i++) {
                View childAt = flipperRate.getChildAt(i);
                String tag = childAt.getTag().toString();
                if (tag.equals(obj.getExchange())) {
                    viewResult = childAt;
                    break;
                }
            }
            if (viewResult != null) {
                upDataItemView(isMore, viewResult, obj);
            } else {
                flipperRate.addView(getFlipperItemView(isMore, obj));
            }
        }
    }

    private void addCmcFlipper() {
        // Clears all previous items. The placeholder has no image and an empty rate, so it shows
        // the null placeholder text.
        flipperRate.removeAllViews();
        flipperRate.addView(getItemView(false, "", CMC, fromCoin.getSymbol().concat("/").concat(toCoin.getSymbol()), ""));
        flipperRate.startFlipping();
    }

    /**
     * Rewrites an existing item in place; the rate type set when the item was built is kept.
     */
    private void upDataItemView(boolean isShowArr, View view, ExchangeRataModel rataModel) {
        NiceImageView iconCoin = view.findViewById(R.id.icon_coin);
        AppCompatTextView tvTitle = view.findViewById(R.id.tv_title);
        AppCompatTextView tvSort = view.findViewById(R.id.tv_sort);
        AppCompatChangeTextView tvRate = view.findViewById(R.id.tv_rate);
        ImageView imgArrow = view.findViewById(R.id.img_arrow);
        if (isShowArr) {
            imgArrow.setVisibility(VISIBLE);
        } else {
            imgArrow.setVisibility(INVISIBLE);
        }
        GlideUtils.dispCirclelayImageView(context, rataModel.getExchangeImageUrl(), iconCoin);
        tvTitle.setText(rataModel.getExchange());
        tvSort.setText(fromCoin.getSymbol().concat("/").concat(toCoin.getSymbol()));
        tvRate.setChangeText(rataModel.getRate());
    }

    private View getLayoutItemView(boolean isShowArr, ExchangeRataModel rataModel) {
        return getItemView(isShowArr, rataModel.getExchangeImageUrl(), rataModel.getExchange(), fromCoin.getSymbol().concat("/").concat(toCoin.getSymbol()), rataModel.getRate());
    }

    private View getFlipperItemView(boolean isShowArr, ExchangeRataModel rataModel) {
        return getItemView(isShowArr, rataModel.getExchangeImageUrl(), rataModel.getExchange(), fromCoin.getSymbol().concat("/").concat(toCoin.getSymbol()), rataModel.getRate());
    }

    /**
     * Inflated without a parent, so list rows take their layout params from the caller. Every item
     * is tagged with its exchange name for later matching, and a tap on any item toggles between
     * the flipper and the list.
     */
    private View getItemView(boolean isShowArr, String img, String exchange, String swp, String rate) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_swap_rate_2, null);
        NiceImageView iconCoin = view.findViewById(R.id.icon_coin);
        AppCompatTextView tvTitle = view.findViewById(R.id.tv_title);
        AppCompatTextView tvSort = view.findViewById(R.id.tv_sort);
        AppCompatChangeTextView tvRate = view.findViewById(R.id.tv_rate);
        tvRate.setType(AppCompatChangeTextView.TYPE.NUMBER_BALANCE);
        ImageView imgArrow = view.findViewById(R.id.img_arrow);
        GlideUtils.dispCirclelayImageView(context, img, iconCoin);
        tvTitle.setText(exchange);
        tvSort.setText(swp);
        if (TextUtils.isEmpty(rate)) {
            tvRate.setText(R.string.null_state);
        } else {
            tvRate.setChangeText(rate);
        }
        if (isShowArr) {
            imgArrow.setVisibility(VISIBLE);
        } else {
            imgArrow.setVisibility(INVISIBLE);
        }
        view.setTag(exchange);
        view.setOnClickListener(this::clickArrowView);
        return view;
    }

    private void clickArrowView(View view) {
        // Expanding needs at least one list row, so taps before any result arrives do nothing.
        // Only the first row's arrow is rotated, since only that row shows one.
        if (layoutRate.getVisibility() == GONE) {
            if (layoutRate.getChildCount() > 0) {
                ViewPropertyAnimator animate = ((ImageView) layoutRate.getChildAt(0).findViewById(R.id.img_arrow)).animate();
                animate.rotation(180);
                flipperRate.setVisibility(GONE);
                layoutRate.setVisibility(VISIBLE);
            }
        } else {
            if (flipperRate.getChildCount() > 0) {
                // Each flipper arrow is set back to upright before the flipper is shown again.
                for (int i = 0; i < flipperRate.getChildCount(); i++) {
                    View childAt = flipperRate.getChildAt(i);
                    ImageView imageView = (ImageView) childAt.findViewById(R.id.img_arrow);
                    ViewPropertyAnimator animate = imageView.animate();
                    animate.rotation(0);
                    imageView.setRotation(0);
                }
                // Collapsing always returns to the first child, which is the placeholder.
                flipperRate.setDisplayedChild(0);
                flipperRate.setVisibility(VISIBLE);
                layoutRate.setVisibility(GONE);
            }
        }
    }
}
