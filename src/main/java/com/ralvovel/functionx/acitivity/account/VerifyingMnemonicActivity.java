/*
 * Runs one step of a three-word mnemonic backup check, and each step is a fresh instance of this
 * activity. initData reads the stored mnemonic, draws or receives three target words, and fills a
 * shuffled grid with the current target plus five other words. Tapping a word records it. After
 * the first and second picks, the activity relaunches itself for the next step, carrying the step
 * number and both word lists in intent extras. After the third pick, it compares the lists in
 * order. Success marks the stored account as backed up, while failure or leaving early returns to
 * ShowMnemonicActivity.
 */
package com.ralvovel.functionx.acitivity.account;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvovel.account.User;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.dialog.PublicTipsDialogFragment;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.RandomUtils;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.PromptWordsAdapter;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.utils.SpacesItemDecoration;
import com.ralvovel.mnemonic.ReadMnemonicManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class VerifyingMnemonicActivity extends BaseActivity {
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    @BindView(R.id.v_background)
    View vBackground;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.rv_prompt_words)
    RecyclerView rvPromptWords;

    @BindView(R.id.tv_explain)
    TextView tvExplain;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    // 序号
    private int mNumberCode = 1;
    // 总共
    private int mTotal = 3;
    /**
     * Grid options for the current step: five distractors followed by the target, then shuffled.
     * The adapter is built on this same list object in initView, and initData fills it later and
     * calls notifyDataSetChanged.
     */
    private List<String> mCheckList;
    /**
     * True means initData draws new targets, and it is the default when the extra is absent.
     * Relaunches for later steps pass false, so all three steps test the same targets.
     */
    private boolean mInitialVerify;
    private List<String> mnemonics;
    // 随机出来的选择的单词
    private ArrayList<String> mSelectWordList;
    // 用户选择的单词
    private ArrayList<String> mUserSelectWordList;
    // 随机出来的一个单词
    private String mSelectWord;
    PromptWordsAdapter mPromptWordsAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_verifying_mnemonic;
    }


    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(getString(R.string.check_backup_title));
        mCheckList = new ArrayList<>();
        mPromptWordsAdapter = new PromptWordsAdapter(mCheckList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // Three columns, with 15dp of spacing converted to pixels for this screen's density.
        rvPromptWords.addItemDecoration(new SpacesItemDecoration(3, DensityUtils.dp2px(this, 15), 777));
        rvPromptWords.setLayoutManager(gridLayoutManager);
        rvPromptWords.setAdapter(mPromptWordsAdapter);
        // Each tap shows the word, appends it to the picks and advances the 1-based step. Picks on
        // steps 1 and 2 raise mNumberCode to 2 and 3 and relaunch. The third pick raises it to 4
        // and runs verification instead.
        mPromptWordsAdapter.setOnItemClickListener((adapter, view, position) -> {
            tvWord.setText(mCheckList.get(position));
            mPromptWordsAdapter.notifyDataSetChanged();
            mUserSelectWordList.add(mCheckList.get(position));
            if (++mNumberCode >= 4) {
                verification();
            } else {
                startActivity(false);
            }
        });
    }

    // 验证是否完全正确
    public void verification() {
        int number = 0;
        boolean contains = false;
        // Compares target i with pick i, so order matters. With targets [a, b, c] and picks [a, c,
        // b], number ends at 1, which is below 3, so the check fails.
        int size = mSelectWordList.size();
        for (int i = 0; i < size; i++) {
            if (mSelectWordList.get(i).equals(mUserSelectWordList.get(i))) {
                number++;
            }
        }
        // Only a full match, where number reaches the list size (3 here), counts as success.
        if (number >= size) {
            contains = true;
        }
        showDialog(contains);
    }

    // 显示验证结果弹窗
    public void showDialog(boolean contains) {
        String mTitle, mMessage, mPositiveText;
        int mIcon;
        if (contains) {
            mTitle = getString(R.string.check_backup_success_title);
            mMessage = getString(R.string.check_backup_success_subtitle);
            mIcon = R.drawable.icon_check_hook;
            mPositiveText = getString(R.string.confirm);
            // On success the backup flag is set on the user info, attached to the wallet account
            // and written through WalletDaoManager. Any exception is printed and swallowed, so the
            // success dialog still appears.
            try {
                UserInfoModel userInfo = User.getUserInfo();
                userInfo.setBackups(true);
                WalletAccount walletAccount = User.getWalletAccount();
                walletAccount.setUserInfoModel(userInfo);
                WalletDaoManager.getInstance().upDataWalletAccount(walletAccount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mTitle = getString(R.string.check_backup_failure_title);
            mMessage = getString(R.string.check_backup_failure_subtitle);
            mIcon = R.drawable.icon_fork_check_erorr;
            mPositiveText = getString(R.string.button_restart);
        }
        PublicTipsDialogFragment.Builder()
                .setIcon(mIcon).setTitle(mTitle)
                .setMsg(mMessage)
                .setCancelable(false)
                .isBack(false)
                .setPositiveButton(mPositiveText, 18, true, () -> {
                    if (!contains) {
                        mNumberCode = 1;
                        mSelectWordList = null;
                        mUserSelectWordList = null;
                        startActivity(new Intent(mContext, ShowMnemonicActivity.class));
                        overridePendingTransition(0, 0);
                    }
                    finish();
                }).show(getSupportFragmentManager(), mTitle);
    }

    /**
     * @param state 是否重新随机
     */
    public void startActivity(boolean state) {
        // The state becomes the next instance's initialVerify extra. The only caller here passes
        // false, so the next step reuses mSelectWordList instead of drawing new targets.
        Intent itVerifying = new Intent(this, VerifyingMnemonicActivity.class);
        itVerifying.putExtra("numberCode", mNumberCode);
        itVerifying.putExtra("initialVerify", state);
        itVerifying.putExtra("selectWordList", mSelectWordList);
        itVerifying.putExtra("userSelectWord", mUserSelectWordList);
        startActivity(itVerifying);
        finish();
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    public void toolBarLeftListener() {
        backTips();
    }

    @Override
    public void onBackPressed() {
        backTips();
    }

    /**
     * Toolbar back and system back both land here. Insisting returns to ShowMnemonicActivity with
     * no transition and finishes, which drops the progress, while the cancel button's action is
     * empty.
     */
    public void backTips(){
        PublicTipsDialogFragment.Builder()
                .setIcon(R.drawable.icon_notify)
                .setTitle(getString(R.string.check_backup_stop_title), -1, 20)
                .setMsg(getString(R.string.check_backup_stop_subtitle))
                .isBack(false)
                .setNeutralButton(getString(R.string.button_insist_back),16,false, () -> {
                    startActivity(new Intent(mContext,ShowMnemonicActivity.class));
                    overridePendingTransition(0,0);
                    finish();
                })
                .setPositiveButton(getString(R.string.cancel), 18, true, () -> {

                }).setStyle(PublicTipsDialogFragment.STYLE.BLACK,PublicTipsDialogFragment.STYLE.WHITE).setOrientation(0)
                .show(getSupportFragmentManager(),"");
    }

    @Override
    protected void initData() {
        mnemonics = ReadMnemonicManager.getInstance().getMnemonicList();
        Intent itVerifying = getIntent();
        // The defaults of step 1 and a fresh draw make a plain launch start a new check. A missing
        // pick list is replaced with an empty one so the click handler can append to it.
        mNumberCode = itVerifying.getIntExtra("numberCode", 1);
        mInitialVerify = itVerifying.getBooleanExtra("initialVerify", true);
        mSelectWordList = itVerifying.getStringArrayListExtra("selectWordList");
        mUserSelectWordList = itVerifying.getStringArrayListExtra("userSelectWord");
        if (mUserSelectWordList == null) {
            mUserSelectWordList = new ArrayList<>();
        }
        List<String> errorWordList;
        tvMore.setText(String.valueOf(mNumberCode));
        String strTotal = "/ "+mTotal;
        tvTotal.setText(strTotal);
        if (mInitialVerify) {
            // Fresh draw: three mnemonic positions become the targets, then five distractor
            // positions are drawn from the list RandomUtils.eliminateData builds from the mnemonic
            // and those targets.
            Set<Integer> selectSet = RandomUtils.randomPosition(3, mnemonics.size());
            mSelectWordList = RandomUtils.randomData(selectSet, mnemonics);
            List<String> eliminateList = RandomUtils.eliminateData(mnemonics, mSelectWordList);
            Set<Integer> errorSet = RandomUtils.randomPosition(5, eliminateList.size());
            errorWordList = RandomUtils.randomData(errorSet, eliminateList);
        } else {
            // Later steps keep the passed targets and only draw new distractors.
            List<String> eliminateList = RandomUtils.eliminateData(mnemonics, mSelectWordList);
            Set<Integer> errorSet = RandomUtils.randomPosition(5, eliminateList.size());
            errorWordList = RandomUtils.randomData(errorSet, eliminateList);
        }
        // mNumberCode is 1-based, so step 2 tests mSelectWordList.get(1).
        mSelectWord = mSelectWordList.get(mNumberCode - 1);
        mCheckList.addAll(errorWordList);
        mCheckList.add(mSelectWord);
        // Shows the target's 1-based place in the full mnemonic. A word at index 6 shows "7.", and
        // indexOf gives the first match if a word repeats.
        String number = "" + (mnemonics.indexOf(mSelectWord) + 1);
        tvNumber.setText( number+"." );
        // The target was added last, so shuffling keeps its grid position from giving it away.
        Collections.shuffle(mCheckList);
        mPromptWordsAdapter.notifyDataSetChanged();
        String text = this.getString(R.string.check_backup_subtitle);
        // The instruction's format string receives the same position number as the label.
        tvExplain.setText(String.format(text, number));
    }
}
