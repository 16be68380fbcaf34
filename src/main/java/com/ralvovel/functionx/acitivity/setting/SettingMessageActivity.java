/*
 * Lets the user turn push messages on or off as a whole and, while they are on, turn the system
 * and account-change kinds on or off separately. At start the last saved choices are read from
 * preferences into the three switches. A tap asks the CloudMessageViewModel to update the setting
 * and shows a progress dialog. Only when its LiveData reports back does the observer flip the
 * matching switch and save the new state, so switches change after the reply, not on tap. onResume
 * forces the master switch off whenever the app's notifications are disabled at system level.
 */
package com.ralvovel.functionx.acitivity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.ralvovel.common.dialog.PublicTipsDialogFragment;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.functionx.FunctionxApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.cloudmessag.NotificationUtils;
import com.ralvovel.functionx.enums.PushType;
import com.ralvovel.functionx.repository.SilenceRepository;
import com.ralvovel.functionx.viewmodel.CloudMessageViewModel;

public class SettingMessageActivity extends BaseActivity {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_sub_title_center)
    TextView tvSubTitleCenter;
    @BindView(R.id.img_toolbar_right)
    ImageView imgToolbarRight;
    @BindView(R.id.v_open_message)
    View vOpenMessage;
    @BindView(R.id.sc_switch_open_message)
    SwitchButton scSwitchOpenMessage;
    @BindView(R.id.tv_open_message_notification)
    TextView tvOpenMessageNotification;
    @BindView(R.id.v_account_changes)
    View vAccountChanges;
    @BindView(R.id.sc_switch_account_changes)
    SwitchButton scSwitchAccountChanges;
    @BindView(R.id.tv_account_changes)
    TextView tvAccountChanges;
    @BindView(R.id.v_system_message)
    View vSystemMessage;
    @BindView(R.id.sc_switch_system_message)
    SwitchButton scSwitchSystemMessage;
    @BindView(R.id.tv_system_message)
    TextView tvSystemMessage;
    @BindView(R.id.layout_push_various)
    LinearLayout layoutPushVarious;

    /**
     * Preference keys exposed as public constants; the three read below hold the last confirmed
     * on/off state of the master setting and of the two message kinds.
     */
    public static final String PUSH_MESSAGE_OPEN_KEY = "push_message_open";
    public static final String PUSH_MESSAGE_OPEN_SYSTEM_KEY = "push_message_open_system";
    public static final String PUSH_MESSAGE_OPEN_ASSETS_KEY = "push_message_open_assets";
    public static final String PUSH_MESSAGE_OPEN_ENABLED_KEY = "push_message_enabled";
    public static final String PUSH_MESSAGE_OPEN_STATUS_KEY = "push_message_open_status";
    public static final String GET_CLOUD_MESSAGE_TOKEN_STATUS_KEY = "get_cloud_message_token_status";

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_settings_message;
    }

    /**
     * Set in initData, which must run before any tap reaches setPushStatus.
     */
    private CloudMessageViewModel mCloudMessageViewModel;

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(getString(R.string.settings_message_settings));
    }

    @Override
    protected void initData() {
        // The sub-switches are applied only when the master setting is on; when it is off, all
        // three are unchecked and the sub-settings block is hidden, even if the sub-keys are saved
        // as true.
        Boolean mIsOpenMessage = PreferencesUtil.getBooleanData(this, PUSH_MESSAGE_OPEN_KEY);
        Boolean mIsOpenSystemMessage = PreferencesUtil.getBooleanData(this, PUSH_MESSAGE_OPEN_SYSTEM_KEY);
        Boolean mIsOpenAssetsMessage = PreferencesUtil.getBooleanData(this, PUSH_MESSAGE_OPEN_ASSETS_KEY);
        if (mIsOpenMessage) {
            scSwitchOpenMessage.setChecked(true);
            if (mIsOpenSystemMessage) {
                scSwitchSystemMessage.setChecked(true);
            }
            if (mIsOpenAssetsMessage) {
                scSwitchAccountChanges.setChecked(true);
            }
            layoutPushVarious.setVisibility(View.VISIBLE);
        } else {
            scSwitchOpenMessage.setChecked(false);
            scSwitchAccountChanges.setChecked(false);
            scSwitchSystemMessage.setChecked(false);
            layoutPushVarious.setVisibility(View.GONE);

        }
        mCloudMessageViewModel = ViewModelProviders.of(this).get(CloudMessageViewModel.class);
        // Every reply first closes the progress dialog opened by setPushStatus, even when the
        // model is null.
        mCloudMessageViewModel.getPushStatusLiveData().observe(this, (pushStatusModel -> {
            cancelDialog();
            if (pushStatusModel != null) {
                switch (pushStatusModel.getPushType()) {
                    // allPush is the switch state before this change, so the reply is taken as a
                    // successful toggle: if it was on, the block is hidden, the switch is set off
                    // and false is saved; if it was off, the reverse happens. The sub-switches are
                    // reloaded from their saved keys, so turning the master back on restores them.
                    case ALL_PUSH:
                        boolean allPush = scSwitchOpenMessage.isChecked();
                        layoutPushVarious.setVisibility(allPush ? View.GONE : View.VISIBLE);
                        scSwitchOpenMessage.setChecked(!allPush);
                        scSwitchSystemMessage.setChecked(PreferencesUtil.getBooleanData(this, PUSH_MESSAGE_OPEN_SYSTEM_KEY));
                        scSwitchAccountChanges.setChecked(PreferencesUtil.getBooleanData(this, PUSH_MESSAGE_OPEN_ASSETS_KEY));
                        PreferencesUtil.saveBooleanData(this, PUSH_MESSAGE_OPEN_KEY, !allPush);
                        // This flag is read through the application context. On the first
                        // enabling, while the flag is still false, it is saved as true before
                        // startSilenceService runs, so later enablings skip the call.
                        Boolean getCloudMessageTokenStatus = PreferencesUtil.getBooleanData(FunctionxApp.getContext(), GET_CLOUD_MESSAGE_TOKEN_STATUS_KEY);
                        if (!allPush && !getCloudMessageTokenStatus) {
                            PreferencesUtil.saveBooleanData(FunctionxApp.getContext(), GET_CLOUD_MESSAGE_TOKEN_STATUS_KEY, true);
                            startSilenceService();
                        }

                        break;
                    // These cases flip only their own switch and key and leave the master setting
                    // untouched; a push type with no case here does nothing beyond closing the
                    // dialog.
                    case SYSTEM_PUSH:
                        boolean systemPush = scSwitchSystemMessage.isChecked();
                        scSwitchSystemMessage.setChecked(!systemPush);
                        PreferencesUtil.saveBooleanData(this, PUSH_MESSAGE_OPEN_SYSTEM_KEY, !systemPush);
                        break;
                    case ASSETS_PUSH:
                        boolean assetsPush = scSwitchAccountChanges.isChecked();
                        scSwitchAccountChanges.setChecked(!assetsPush);
                        PreferencesUtil.saveBooleanData(this, PUSH_MESSAGE_OPEN_ASSETS_KEY, !assetsPush);
                        break;
                }
            }
        }));
    }

    /**
     * The three overlay views take the taps. The request encodes the wanted state: 1 to enable
     * when the switch is unchecked, 0 to disable when it is checked. For example, tapping the
     * system row while its switch is off sends SYSTEM_PUSH with 1.
     */
    @OnClick({R.id.v_open_message, R.id.v_account_changes, R.id.v_system_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_open_message:
                setPushStatus(PushType.ALL_PUSH, !scSwitchOpenMessage.isChecked() ? 1 : 0);
                break;
            case R.id.v_account_changes:
                setPushStatus(PushType.ASSETS_PUSH, !scSwitchAccountChanges.isChecked() ? 1 : 0);
                break;
            case R.id.v_system_message:
                setPushStatus(PushType.SYSTEM_PUSH, !scSwitchSystemMessage.isChecked() ? 1 : 0);
                break;
        }
    }

    /**
     * Delegates to the SilenceRepository singleton with false; the observer calls it the first
     * time the master setting is turned on.
     */
    public void startSilenceService() {
        SilenceRepository.getInstance().onHandleWork(false);
    }

    public void setPushStatus(PushType pushType, int pushStatus) {
        // Only enabling is blocked when notifications are off at system level. A non-cancelable
        // dialog offers to open the notification settings, and the method returns without a
        // request or progress dialog; a disabling request (0) always goes through.
        if (!NotificationUtils.isNotificationEnabled(this) && pushStatus == 1) {
            PublicTipsDialogFragment.Builder()
                    .setIcon(R.drawable.warning)
                    .setTitle(getString(R.string.message_setting), -1, 20)
                    .setMsg(getString(R.string.message_sub_title))
                    .setMsgMaxLines(5)
                    .setCancelable(false)
                    .isBack(false).setNeutralButton(getString(R.string.cancel), 16, false, () -> {
            })
                    .setPositiveButton(getString(R.string.get_to_set), 18, true, () -> NotificationUtils.goSetting())
                    .show(getSupportFragmentManager(), "push_message");
            return;
        }
        // The progress dialog stays up until the LiveData observer calls cancelDialog.
        showDialog();
        mCloudMessageViewModel.getUpdatePushSetStatus(pushType, pushStatus, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after the settings dialog sent the user
        // away. If notifications are still off, the master setting is saved as off and the block
        // is hidden, while the two sub-keys keep their saved values for the next enabling.
        boolean notificationEnabled = NotificationUtils.isNotificationEnabled(this);
        if (!notificationEnabled) {
            PreferencesUtil.saveBooleanData(this, PUSH_MESSAGE_OPEN_KEY, false);
            scSwitchOpenMessage.setChecked(false);
            layoutPushVarious.setVisibility(View.GONE);
        }
    }
}
