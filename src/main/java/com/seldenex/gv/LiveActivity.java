/*
 * Runs the anchor's side of a live broadcast: a camera preview pushed to the channel's push
 * address, a chat room joined through LiveManager, and an overlay of messages, viewers, gifts,
 * likes and the money total. Room traffic reaches the activity as Messages on uiHandler, whose
 * what code picks a handler; batches are split and posted back to the same handler. The flags
 * streamStarted and streamReady are shared by startPush, onInfo, stopStream and liveRestartNotify
 * to decide when the push may start or be torn down. onStop stops the push and arms a two-minute
 * end timer that onResume cancels. endLive, reached from that timer, screen off, forced offline or
 * a dialog, shows the summary panel.
 */
package com.seldenex.gv;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.seldenex.gv.adapter.LiveMessageAdapter;
import com.seldenex.gv.adapter.RoommateAdapter;
import com.seldenex.gv.base.BaseActivity;
import com.seldenex.gv.base.VocApp;
import com.seldenex.gv.bean.LiveChannelInfoBean;
import com.seldenex.gv.bean.MsgBean;
import com.seldenex.gv.bean.RoommateBean;
import com.seldenex.gv.bean.SocMsg;
import com.seldenex.gv.bean.SocRoomMultiMsgResp;
import com.seldenex.gv.bean.SocRoomViewerResp;
import com.seldenex.gv.bean.event.LiveEndEvent;
import com.seldenex.gv.bean.event.MusicStateEvent;
import com.seldenex.gv.bean.storage.StorageBean;
import com.seldenex.gv.callback.ScreenStateMonitor;
import com.seldenex.gv.callback.StateListener;
import com.seldenex.gv.config.CaptureConfig;
import com.seldenex.gv.database.FileHelper;
import com.seldenex.gv.fragment.RoomFragment;
import com.seldenex.gv.util.AppLog;
import com.seldenex.gv.util.AppUtil;
import com.seldenex.gv.util.AppUtils;
import com.seldenex.gv.util.CollectionUtils;
import com.seldenex.gv.util.DialogUtils;
import com.seldenex.gv.util.GlideUtils;
import com.seldenex.gv.util.IntentUtil;
import com.seldenex.gv.util.KeyboardUtils;
import com.seldenex.gv.util.LiveManager;
import com.seldenex.gv.util.NetworkUtils;
import com.seldenex.gv.util.ShareUtils;
import com.seldenex.gv.util.ToastUtils;
import com.seldenex.gv.views.InputMethodRelativeLayout;
import com.seldenex.gv.views.KRCShowView;
import com.seldenex.gv.views.MagicTextView;
import com.seldenex.gv.views.SlideViewGroup;
import com.seldenex.gv.views.bubble.PeriscopeLayout;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import nativeInterface.CameraPreviewInterface;
import nativeInterface.CameraSurfaceView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Also handles touches that dismiss the keyboard, the setting popup's toggles, connect notices
 * from the pusher and surface restarts from the camera view.
 */
public class LiveActivity extends BaseActivity implements View.OnTouchListener,
        CompoundButton.OnCheckedChangeListener,
        CameraPreviewInterface.NetInfoListener, CameraSurfaceView.RestartCallback {

    @BindView(R.id.fl_root)
    SlideViewGroup flRoot;
    @BindView(R.id.livesurface_container)
    RelativeLayout livesurfaceContainer;
    @BindView(R.id.camera_surfaceview)
    CameraSurfaceView cameraSurfaceview;
    @BindView(R.id.rl_oper_contaniner)
    RelativeLayout rlOperContaniner;
    @BindView(R.id.tv_count_down)
    MagicTextView tvCountDown;
    @BindView(R.id.btn_close)
    TextView btnClose;
    @BindView(R.id.btn_chat)
    Button btnChat;
    @BindView(R.id.btn_send_msg)
    Button btnSendMsg;
    @BindView(R.id.btn_setting)
    Button btnSetting;
    @BindView(R.id.et_input_msg)
    EmojiconEditText etInputMsg;
    @BindView(R.id.rl_input_msg)
    RelativeLayout rlInputMsg;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.rv_msgs)
    RecyclerView rvMsgs;
    @BindView(R.id.rl_extra_views)
    RelativeLayout rlExtraViews;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_online_num)
    TextView tvOnlineNum;
    @BindView(R.id.rl_anchor_info)
    RelativeLayout rlAnchorInfo;
    @BindView(R.id.tv_money_gain)
    TextView tvMoneyGain;
    @BindView(R.id.rv_viewers)
    RecyclerView rvViewers;
    @BindView(R.id.tv_viewer_num)
    TextView tvViewerNum;
    @BindView(R.id.tv_gain_num)
    TextView tvGainNum;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.btn_back_index)
    TextView btnBackIndex;
    @BindView(R.id.rl_live_end_view)
    RelativeLayout rlLiveEndView;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_anchor_name)
    TextView tvAnchorName;
    @BindView(R.id.heart_bubble_view)
    PeriscopeLayout heartBubbleView;
    @BindView(R.id.tv_viewer_entered)
    TextView tvViewerEntered;
    @BindView(R.id.btn_share_wx_friends)
    Button btnShareWxFriends;
    @BindView(R.id.btn_share_wx_circle)
    Button btnShareWxCircle;
    @BindView(R.id.btn_share_qq)
    Button btnShareQq;
    @BindView(R.id.btn_share_weibo)
    Button btnShareWeibo;
    @BindView(R.id.tv_anchor_id)
    MagicTextView tvAnchorId;
    @BindView(R.id.tv_master_id)
    MagicTextView tvMasterID;

    @BindView(R.id.rl_msg_container)
    InputMethodRelativeLayout rl_msg_container;

    @BindView(R.id.btn_music)
    Button btnMusic;

    @BindView(R.id.v_divider1)
    View vDivider1;
    @BindView(R.id.tv_viewer_title)
    TextView tvViewerTitle;
    @BindView(R.id.tv_gain_title)
    TextView tvGainTitle;
    @BindView(R.id.tv_share_title)
    TextView tvShareTitle;
    @BindView(R.id.ll_share_group)
    LinearLayout llShareGroup;
    @BindView(R.id.live_lrc_showview)
    KRCShowView live_lrc_showview;

    /**
     * Read from the "channel_info" intent extra; when it is null no room is joined and pushAddr
     * stays null.
     */
    private LiveChannelInfoBean channelInfo;
    /**
     * The CameraPreviewInterface singleton, set in initCamera and nulled in onDestroy; most stream
     * calls below assume initCamera has already run.
     */
    private CameraPreviewInterface cameraPreview;

    private RoomFragment roomFragment;

    private LiveMessageAdapter msgAdapter;

    private boolean initialized = true;

    /**
     * Read from CaptureConfig once in initCamera and reused when onRestart initializes the preview
     * again.
     */
    private int resolutionWidth;
    private int resolutionHeight;
    private int bitRate;
    private int frameRate;

    /**
     * Set by startPush when a push is requested; streamReady is set only once the pusher reports
     * NOTIFY_CONNECT_OK while streamStarted is already true. stopStream tears down the native stream only
     * when both are true.
     */
    private boolean streamStarted = false;
    private boolean streamReady = false;
    /**
     * True while the front camera is in use; the flash branch of onCheckedChanged calls openLight
     * only while this is false.
     */
    private boolean flashDisabled = false;

    /**
     * Room id from channelInfo; an empty value skips joinChatRoom and the reconnect on message
     * 102.
     */
    private String liveId;
    private String pushAddr;

    /**
     * Handed to LiveMessageAdapter; addChatMsg and case 3001 scroll by its size.
     */
    private List<SocMsg> msgList = new ArrayList<>();
    /**
     * Newest first and capped at 20 by addViewer; a room message from user type "100" replaces it
     * with an empty list.
     */
    private List<RoommateBean> viewerList = new ArrayList<>();
    private String inputText = "";
    /**
     * Replaced, not summed, by each room or gift message's total_amount, and shown on the summary
     * panel.
     */
    private int totalAmount = 0;
    private int onlineUsers = 0;
    /**
     * 默认后置摄像头
     */
    private boolean frontCamera = false;

    private RoommateAdapter viewerAdapter;
    private SocRoomViewerResp viewerResp;
    private RoommateBean currentRoommate;

    private boolean liveEnded = false;
    /**
     * Set by onStop and cleared by onRestart; stopStream sends it as 1 or 0 with message 3001.
     */
    private boolean inBackground = false;
    /**
     * Set only by the screen-off callback; once it is true, onRestart no longer re-initializes the
     * preview or resumes music.
     */
    private boolean screenOff = false;

    private boolean beautyOn = false;
    /**
     * Set when stopStream switched beauty off, so that onRestart switches it back on exactly once.
     */
    private boolean beautyRestorePending = false;
    /**
     * Counts 1007 messages, each of which also adds a heart; shown on the summary panel.
     */
    private int likeCount = 0;

    /**
     * Ids already shown as viewers; the set rejects duplicates and keeps insertion order.
     */
    private Set<String> enteredUserIds = new LinkedHashSet<>();

    private Dialog endLiveDialog;
    private Dialog weakNetDialog;

    private View settingPopupView;
    private PopupWindow settingPopup;

    ToggleButton cameraSwitch;
    ToggleButton flashSwitch;
    ToggleButton audioSwitch;
    ToggleButton beautySwitch;

    /**
     * Screen position of the setting button, taken once when the popup is first built and reused
     * for every later show.
     */
    private int[] popupLocation;
    private Dialog shareDialog;
    TelephonyManager telephonyManager;
    CallStateListener phoneStateListener;
    private SocMsg currentMsg;
    /**
     * Queue that each dispatchMultiMsgs call drains completely.
     */
    private List<SocMsg> pendingMsgs = new LinkedList<>();

    /**
     * Mute state chosen on the audio toggle; while it is true CallStateListener leaves the
     * microphone alone.
     */
    private boolean audioMuted = false;

    /**
     * One shared params object whose leftMargin the slide listener rewrites, so rlExtraViews keeps
     * its full size while it moves sideways.
     */
    private FrameLayout.LayoutParams scrollLayoutParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

    /**
     * Built with the no-argument Handler constructor on the thread that creates the activity, so
     * each case runs on that thread's looper and may touch views. Codes come from initCamera,
     * onStop, the joinRoom state listener, LiveManager (which is handed this handler) and
     * dispatchMultiMsgs, which reuses each message's cmd as what. Codes with no case are ignored.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Posted by initCamera 100 ms after the preview is set up.
                case 0:
                    startPush();
                    break;
                // Posted by onStop with a 120000 ms delay and removed by onResume, so it fires
                // only if the activity stays hidden for two minutes.
                case 2:
                    endLive();
                    break;
                // Posted when the joinRoom state listener's onShow runs; the live ends right after
                // the toast.
                case 101:
                    Toast.makeText(LiveActivity.this, R.string.forced_offline_warn, Toast.LENGTH_SHORT).show();
                    endLive();
                    break;
                case 102:
                    if (!TextUtils.isEmpty(liveId)) {
                        LiveManager.getInstance().reconnect(liveId);
                    }
                    break;
                case 1001:
                    handleRoomMsg((SocMsg) msg.obj);
                    break;
                case 1002:
                    handleUserLeave((SocMsg) msg.obj);
                    break;
                // These four codes all go into the chat list unchanged.
                case 1004:
                case 1006:
                case 1010:
                case 2001:
                    addChatMsg((SocMsg) msg.obj);
                    break;
                case 1005:
                    onGainMsg((SocMsg) msg.obj);
                    break;
                case 10:
                    YoYo.with(Techniques.FadeOutUp).duration(900L).playOn(tvViewerEntered);
                    break;
                // Messages with a negative back_run are dropped; the rest go into the chat list
                // the same way addChatMsg adds them.
                case 3001:
                    if (((SocMsg) msg.obj).data.back_run >= 0) {
                        msgAdapter.addMessage((SocMsg) msg.obj);
                        if (msgList.size() > 0) {
                            rvMsgs.smoothScrollToPosition(msgList.size());
                        }
                    }
                    break;
                // A batch that dispatchMultiMsgs splits and posts back to this handler, one
                // message at a time.
                case 1009:
                    dispatchMultiMsgs((SocRoomMultiMsgResp) msg.obj);
                    break;
                case 1007:
                    likeCount++;
                    heartBubbleView.addHeart();
                    break;
                case 1008:
                    updateViewers(msg);
                    break;
            }
        }
    };

    /**
     * A mobile network triggers the mobile-data confirmation; any other type shows nothing.
     */
    private void showMobileDataIfNeeded() {
        if (NetworkUtils.TYPE_MOBILE == NetworkUtils.getNetworkType(this)) {
            showMobileDataDialog();
        }
    }

    /**
     * Built on first need and reused for later resumes.
     */
    private Dialog mobileDataDialog;

    /**
     * Set by the first button; once true, the dialog is not shown again for this activity.
     */
    private boolean mobileDataConfirmed = false;

    private void showMobileDataDialog() {
        if (!mobileDataConfirmed) {
            if (mobileDataDialog == null) {
                mobileDataDialog = DialogUtils.createTwoButtonDialog(this, "", "继续直播", "停止直播",
                        R.string.mobile_data, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mobileDataConfirmed = true;
                                mobileDataDialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The stop button sets beauty level 0 before ending the live.
                                CameraPreviewInterface.getInstance().nativeSetAppearanceLevel(0);
                                mobileDataDialog.dismiss();
                                endLive();
                            }
                        });
            }
            mobileDataDialog.show();
        }
    }

    /**
     * Only screen-off acts: it records screenOff and ends the live at once.
     */
    private ScreenStateMonitor.ScreenStateListener screenStateListener = new ScreenStateMonitor.ScreenStateListener() {
        @Override
        public void onScreenOn() {
            AppLog.debug("LiveActivity", "onScreenOn");
        }

        @Override
        public void onScreenOff() {
            AppLog.debug("LiveActivity", "onScreenOff");
            screenOff = true;
            endLive();
        }

        @Override
        public void onUserPresent() {
            AppLog.debug("LiveActivity", "onUserPresent");
        }
    };

    private ScreenStateMonitor screenStateMonitor;

    /**
     * The online count is updated for every leaving user. Only types "101" and "102" with a
     * non-empty id are removed from the seen-id set and the adapter, the same types that addViewer
     * accepts.
     */
    private void handleUserLeave(SocMsg msg) {
        updateOnlineCount(msg);
        if (msg.user_type.equals("101")
                || msg.user_type.equals("102")) {
            if (!TextUtils.isEmpty(msg.user_id)) {
                enteredUserIds.remove(msg.user_id);
                viewerAdapter.removeByUserId(msg.user_id);
            }
        }
    }

    /**
     * Appends the batch to pendingMsgs and empties it from the front. A message whose user_id
     * equals the current user's id is dropped. Each other message is posted to uiHandler 50 ms
     * later, with its cmd as what. For a batch [own, 1004, 1005], the first is dropped, and the
     * chat line and then the gift are handled about 50 ms later, in that order.
     */
    private void dispatchMultiMsgs(SocRoomMultiMsgResp resp) {

        if (resp == null || resp.data == null || CollectionUtils.isEmpty(resp.data.allsms)) {
            return;
        }

        pendingMsgs.addAll(resp.data.allsms);

        while (pendingMsgs.size() > 0) {
            // 跳过自己发送的消息
            if (pendingMsgs.get(0).user_id.equals("" + VocApp.getInstance().getUser().userID)) {
                pendingMsgs.remove(0);
                AppLog.warning("LiveActivity", "continue");
                continue;
            } else {
                currentMsg = pendingMsgs.get(0);
                AppLog.warning("LiveActivity", "giftName:" + currentMsg.data.giftName);
                Message msg = Message.obtain();
                msg.what = currentMsg.cmd;
                msg.obj = currentMsg;
                uiHandler.sendMessageDelayed(msg, 50L);
                pendingMsgs.remove(0);
            }
        }
    }

    /**
     * Ignores an empty or already seen user_id. A new viewer goes to the front of the list. When
     * that makes 21 entries, the entry at index 20, the oldest kept, is removed, leaving 20. The
     * entry message is also added to the chat list.
     */
    private void addViewer(SocMsg msg) {
        if (!TextUtils.isEmpty(msg.user_id) && !enteredUserIds.contains(msg.user_id)) {
            enteredUserIds.add(msg.user_id);
            currentRoommate = new RoommateBean(msg.imgUrl, msg.user_id, msg.user_type);
            viewerList.add(0, currentRoommate);
            if (viewerList.size() > 20) {
                viewerList.remove(20);
            }
            viewerAdapter.setRoommates(viewerList);
            if (viewerList.size() > 0) {
                rvViewers.smoothScrollToPosition(0);
            }
            addChatMsg(msg);
        }
    }

    /**
     * Every room message refreshes the online count and the money total. Types "101" and "102"
     * count as a viewer entering. Type "100" resets the viewer list and the seen-id set to new
     * empty instances and hands the new list to the adapter.
     */
    private void handleRoomMsg(SocMsg msg) {
        updateOnlineCount(msg);
        totalAmount = msg.data.total_amount;
        tvMoneyGain.setText(String.format(
                getResources().getString(R.string.live_money_gain),
                totalAmount));
        if (msg.user_type.equals("101")
                || msg.user_type.equals("102")) {
            addViewer(msg);
        } else if (msg.user_type.equals("100")) {
            viewerList = new ArrayList<>();
            enteredUserIds = new LinkedHashSet<>();
            viewerAdapter.setRoommates(viewerList);
        }
    }

    /**
     * A negative count is shown as zero: -3 displays "0人" and 15 displays "15人", while onlineUsers
     * keeps the raw value for the summary.
     */
    private void updateOnlineCount(SocMsg msg) {
        onlineUsers = msg.data.room_online_users;
        tvOnlineNum.setText((onlineUsers >= 0 ? onlineUsers : 0) + "人");
    }

    /**
     * Ringing mutes the microphone and idle unmutes it, but only when the user has not muted audio
     * by hand.
     */
    class CallStateListener extends PhoneStateListener {
        /**
         * Only the ringing and idle states change the microphone mute; off-hook is just logged.
         * The null check covers calls that arrive before initCamera or after onDestroy.
         */
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    if (!audioMuted && cameraPreview != null) {
                        cameraPreview.nativeSetAudioMute(0);
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    AppLog.info("LiveActivity", "[Listener]等待接电话:");
                    if (!audioMuted && cameraPreview != null) {
                        cameraPreview.nativeSetAudioMute(1);
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    AppLog.info("LiveActivity", "[Listener]通话中:");
                    break;
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    }

    /**
     * The listener is kept in a field so onDestroy can remove it with LISTEN_NONE.
     */
    private void registerPhoneListener() {
        phoneStateListener = new CallStateListener();
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Passing uiHandler makes LiveManager deliver room traffic to it as Messages; onShow on the
     * state listener posts 101, which warns the user and ends the live.
     */
    private void joinChatRoom() {
        if (!TextUtils.isEmpty(liveId)) {
            LiveManager.getInstance().joinRoom(this, liveId, true, uiHandler, new StateListener() {
                @Override
                public void onShow() {
                    uiHandler.sendEmptyMessage(101);
                }

                @Override
                public void onHide() {
                }
            });
        }
    }

    /**
     * Capture size, frame rate and bit rate come from CaptureConfig. The preview registers this
     * activity for restart and connect notices before anything starts. The first toggleBeauty call
     * flips beautyOn from false to true, so beauty starts at level 1. The push itself is deferred
     * 100 ms through message 0.
     */
    private void initCamera() {
        resolutionHeight = CaptureConfig.getInstance().getCaptureHeight();
        resolutionWidth = CaptureConfig.getInstance().getCaptureWidth();
        bitRate = CaptureConfig.getInstance().getCaptureKbps();
        frameRate = CaptureConfig.getInstance().getCaptureFps();
        CaptureConfig.getInstance().setMirrored(true);
        cameraSurfaceview.setRestartCallback(this);
        cameraPreview = CameraPreviewInterface.getInstance();
        cameraPreview.init(this, livesurfaceContainer,
                cameraSurfaceview, resolutionWidth, resolutionHeight, frameRate, bitRate);
        cameraPreview.setNetInfoListener(this);
        toggleBeauty();
        uiHandler.sendEmptyMessageDelayed(0, 100);
    }

    /**
     * Messages are laid out vertically and viewers horizontally; both adapters wrap the activity's
     * own lists.
     */
    private void initRecyclerViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMsgs.setLayoutManager(layoutManager);
        msgAdapter = new LiveMessageAdapter(this, msgList);
        rvMsgs.setAdapter(msgAdapter);

        LinearLayoutManager viewerLayoutManager = new LinearLayoutManager(this);
        viewerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvViewers.setLayoutManager(viewerLayoutManager);
        viewerAdapter = new RoommateAdapter(this, viewerList);
        rvViewers.setAdapter(viewerAdapter);
    }

    /**
     * flashSwitch is null until the setting popup has been built, so this does nothing before
     * then. Unchecking the switch fires onCheckedChanged, which calls openLight(false) unless the
     * flash is disabled, and then closes the popup.
     */
    private void turnOffFlash() {
        if (flashSwitch != null
                && cameraPreview != null
                && flashSwitch.isChecked()) {
            flashSwitch.setChecked(false);
        }
    }

    /**
     * Each call flips beautyOn and sends level 1 for on or 0 for off. stopStream and onRestart
     * rely on a second call restoring the state changed by the first, so the calls must stay
     * paired.
     */
    private void toggleBeauty() {
        beautyOn = !beautyOn;
        cameraPreview.nativeSetAppearanceLevel(beautyOn ? 1 : 0);
        if (!liveEnded) {
        }
    }

    /**
     * destroy is true from endLive and false from onStop. The native stream is stopped and
     * released only when both flags show a live push; beauty is then switched off and remembered
     * in beautyRestorePending. Without destroy, the room is told through message 3001 whether the
     * anchor is in the background. Both flags are cleared in every case, so liveRestartNotify can
     * start a new push later.
     */
    private void stopStream(boolean destroy) {
        turnOffFlash();
        CaptureConfig.getInstance().setFlipped(true);

        if (streamReady && streamStarted) {
            cameraPreview.stop();
            cameraPreview.nativeReleaseStream();
            if (beautyOn) {
                beautyRestorePending = true;
                toggleBeauty();
            }
            if (destroy) {
                cameraPreview.doDestroy();
            } else {
                LiveManager.getInstance().sendMessage(3001, new MsgBean(inBackground ? 1 : 0));
            }
        }
        streamReady = false;
        streamStarted = false;
    }

    /**
     * Built once and reused; the show is skipped while the dialog is already showing, so repeated
     * back presses do not stack it. Confirming sets beauty level 0 and ends the live.
     */
    private void showEndLiveDialog() {
        if (endLiveDialog == null) {
            endLiveDialog = DialogUtils.createTwoButtonDialog(this, "", "", "", R.string.end_live, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CameraPreviewInterface.getInstance().nativeSetAppearanceLevel(0);
                    endLiveDialog.dismiss();
                    endLive();
                }
            }, null);
        }
        if (!endLiveDialog.isShowing()) {
            endLiveDialog.show();
        }
    }

    /**
     * Shown on a connect timeout and dismissed when a later connect succeeds; confirming ends the
     * live the same way the end dialog does.
     */
    private void showWeakNetDialog() {
        if (weakNetDialog == null) {
            weakNetDialog = DialogUtils.createTwoButtonDialog(this, "", "",
                    "", R.string.weak_net, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CameraPreviewInterface.getInstance().nativeSetAppearanceLevel(0);
                            weakNetDialog.dismiss();
                            endLive();
                        }
                    }, null);

        }
        if (!weakNetDialog.isShowing()) {
            weakNetDialog.show();
        }
    }

    private void dismissWeakNetDialog() {
        if (weakNetDialog != null && weakNetDialog.isShowing()) {
            weakNetDialog.dismiss();
        }
    }

    /**
     * Ends the broadcast and switches to the summary panel. It resets the lyrics, hides the close
     * button, stops the stream with destroy, destroys the preview and leaves the room. liveEnded
     * is set before the panel shows the final online count, money total and like count; the flag
     * later blocks restarts, timeout dialogs and onRestart's work.
     */
    private void endLive() {
        live_lrc_showview.reset();

        btnClose.setVisibility(View.GONE);
        stopStream(true);
        cameraPreview.doDestroy();
        LiveManager.getInstance().disconnect();
        liveEnded = true;
        rlLiveEndView.setVisibility(View.VISIBLE);
        rlExtraViews.setVisibility(View.GONE);
        tvViewerNum.setText(onlineUsers + "");
        tvGainNum.setText(totalAmount + "");
        tvLikeNum.setText(likeCount + "");
        if (settingPopup != null) {
            settingPopup.dismiss();
        }
    }

    /**
     * The popup view, its four toggles and their listeners are created once. Flash is enabled only
     * if the preview's camera faces back at that first build. The popup is 120×212 dp and is
     * placed at x = buttonX − width/2 + 20 dp and y = buttonY − height − 3 dp, so it sits centred
     * over the button, shifted 20 dp right, with a 3 dp gap above it.
     */
    private void showSettingPopup(View anchorView) {
        if (settingPopupView == null) {
            settingPopupView = LayoutInflater
                    .from(AppUtils.getAppContext()).inflate(R.layout.layout_pop_live_set,
                            null);
            cameraSwitch = (ToggleButton) settingPopupView.findViewById(R.id.tbtn_camera_switch);
            flashSwitch = (ToggleButton) settingPopupView.findViewById(R.id.tbtn_flash_switch);
            audioSwitch = (ToggleButton) settingPopupView.findViewById(R.id.tbtn_audio_switch);
            beautySwitch = (ToggleButton) settingPopupView.findViewById(R.id.tbtn_beauty_switch);

            audioSwitch.setOnCheckedChangeListener(this);
            beautySwitch.setOnCheckedChangeListener(this);
            flashSwitch.setOnCheckedChangeListener(this);
            cameraSwitch.setOnCheckedChangeListener(this);

            //前置摄像头时手电筒不可用
            //摄像头：true 前置  false 后置
            if (cameraPreview.cameraType == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                frontCamera = true;
                this.flashSwitch.setEnabled(false);
            } else {
                frontCamera = false;
                this.flashSwitch.setEnabled(true);
            }

            settingPopup = new PopupWindow(settingPopupView, AppUtil.dp2px(120.0F), AppUtil.dp2px(212.0F));
            settingPopup.setFocusable(true);
            settingPopup.setOutsideTouchable(true);
            settingPopup.setBackgroundDrawable(new BitmapDrawable());
            popupLocation = new int[2];
            anchorView.getLocationOnScreen(popupLocation);
        }
        settingPopup.showAtLocation(anchorView, Gravity.NO_GRAVITY, popupLocation[0] - settingPopup.getWidth() / 2 + AppUtil.dp2px(20.0F), popupLocation[1] - settingPopup.getHeight() - AppUtil.dp2px(3.0F));
    }

    /**
     * Whitespace-only input trims to empty and sends nothing, leaving the box as it was. Otherwise
     * the text goes out as message 1004 and the box is cleared; this method does not add the
     * message to the local chat list.
     */
    private void sendChatInput() {
        inputText = etInputMsg.getText().toString().trim();
        if (!TextUtils.isEmpty(inputText)) {
            LiveManager.getInstance().sendMessage(1004, new MsgBean(inputText));
            etInputMsg.getText().clear();
        }
    }

    /**
     * Scrolls to msgList.size(), one past the last index, after the adapter has taken the message.
     */
    private void addChatMsg(SocMsg msg) {
        msgAdapter.addMessage(msg);
        if (msgList.size() > 0) {
            rvMsgs.smoothScrollToPosition(msgList.size());
        }
    }

    /**
     * Built once. Each click dismisses the dialog first and then shares by button id, with
     * channelInfo as the content; an id outside the three cases only dismisses.
     */
    private void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = DialogUtils.createShareDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareDialog.dismiss();
                    switch (v.getId()) {
                        case R.id.btn_share_wx_friends:
                            ShareUtils.shareToWeixin(LiveActivity.this, channelInfo, false);
                            break;
                        case R.id.btn_share_wx_circle:
                            ShareUtils.shareToWeixin(LiveActivity.this, channelInfo, true);
                            break;
                        case R.id.btn_share_weibo:
                            ShareUtils.shareToWeibo(LiveActivity.this, channelInfo);
                            break;
                    }
                }
            });

        }
        shareDialog.show();
    }

    /**
     * The gift goes to RoomFragment, the total is replaced by the message's total_amount, and the
     * gift also appears in the chat list.
     */
    private void onGainMsg(SocMsg msg) {
        roomFragment.addGift(msg);
        totalAmount = msg.data.total_amount;
        tvMoneyGain.setText(String.format(
                getResources().getString(R.string.live_money_gain),
                totalAmount));
        addChatMsg(msg);
    }

    /**
     * Undoes the btn_chat branch of onClick: it hides the input row and brings back the button bar
     * and the close button.
     */
    private void resetInputBar() {
        rlInputMsg.setVisibility(View.GONE);
        rlOperContaniner.setVisibility(View.VISIBLE);
        btnClose.setVisibility(View.VISIBLE);
    }

    /**
     * Appends a batch of roommates to the end of viewerList; a null response, null data or empty
     * list changes nothing.
     */
    private void updateViewers(Message message) {

        viewerResp = (SocRoomViewerResp) message.obj;

        if (viewerResp != null && viewerResp.data != null
                && !CollectionUtils.isEmpty(viewerResp.data.roommate)) {
            viewerList.addAll(viewerResp.data.roommate);
            viewerAdapter.setRoommates(viewerList);
        }
    }


    /**
     * ButterKnife.bind has to follow setContentView so the views exist. RoomFragment is added into
     * fl_container, the summary panel starts hidden, and the master id line is shown only when the
     * user has a non-empty zoneCode.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_live);
        ButterKnife.bind(this);

        roomFragment = new RoomFragment();
        AppUtil.addFragment(this, R.id.fl_container, roomFragment);

        rlLiveEndView.setVisibility(View.GONE);


        GlideUtils.loadCircleAvatar(LiveActivity.this, VocApp.getInstance().getUser().imgUrl, ivHead);

        tvAnchorId.setText(String.format(getString(R.string.anchor_id), VocApp.getInstance().getUser().userNumber + ""));

        String zoneCode = VocApp.getInstance().getUser().zoneCode;
        if (!TextUtils.isEmpty(zoneCode)) {
            tvMasterID.setText(String.format(getString(R.string.master_id), VocApp.getInstance().getUser().zoneCode + ""));
            tvMasterID.setVisibility(View.VISIBLE);
        } else {
            tvMasterID.setVisibility(View.GONE);
        }

    }

    /**
     * The slide listener moves rlExtraViews by the root's left margin. Touches on the root and on
     * both lists hide the keyboard. The IME send action sends the chat text, and returning false
     * still lets the editor run its default handling. When the keyboard hides, the top bar and the
     * button bar come back.
     */
    @Override
    protected void initListener() {
        flRoot.setOnScrollListener(new SlideViewGroup.ScrollListener() {
            @Override
            public void onScroll(int marginLeft) {
                scrollLayoutParams.leftMargin = marginLeft;
                rlExtraViews.setLayoutParams(scrollLayoutParams);
            }
        });

        registerPhoneListener();

        flRoot.setOnTouchListener(this);
        rvMsgs.setOnTouchListener(this);
        rvViewers.setOnTouchListener(this);
        etInputMsg.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendChatInput();
                }
                return false;
            }
        });

        rl_msg_container.setOnKeyboardListener(new InputMethodRelativeLayout.KeyboardListener() {
            @Override
            public void onKeyboardShown() {
                rlTop.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHidden() {
                rlTop.setVisibility(View.VISIBLE);
                resetInputBar();
            }
        });
    }

    /**
     * Passing 0 and 0 right after finish removes the exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Adapters must exist before joinChatRoom, because room messages can arrive on uiHandler
     * straight away. initCamera runs even when there is no channel info; in that case pushAddr
     * stays null and startPush pushes nothing.
     */
    @Override
    protected void initData() {
        initRecyclerViews();

        if (getIntent() != null) {
            channelInfo = (LiveChannelInfoBean) getIntent().
                    getSerializableExtra("channel_info");
        }

        if (channelInfo != null) {
            liveId = channelInfo.liveID;

            joinChatRoom();

            pushAddr = channelInfo.pushAddr;

            // The current user's name and picture are written into channelInfo, which the share
            // calls take as their content.
            channelInfo.userName = VocApp.getInstance().getUser().userName;
            channelInfo.live_pic = VocApp.getInstance().getUser().imgUrl;
        }
        initCamera();
    }


    /**
     * 开始直播
     */
    public void startPush() {
        // The flag is set even when pushAddr is empty, so NOTIFY_CONNECT_OK can still mark the
        // stream ready.
        streamStarted = true;
        if (!TextUtils.isEmpty(pushAddr) && cameraPreview != null) {
            //摄像头旋转角度设置
            cameraPreview.start(pushAddr, CameraPreviewInterface.PIC_ORIENTATION_90);
        }
    }

    /**
     * Any touch on the watched views hides the snackbar and the keyboard; returning false leaves
     * the touch to the view, so the lists still scroll.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        hideSnackbar();
        KeyboardUtils.hideKeyboard(this, etInputMsg);
        return false;
    }

    /**
     * Restarts the push only from a fully stopped state, for example after onStop and stopStream,
     * so a surface restart during a live push does not start a second one; once the live has
     * ended it is not restarted.
     */
    @Override
    public void liveRestartNotify() {
        if (!streamReady && !streamStarted && !liveEnded) {
            startPush();
        }
    }


    /**
     * Only a result from the music search, started with request 10, that comes back with result 11
     * and data is handled. An empty path returns quietly. A missing file shows a toast and has its
     * record deleted by play URL. A path that does not end in ".mp3" (the check is case-sensitive)
     * shows a toast. A valid file makes the lyric view visible and starts it with the preview.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 10 && resultCode == 11) {
            String select_search_music = data.getStringExtra("select_search_music");
            AppLog.debug("dev", select_search_music);
            if (TextUtils.isEmpty(select_search_music)) {
                return;
            }
            File file = new File(select_search_music);
            if (!file.exists()) {
                ToastUtils.showActivityToast(this, "未读取到文件，请确认");
                FileHelper.deleteByPlayUrl(select_search_music);
                return;
            }
            if (!select_search_music.endsWith(".mp3")) {
                ToastUtils.showActivityToast(this, "请选择正确的mp3文件");
            } else {
                live_lrc_showview.setVisibility(View.VISIBLE);
                live_lrc_showview.start(select_search_music, this, cameraPreview);
            }
        }
    }


    /**
     * Once the summary panel is visible, back simply finishes; before that it asks for
     * confirmation instead of leaving during a live.
     */
    @Override
    public void onBackPressed() {
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }

        if (rlLiveEndView.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            showEndLiveDialog();
        }
    }

    /**
     * Every toggle change ends by dismissing the popup. On a camera switch, flashDisabled is set
     * before setChecked(false), so the flash callback that this triggers skips openLight;
     * switching back to the rear camera clears the flag and re-enables the switch. The audio
     * toggle mutes natively and records audioMuted for CallStateListener.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (R.id.tbtn_audio_switch == buttonView.getId()) {
            cameraPreview.nativeSetAudioMute(isChecked ? 1 : 0);
            audioMuted = isChecked;
        } else if (R.id.tbtn_flash_switch == buttonView.getId()) {
            if(!flashDisabled){
                cameraPreview.openLight(isChecked);
                flashDisabled = false;
            }
        } else if (R.id.tbtn_camera_switch == buttonView.getId()) {
            cameraPreview.switchCamera(new CameraPreviewInterface.SwitchCameraListener() {
                @Override
                public void switchCamera() {

                }

                @Override
                public void doAfterSwitch() {

                }
            });
            frontCamera = !frontCamera;
            if(frontCamera){
                flashDisabled = true;
                flashSwitch.setChecked(false);
            }else{
                flashDisabled = false;
            }
            flashSwitch.setEnabled(!frontCamera);
        } else if (R.id.tbtn_beauty_switch == buttonView.getId()) {
            toggleBeauty();
        }
        if (settingPopup != null) {
            settingPopup.dismiss();
        }
    }

    /**
     * One handler for every clickable view bound in LiveActivity$$ViewBinder, chosen by id; the
     * iv_head and btn_share_qq ids fall to default and do nothing. btn_chat hides the button bar
     * and the close button, shows the input row and opens the keyboard. btn_music drops any
     * pending message 20 posted by onRestart before opening the music search with request 10.
     */
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_setting:
                showSettingPopup(btnSetting);
                break;
            case R.id.btn_close:
                showEndLiveDialog();
                break;
            case R.id.btn_back_index:
                finish();
                break;
            case R.id.tv_money_gain:
                Bundle bundle = new Bundle();
                // StorageBean.userId is set to the device id before the bills screen opens with
                // the flag "fans".
                StorageBean.userId = VocApp.deviceId;
                bundle.putString("bills_flag", "fans");
                IntentUtil.startActivity(this, MyBillsActivity.class, bundle);
                break;
            case R.id.btn_chat:
                rlOperContaniner.setVisibility(View.INVISIBLE);
                btnClose.setVisibility(View.INVISIBLE);
                rlInputMsg.setVisibility(View.VISIBLE);
                etInputMsg.setFocusable(true);
                etInputMsg.setFocusableInTouchMode(true);
                etInputMsg.requestFocus();
                KeyboardUtils.showKeyboard(this, etInputMsg);
                break;
            case R.id.btn_send_msg:
                sendChatInput();
                break;
            case R.id.btn_share:
                showShareDialog();
                break;
            case R.id.btn_share_wx_friends:
                ShareUtils.shareToWeixin(LiveActivity.this, channelInfo, false);
                break;
            case R.id.btn_share_wx_circle:
                ShareUtils.shareToWeixin(LiveActivity.this, channelInfo, true);
                break;
            case R.id.btn_share_weibo:
                ShareUtils.shareToWeibo(LiveActivity.this, channelInfo);
                break;
            case R.id.btn_music:
                uiHandler.removeMessages(20);
                IntentUtil.startActivityForResult(this, SearchMusicActivity.class, 10);
                break;
            default:
                break;
        }
    }

    /**
     * Once the push is connected it becomes ready only if a start was requested; otherwise the
     * pusher is stopped. A connect timeout warns only while the live has not ended.
     */
    @Override
    public void onInfo(int what) {
        switch (what) {
            case CameraPreviewInterface.NOTIFY_CONNECT_OK:
                if (streamStarted) {
                    streamReady = true;
                } else {
                    streamReady = false;
                    streamStarted = false;
                    cameraPreview.stop();
                }
                // Any successful connect also dismisses a weak-network dialog left over from a
                // timeout.
                dismissWeakNetDialog();
                break;
            case CameraPreviewInterface.NOTIFY_CONNECT_TIMEOUT:
                if (!liveEnded) {
                    AppLog.info("LiveActivity", "NOTIFY_CONNECT_TIMEOUT");
                    showWeakNetDialog();
                }
                break;
        }
    }

    /**
     * The status bar is set before super.onCreate. EventBus and the screen monitor are registered
     * here, and onDestroy undoes both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setBlackStatusBar();
        AppLog.warning("LiveActivity", "onCreate");
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        screenStateMonitor = new ScreenStateMonitor(this);
        screenStateMonitor.register(screenStateListener);
    }

    /**
     * Stops call-state updates, posts LiveEndEvent and leaves the room, then, after super,
     * unregisters EventBus and the screen monitor and destroys the native preview. All pending
     * handler messages are removed, including the two-minute end timer, before the fields those
     * handlers use are nulled.
     */
    @Override
    protected void onDestroy() {
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        EventBus.getDefault().post(new LiveEndEvent());
        LiveManager.getInstance().disconnect();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        screenStateMonitor.unregister();
        CameraPreviewInterface.getInstance().doDestroy();
        uiHandler.removeCallbacksAndMessages(null);
        heartBubbleView = null;
        cameraSurfaceview = null;
        cameraPreview = null;
        viewerAdapter = null;
        msgAdapter = null;
    }

    /**
     * The lyric view records its music time on every pause; the log line calls
     * nativeGetBackgroundMusicTime, so cameraPreview must still be set here.
     */
    @Override
    protected void onPause() {
        super.onPause();
        live_lrc_showview.setMusicTime();
        AppLog.debug("debug", "onPause");
        AppLog.verbose("LiveActivity", "mCameraPreviewInterface.nativeGetBackgroundMusicTime():" + cameraPreview.nativeGetBackgroundMusicTime());
    }

    /**
     * Cancels the two-minute end timer armed in onStop, then repeats the mobile data check on
     * every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        uiHandler.removeMessages(2);
        AppLog.debug("debug", "onResume");

        showMobileDataIfNeeded();
    }


    /**
     * inBackground is cleared before message 3001 is sent, so the message always carries 0 here.
     * After a screen-off, the preview is not re-initialized and music is not resumed. Beauty is
     * turned back on if stopStream turned it off.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        uiHandler.sendEmptyMessageDelayed(20, 1000);
        inBackground = false;
        if (!liveEnded) {
            if (!screenOff) {
                cameraPreview.init(this, livesurfaceContainer,
                        cameraSurfaceview, resolutionWidth, resolutionHeight, frameRate, bitRate);
                AppUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        live_lrc_showview.resumeMusic();
                    }
                }, 1000);
            }
            if (beautyRestorePending) {
                beautyRestorePending = false;
                toggleBeauty();
            }
            LiveManager.getInstance().sendMessage(3001, new MsgBean(inBackground ? 1 : 0));
        }
    }

    /**
     * The enabled flag on VocApp is true between onStart and onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        VocApp.getInstance().enabled = true;

    }

    @Override
    protected void onStop() {
        live_lrc_showview.stopMusic();
        super.onStop();
        VocApp.getInstance().enabled = false;
        inBackground = true;
        // Stops the push but keeps the preview; the room is told through message 3001 that the
        // anchor is in the background.
        stopStream(false);
        // 两分钟内未回到前台则结束直播
        uiHandler.sendEmptyMessageDelayed(2, 120000);
    }

    /**
     * No thread mode is given, so EventBus calls this on the thread that posted the event. A true
     * type resumes the music, false stops it, and a null event is ignored.
     */
    @Subscribe
    public void onEventMainThread(MusicStateEvent event) {
        if (event != null) {
            if (event.type) {
                live_lrc_showview.resumeMusic();
            } else {
                live_lrc_showview.stopMusic();
            }
        }
    }
}
