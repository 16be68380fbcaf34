/*
 * Exercises custom views under Robolectric by building them in a bare Activity, measuring and
 * laying them out at fixed sizes, then driving them with synthetic touches, taps and typed text.
 * Touch tests record every listener callback into a list and compare the whole sequence, so an
 * extra report fails as surely as a missing one. The card stack tests share stackOfThree, which
 * fixes padding, gaps and header heights so card positions can be checked to the pixel after the
 * main looper runs the animations. Styleable tests pin attribute indexes that views read by
 * position. The amount field tests check what getAmount and getAbiAmount return after percentage
 * picks and typed input.
 */
package com.ralvovel.functionx.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Outline;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.TestWallet;
import com.ralvovel.functionx.acitivity.TestStackAdapter;
import com.ralvovel.functionx.enums.BlockServerType;
import com.ralvovel.functionx.enums.TransactionItemType;
import com.ralvovel.functionx.view.stakecard.AllMoveDownAnimatorAdapter;
import com.ralvovel.functionx.view.stakecard.CardStackView;
import com.ralvovel.functionx.view.stakecard.StackAdapter;

import java.math.BigInteger;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.AttributeSetBuilder;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Custom views with rules of their own: side bar indexes, styleables read by index, the card
 * stack, and the amount field with its percentage buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewsTest {

    /**
     * Builds an event at x = 10 with down time and event time both set to now and no meta state;
     * the side bar tests vary only y.
     */
    private static MotionEvent touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 10, y, 0);
    }

    @Test
    public void sidebarReportsTheLetterUnderTheFingerAndCancelsOnRelease() {
        // A set-up Activity supplies a themed context for the view.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SidebarView sidebar = new SidebarView(activity);
        // Measuring and laying out at exactly 60 x 520 gives the view the height the row
        // arithmetic below depends on; an unlaid-out view has zero size.
        sidebar.measure(View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(520, View.MeasureSpec.EXACTLY));
        sidebar.layout(0, 0, 60, 520);
        List<String> events = new ArrayList<>();
        // Each callback becomes a list entry, so the final assertion checks both the order and the
        // number of reports.
        sidebar.setOnTouchLetterChangeListener(new SidebarView.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                events.add(letter);
            }

            @Override
            public void onCancelLetter() {
                events.add("cancel");
            }
        });
        sidebar.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5));
        sidebar.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 5));     // top padding (60px), above A's row: none
        sidebar.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 210));   // rows of 17px from 60: (210 - 60) / 17 = 8.8 -> J
        sidebar.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 215));   // still J: no new report
        sidebar.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 600));   // past the end: ignored
        sidebar.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 600));
        // The list must hold exactly J then cancel: the down in the padding and the out-of-range
        // move add nothing, and lifting the finger adds the single cancel.
        assertEquals(Arrays.asList("J", "cancel"), events);
    }

    /**
     * The views read their TypedArrays by these numeric positions, so adding, removing or renaming
     * an attribute can shift an index and make a view read the wrong value; these asserts catch
     * that.
     */
    @Test
    public void styleablesReadByIndexKeepTheOrderTheCodeReads() {
        // SidebarView: 1 ball radius, 2 choose colour, 3 large text, 4 radius, 5 colour, 6 size
        assertEquals(1, R.styleable.SideBarView_sidebarBallRadius);
        assertEquals(2, R.styleable.SideBarView_sidebarChooseTextColor);
        assertEquals(3, R.styleable.SideBarView_sidebarLargeTextSize);
        assertEquals(4, R.styleable.SideBarView_sidebarRadius);
        assertEquals(5, R.styleable.SideBarView_sidebarTextColor);
        assertEquals(6, R.styleable.SideBarView_sidebarTextSize);
        // WaveSideBar: 0 lazy, 1 max offset, 2 position, 3 alignment, 4 colour, 5 size
        assertEquals(0, R.styleable.WaveSideBar_sidebar_lazy_respond);
        assertEquals(1, R.styleable.WaveSideBar_sidebar_max_offset);
        assertEquals(2, R.styleable.WaveSideBar_sidebar_position);
        assertEquals(3, R.styleable.WaveSideBar_sidebar_text_alignment);
        assertEquals(4, R.styleable.WaveSideBar_sidebar_text_color);
        assertEquals(5, R.styleable.WaveSideBar_sidebar_text_size);
        // labels_view: 0 input label, 1 line margin, 2 word margin
        assertEquals(0, R.styleable.labels_view_isAddInputLabel);
        assertEquals(1, R.styleable.labels_view_lineMargin);
        assertEquals(2, R.styleable.labels_view_wordMargin);
        // InstructionsView reads 0..8 by position; AdaptiveImageView reads 0
        assertEquals(9, R.styleable.InstructionsView.length);
        assertEquals(0, R.styleable.InstructionsView_instructions_background_color);
        assertEquals(4, R.styleable.InstructionsView_instructions_marquee_style);
        assertEquals(8, R.styleable.InstructionsView_instructions_text_size);
        assertEquals(0, R.styleable.AdaptiveImageView_adaptive_type);
    }

    /**
     * Tapping a collapsed card selects it and animates it to the top padding; tapping the selected
     * card again returns every card to its stacked header position.
     */
    @Test
    public void cardStackExpandsATappedCardAndRestacksTheHeadersOnTheSecondTap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CardStackView stack = stackOfThree(activity, new TestStackAdapter(activity));
        // One child view per data item: the adapter's three items become three cards.
        assertEquals(3, stack.getChildCount());

        // Child 1 is the middle card; two seconds of looper time lets the expand animation finish
        // before positions are read.
        TestWallet.tap(stack.getChildAt(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, stack.getSelectPosition());
        assertEquals(10f, stack.getChildAt(1).getY(), 0.5f);            // selected card at the top
        assertTrue(stack.getChildAt(0).getY() > stack.getChildAt(1).getY()); // the others moved down

        TestWallet.tap(stack.getChildAt(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A second tap on the selected card clears the selection back to the default position
        // constant.
        assertEquals(CardStackView.DEFAULT_SELECT_POSITION, stack.getSelectPosition());
        // padding 10, header 100, gaps 20 pulled twice per card: 10, 70, 130
        assertEquals(10f, stack.getChildAt(0).getY(), 0.5f);
        assertEquals(70f, stack.getChildAt(1).getY(), 0.5f);
        assertEquals(130f, stack.getChildAt(2).getY(), 0.5f);
    }

    /**
     * A second tap while the expand is still running must not cut it short: the holder's state
     * callbacks must show the expand complete before the collapse starts, and the cards must still
     * end in stacked positions.
     */
    @Test
    public void cardStackTappedAgainMidAnimationFinishesTheExpandBeforeRestacking() {
        ShadowChoreographer.setPaused(true);   // frames come with the clock, so a tap can fall mid-animation
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> states = new ArrayList<>();
        // The holder records each animation state together with its direction, so the order of
        // reports across both animations can be compared.
        StackAdapter<Integer> adapter = new StackAdapter<Integer>(activity) {
            @Override
            protected CardStackView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
                // A bare View is enough as card content, since only the holder's callbacks are
                // observed.
                return new CardStackView.ViewHolder(new View(activity)) {
                    @Override
                    public void onItemExpand(boolean b) {
                    }

                    @Override
                    protected void onAnimationStateChange(int state, boolean willBeSelect) {
                        states.add(state + (willBeSelect ? " expand" : " collapse"));
                    }
                };
            }

            @Override
            public void bindView(Integer data, int position, CardStackView.ViewHolder holder) {
            }
        };
        CardStackView stack = stackOfThree(activity, adapter);

        TestWallet.tap(stack.getChildAt(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));   // the expand is still running
        TestWallet.tap(stack.getChildAt(1));
        // Four reports are awaited, two for the expand and two for the collapse, as the expected
        // list shows.
        TestWallet.waitFor(() -> states.size() == 4);
        assertEquals(Arrays.asList("0 expand", "1 expand", "0 collapse", "1 collapse"), states);
        // Even after the interrupted expand, the cards settle at the same stacked positions as in
        // the uninterrupted test.
        assertEquals(10f, stack.getChildAt(0).getY(), 0.5f);
        assertEquals(70f, stack.getChildAt(1).getY(), 0.5f);
        assertEquals(130f, stack.getChildAt(2).getY(), 0.5f);
    }

    /**
     * ShadowLayout must supply its own outline, because with no background drawable the default
     * background-based outline provider would give no shape to cast a shadow from.
     */
    @Test
    public void shadowLayoutWithoutABackgroundHasAnOutlineToCastItsShadow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowLayout layout = new ShadowLayout(activity);
        // The first two corner arguments get radius 10 and the last two 0, so the outline must be
        // built for mixed radii.
        layout.setmCornerRadius(10, 10, 0, 0);
        // Layout gives the 200 x 100 bounds the outline is computed from.
        layout.layout(0, 0, 200, 100);
        Outline outline = new Outline();
        outline.setAlpha(1f);   // as the view sets it before asking its outline provider
        layout.getOutlineProvider().getOutline(layout, outline);
        // A non-empty outline means the provider set a shape for these bounds.
        assertFalse(outline.isEmpty());
        assertTrue(outline.getAlpha() > 0);   // alpha 0 casts no shadow
    }

    /** Three cards of the adapter in a stack laid out 400 x 600: padding 10, gaps 20, headers 100. */
    private static CardStackView stackOfThree(Activity activity, StackAdapter<Integer> adapter) {
        CardStackView stack = new CardStackView(activity);
        // Only the top padding is set; it is the 10 px offset every card position in these tests
        // starts from.
        stack.setPadding(0, 10, 0, 0);
        // Each stacked card sits 100 - 2 × 20 = 60 px below the previous one, so card i lands at
        // 10 + 60 × i.
        stack.setOverlapGaps(20);
        // AllMoveDownAnimatorAdapter drives the select and unselect animations whose end positions
        // the tests check.
        stack.setAnimatorAdapter(new AllMoveDownAnimatorAdapter(stack, activity));
        stack.setAdapter(adapter);
        // By the loop below the stack must already hold its child cards, or no header height would
        // be set.
        adapter.updateData(Arrays.asList(1, 2, 3));
        FrameLayout root = new FrameLayout(activity);
        // A fixed 400 x 600 size inside a FrameLayout set as the activity content attaches the
        // stack to the activity's window.
        root.addView(stack, new FrameLayout.LayoutParams(400, 600));
        activity.setContentView(root);
        // Header height is forced to 100 px on each card's layout params before measuring, so
        // stacked positions use a known header rather than the card views' own heights.
        for (int i = 0; i < stack.getChildCount(); i++) {
            ((CardStackView.LayoutParams) stack.getChildAt(i).getLayoutParams()).mHeaderHeight = 100;
        }
        // Measuring and laying out by hand at exactly 400 x 600 fixes card positions right away
        // instead of waiting for a layout pass from the looper.
        stack.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        stack.layout(0, 0, 400, 600);
        return stack;
    }

    /**
     * A lazily responding WaveSideBar reports nothing while the finger moves; on release it
     * reports the label under the last touch point, followed by a cancel.
     */
    @Test
    public void waveSideBarReadsItsAttributesAndReportsNumberedIndexesOnRelease() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The attribute set carries sidebar_lazy_respond = true the way an XML layout would, so
        // the constructor's attribute reading is exercised.
        AttributeSetBuilder attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.sidebar_lazy_respond, "true");
        WaveSideBar bar = new WaveSideBar(activity, attrs.build());
        bar.setIndexItems(45);   // 1 • 5 • 10 ... • 40 • 45
        // A 2000 px tall bar puts the touch at 1990 below the last label.
        bar.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 100, 2000);
        List<String> events = new ArrayList<>();
        bar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String text) {
                events.add(text);
            }

            @Override
            public void onSelectBaseLineY(float baseLineY, String text) {
            }

            @Override
            public void onCancel() {
                events.add("cancel");
            }
        });
        // Converts 40 dp to pixels with the screen density; one pixel below that point is where
        // the test expects the first label.
        float top = 40 * activity.getResources().getDisplayMetrics().density;
        // Events go straight to onTouchEvent at x = 99, inside the 100 px wide bar.
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 99, top + 1, 0));
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 99, 1990, 0));
        assertTrue(events.isEmpty());   // lazy: nothing until the finger is lifted
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 99, 1990, 0));
        assertEquals(Arrays.asList("45", "cancel"), events);   // past the end: the last label

        // The list is cleared so the second gesture, a tap on the first label without moving, is
        // checked on its own.
        events.clear();
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 99, top + 1, 0));
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 99, top + 1, 0));
        assertEquals(Arrays.asList("1", "cancel"), events);
    }

    /**
     * The amount field offers 25% and max buttons over a maximum of 10.123 with 3 decimals, clamps
     * typed values to that maximum, cuts extra decimals and drops a leading zero.
     */
    @Test
    public void percentageButtonsPickPartsOfTheMaximumAndTypedAmountsAreClampedAndCut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditTextInputPercentageView input = new EditTextInputPercentageView(activity);
        activity.setContentView(input);
        // These arguments give a maximum of "10.123" and 3 decimal places, which is what every
        // assertion below is measured against.
        input.setStyleData("", "FX", "10.123", 3);
        // The inner EditText is fetched so typed text can be set directly and read back after the
        // view's filtering.
        android.widget.EditText field = input.getEditText().getEdNumber();

        TestWallet.tap(input.findViewById(R.id.tv_percent25));
        assertEquals(new BigInteger("2530"), input.getAmount(3));        // 10.123 * 0.25 = 2.53075 -> 2.530
        shadowOf(Looper.getMainLooper()).idle();                          // ButterKnife's click debounce
        // Tapping max fills the field with the whole maximum text.
        TestWallet.tap(input.findViewById(R.id.tv_percent_max));
        assertEquals("10.123", input.getText());
        // After the max pick getAbiAmount is 2^256 − 1, the largest 256-bit value, rather than
        // 10.123 scaled to 10123; the typing below replaces that.
        assertEquals(new BigInteger("115792089237316195423570985008687907853269984665640564039457584007913129639935"),
                input.getAbiAmount(3));

        field.setText("20");                                              // above the maximum
        // The field's own text is replaced with the maximum, so the clamp happens on input, not
        // only when the amount is read.
        assertEquals("10.123", field.getText().toString());
        assertEquals(new BigInteger("10123"), input.getAbiAmount(3));   // the max pick is dropped

        field.setText("1.23456");                                         // more decimals than 3
        assertEquals("1.234", field.getText().toString());
        field.setText("05");
        assertEquals("5", field.getText().toString());
    }

    /**
     * The amount is kept at full precision apart from its display: 25% of 1.000000004 is
     * 0.250000001, which needs nine places.
     */
    @Test
    public void aPercentagePickShownToEightPlacesIsSentInFull() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditTextInputPercentageView input = new EditTextInputPercentageView(activity);
        activity.setContentView(input);
        // Nine decimals are allowed, one more than the field shows, which is the gap this test
        // covers.
        input.setStyleData("", "FX", "1.000000004", 9);

        TestWallet.tap(input.findViewById(R.id.tv_percent25));            // 0.250000001, shown to 8 places
        shadowOf(Looper.getMainLooper()).idle();                          // ButterKnife's click debounce
        // Both amounts equal 0.250000001 scaled by 10^9; building them from the eight-place text
        // would give 250000000 instead.
        assertEquals(new BigInteger("250000001"), input.getAmount(9));
        assertEquals(new BigInteger("250000001"), input.getAbiAmount(9));
    }

    /**
     * A transfer record shows the shortened counterparty address, while a call with another method
     * id shows the word Contract.
     */
    @Test
    public void transferRecordsShowTheCounterpartyAndOtherCallsShowContract() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FormToStyleView view = new FormToStyleView(activity);
        android.widget.TextView toAddress = view.findViewById(R.id.tv_to_address);
        String from = "0x1111111111111111111111111111111111111111";
        String to = "0x2222222222222222222222222222222222222222";
        // The empty method id and the token transfer id must both be treated as transfers.
        for (String methodId : new String[]{"", "0xa9059cbb"}) {                 // plain and token transfer
            view.setFormToStyle(from, to, null, methodId, BlockServerType.TRANSFER_OUT, "", Coin.ETHEREUM, TransactionItemType.BASE_STYLE, true);
            // The address is cut to three dots and its last four characters.
            assertEquals("...2222", toAddress.getText().toString());
        }
        view.setFormToStyle(from, to, null, "0x095ea7b3", BlockServerType.TRANSFER_OUT, "", Coin.ETHEREUM, TransactionItemType.BASE_STYLE, true);
        assertEquals("Contract", toAddress.getText().toString());               // an approve
    }
}
