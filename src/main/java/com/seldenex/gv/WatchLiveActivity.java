/*
 * Shows one live room: it plays the stream from the live_url extra in playerView and joins the
 * chat room for live_id through LiveManager, handing it the handler on which room messages arrive
 * keyed by message.what. The handler dispatches each code to a method that updates chat, viewer
 * chips, online count, gift totals or the player, and also carries the activity's own 20 s start
 * and buffer timeouts, which the player's VPC_START_PLAY status cancels. initData must run
 * initRecyclerViews before enterRoom, because the message handlers write through msgAdapter and
 * viewerAdapter. A live_state extra of 0 skips the room and shows the ended view through endLive,
 * which stops playback, drops queued messages and leaves the room.
 */
package com.seldenex.gv;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import okhttp3.Call;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.seldenex.gv.callback.JsonCallback;
import com.seldenex.gv.callback.LoadListener;
import com.seldenex.gv.callback.StateListener;
import com.seldenex.gv.adapter.RoommateAdapter;
import com.seldenex.gv.adapter.LiveMessageAdapter;
import com.seldenex.gv.base.BaseActivity;
import com.seldenex.gv.base.VocApp;
import com.seldenex.gv.bean.AddFollowResp;
import com.seldenex.gv.bean.CheckIsFollowResp;
import com.seldenex.gv.bean.GiftBean;
import com.seldenex.gv.bean.GiftsResp;
import com.seldenex.gv.bean.LiveChannelInfoBean;
import com.seldenex.gv.bean.MsgBean;
import com.seldenex.gv.bean.RoommateBean;
import com.seldenex.gv.bean.SocMsg;
import com.seldenex.gv.bean.SocRoomMultiMsgResp;
import com.seldenex.gv.bean.SocRoomViewerResp;
import com.seldenex.gv.bean.UserHomePageResp;
import com.seldenex.gv.bean.UserHomepageBean;
import com.seldenex.gv.bean.event.FocusEvent;
import com.seldenex.gv.bean.storage.StorageBean;
import com.seldenex.gv.util.ToastUtils;
import com.seldenex.gv.util.GlideUtils;
import com.seldenex.gv.util.KeyboardUtils;
import com.seldenex.gv.util.AppLog;
import com.seldenex.gv.util.NetworkUtils;
import com.seldenex.gv.util.ShareUtils;
import com.seldenex.gv.util.LiveManager;
import com.seldenex.gv.util.PrefUtil;
import com.seldenex.gv.util.IntentUtil;
import com.seldenex.gv.util.DialogUtils;
import com.seldenex.gv.util.CollectionUtils;
import com.seldenex.gv.util.AppUtil;
import com.seldenex.gv.dialog.UserInfoDialog;
import com.seldenex.gv.dialog.TipDialog;
import com.seldenex.gv.database.GiftStore;
import com.seldenex.gv.database.GiftSaveTask;
import com.seldenex.gv.fragment.RoomFragment;
import com.seldenex.gv.net.NetBusiness;
import com.seldenex.gv.views.GiftListView;
import com.seldenex.gv.views.InputMethodRelativeLayout;
import com.seldenex.gv.views.MagicTextView;
import com.seldenex.gv.views.SlideViewGroup;
import com.seldenex.gv.views.bubble.PeriscopeLayout;

import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import nativeInterface.playerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WatchLiveActivity extends BaseActivity implements View.OnTouchListener {

    /**
     * Slide container; its scroll listener in initListener copies the scroll offset into
     * rlExtraViews' left margin, and it is one of the views whose touches go through onTouch.
     */
    @BindView(R.id.rl_root)
    SlideViewGroup rlRoot;
    @BindView(R.id.playerview)
    playerView playerview;
    @BindView(R.id.rl_playerview_container)
    RelativeLayout rlPlayerviewContainer;
    @BindView(R.id.progress_bar_layout)
    LinearLayout progressView;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_viewer_num_title)
    TextView tv_viewer_num_title;
    @BindView(R.id.tv_online_num)
    TextView tvOnlineNum;
    @BindView(R.id.rl_anchor_info)
    RelativeLayout rlAnchorInfo;
    @BindView(R.id.tv_money_gain)
    TextView tvMoneyGain;
    @BindView(R.id.rv_viewers)
    RecyclerView rvViewers;
    @BindView(R.id.btn_chat)
    Button btnChat;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.rl_oper_contaniner)
    RelativeLayout rlOperContaniner;
    @BindView(R.id.btn_send_msg)
    Button btnSendMsg;
    @BindView(R.id.et_input_msg)
    EmojiconEditText etInputMsg;
    @BindView(R.id.rl_input_msg)
    RelativeLayout rlInputMsg;
    @BindView(R.id.rv_msgs)
    RecyclerView rvMsgs;
    @BindView(R.id.rl_extra_views)
    RelativeLayout rlExtraViews;
    @BindView(R.id.rl_live_end_view)
    RelativeLayout rlLiveEndView;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.btn_gift)
    Button btnGift;
    @BindView(R.id.btn_close)
    TextView btnClose;
    @BindView(R.id.btn_follow)
    Button btnFollow;
    @BindView(R.id.rl_live_stop)
    RelativeLayout rlLiveStop;
    @BindView(R.id.rl_extra_view)
    RelativeLayout rlExtraView;
    @BindView(R.id.heart_bubble_view)
    PeriscopeLayout heartBubbleView;
    @BindView(R.id.tv_anchor_name)
    TextView tvAnchorName;
    @BindView(R.id.tv_viewer_entered)
    TextView tvViewerEntered;
    @BindView(R.id.tv_viewer_num)
    TextView tvViewerNum;
    @BindView(R.id.btn_share_wx_friends)
    Button btnShareWxFriends;
    @BindView(R.id.btn_share_wx_circle)
    Button btnShareWxCircle;
    @BindView(R.id.btn_share_qq)
    Button btnShareQq;
    @BindView(R.id.btn_share_weibo)
    Button btnShareWeibo;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_focus)
    Button btnFocus;
    @BindView(R.id.iv_head_end)
    ImageView ivHeadEnd;
    @BindView(R.id.tv_anchor_name_end)
    EmojiconTextView tvAnchorNameEnd;
    @BindView(R.id.tv_anchor_id)
    MagicTextView tvAnchorId;
    @BindView(R.id.tv_master_id)
    MagicTextView tvMasterId;
    @BindView(R.id.rl_msg_container)
    InputMethodRelativeLayout rl_msg_container;
    @BindView(R.id.gift_listview)
    GiftListView gift_listview;
    /**
     * Added into fl_container by initView; onGiftReceived hands it each gift message to display.
     */
    private RoomFragment roomFragment;

    private UserInfoDialog userInfoDialog;
    private MaterialDialog balanceDialog;
    private Dialog shareDialog;
    /**
     * Last raw touch coordinates, set on ACTION_DOWN and after each ACTION_MOVE in onTouchEvent,
     * so each move scrolls rvMsgs by only the distance since the previous event.
     */
    private int lastRawX, lastRawY;
    /**
     * True from the moment startPlayer is called, not from the first frame; cleared by
     * onBackPressed, btn_close, onStop and the room's onHide. startPlayerWhenReady, message 2001
     * and onRestart check it to avoid a second start.
     */
    private boolean isPlaying = false;
    private Dialog mobileDataDialog;
    private String liveUrl = "";
    private String shareUrl = "";
    private String liveName = "";
    private String liveId, livePic, liveUserId, anchorHead;
    private LiveChannelInfoBean channelInfo;
    /**
     * -1 when the live_state extra is absent. initData treats 0 as an ended room, and onResume
     * checks for mobile data only when it is 1.
     */
    private int liveState = -1;
    /**
     * Backing list handed to msgAdapter in initRecyclerViews; addMsgToList reads its size to pick
     * the scroll target.
     */
    private List<SocMsg> msgList = new ArrayList<>();
    /**
     * Shared with viewerAdapter; handleAnchorMsg may replace it with a new list, after which
     * setRoommates hands the new list to the adapter.
     */
    private List<RoommateBean> viewers = new ArrayList<>();
    private LiveMessageAdapter msgAdapter;
    private RoommateAdapter viewerAdapter;
    private SocMsg currentMsg;
    private SocRoomViewerResp viewerResp;
    private RoommateBean roommate;
    private String inputText = "";
    private int totalAmount = 0;
    private int onlineNum = 0;
    private String anchorUserId = "";
    private boolean followed = false;
    /**
     * User ids already shown as chips, in insertion order; addViewer consults it to skip
     * duplicates and handleUserStateMsg removes ids that leave.
     */
    private Set<String> viewerIds = new LinkedHashSet<>();
    /**
     * Set by stopPlayback; once true, showNetworkError no longer shows the loading tip.
     */
    private boolean hasStopped = false;
    /**
     * Work queue for dispatchMultiMsg, which drains it completely before returning.
     */
    private List<SocMsg> pendingMsgs = new LinkedList<>();
    private SocMsg nextMsg;

    private List<GiftBean> gifts;
    private GiftBean selectedGift;
    private MsgBean giftMsg;
    /**
     * Gift table version sent with getGifts; empty unless initView found stored gifts, in which
     * case it holds the saved gift_version preference.
     */
    private String giftVersion = "";
    /**
     * Becomes true when the mobile data dialog is dismissed; after that showMobileDataDialog does
     * nothing for this activity instance.
     */
    private boolean mobileDataPromptShown = false;
    private TipDialog loadingTipDialog;
    private String userName;
    private UserHomepageBean anchorHomepage;

    /**
     * One params object reused for every scroll callback; only leftMargin changes, and it is set
     * on rlExtraViews again each time so the new margin is applied.
     */
    private FrameLayout.LayoutParams slideLayoutParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT);

    /**
     * Created with no looper argument while the activity is constructed, so it runs on the main
     * thread and may touch views. It is given to LiveManager.joinRoom, receives what
     * dispatchMultiMsg re-posts with what set to each message's cmd, and carries the 0, 2 and 101
     * codes posted in this class.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                // Posted by the onShow callback of the listener given to joinRoom; it warns with a
                // toast and closes the activity.
                case 101:
                    Toast.makeText(WatchLiveActivity.this, R.string.forced_offline_warn, Toast.LENGTH_SHORT).show();
                    finish();
                    break;

                // Posted 20 s after startPlayer. cancelTimeouts removes it once the player reports
                // VPC_START_PLAY, so it only fires if playback never began.
                case 0:
                    AppLog.debug("WatchLiveActivity", "PLAY_TIME_OUT");
                    showNetworkError();
                    break;

                // Posted 20 s after a buffering status (VPC_PLAY_BUFFER). It is cleared by the same
                // VPC_START_PLAY that clears the play timeout.
                case 2:
                    progressView.setVisibility(View.GONE);
                    showNetworkError();
                    break;

                // Each case below hands message.obj to one method; the cast must match the type
                // the sender put in obj, or it throws here.
                case 1005:
                    onGiftReceived((SocMsg) message.obj);
                    break;
                case 1004:
                case 1006:
                case 1010:
                    addMsgToList((SocMsg) message.obj);
                    break;
                case 1001:
                    handleAnchorMsg((SocMsg) message.obj);
                    break;
                case 2001:
                    // Starts playback only if it is not already running, then shows the message in
                    // the chat list either way.
                    if (!isPlaying) {
                        startPlayer();
                    }
                    addMsgToList((SocMsg) message.obj);
                    break;
                case 1002:
                    handleUserStateMsg((SocMsg) message.obj);
                    break;
                case 1008:
                    handleViewers(message);
                    
                    break;
                case 1009:
                    dispatchMultiMsg((SocRoomMultiMsgResp) message.obj);
                    break;
                case 2003:
                    // Kept in currentMsg; the recharge dialog opens only when the message's
                    // user_id equals the local user's id, so other users' messages of this kind
                    // are ignored.
                    currentMsg = (SocMsg) message.obj;
                    if (!TextUtils.isEmpty(currentMsg.user_id) &&
                            currentMsg.user_id.equals(VocApp.getInstance().getUser().userID + "")) {
                        showBalanceDialog();
                    }
                    break;

                case 3001:
                    currentMsg = (SocMsg) message.obj;
                    // A negative back_run drops the message; 0 calls startPlayer and shows it; a
                    // positive value only shows it.
                    if (currentMsg.data.back_run >= 0) {
                        if (currentMsg.data.back_run == 0) {
                            startPlayer();
                        }
                        addMsgToList(currentMsg);
                    }
                    break;
                case 1007:
                    // Adds one floating heart per message of this code.
                    heartBubbleView.addHeart();
                    break;
                case 10:
                    // Fades tvViewerEntered up and out over 200 ms.
                    YoYo.with(Techniques.FadeOutUp).duration(200).playOn(tvViewerEntered);
                    break;

                case 102:
                    // Asks LiveManager to reconnect to the current room, only when a liveId is
                    // known.
                    if (!TextUtils.isEmpty(liveId)) {
                        LiveManager.getInstance().reconnect(liveId);
                    }
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Set at the end of onDestroy; both homepage callbacks check it before using a reply.
     */
    private boolean destroyed = false;

    /**
     * Loads the anchor's homepage and opens the user info dialog. Like loadAnchorHomepage, it
     * skips a reply that arrives after onDestroy.
     */
    private void loadAnchorInfo() {
        // Each tap on the head repeats the request; only the first entry of paramo is used, and
        // errors are only logged.
        if (!TextUtils.isEmpty(liveUserId)) {
            NetBusiness.getInstance().getUserHomePage(liveUserId, new JsonCallback<UserHomePageResp>(UserHomePageResp.class) {
                @Override
                public void onSuccess(UserHomePageResp response) {
                    if (!destroyed && null != response && !CollectionUtils.isEmpty(response.paramo)) {
                        anchorHomepage = response.paramo.get(0);
                        showUserInfo();
                    }
                }

                @Override
                public void onError(Call call, IOException e, String error) {
                    AppLog.debug(WatchLiveActivity.class.getSimpleName(), "onFailed error" + error);
                }
            });
        }
    }

    private void dismissUserInfo() {
        if (userInfoDialog != null && userInfoDialog.isShowing()) {
            userInfoDialog.dismiss();
        }
    }

    /**
     * The dialog is built once with the follow state at that moment; later changes reach it
     * through setFocusState from followAnchor and the FocusEvent subscriber. anchorHomepage must
     * already be set, which loadAnchorInfo does just before calling.
     */
    private void showUserInfo() {
        if (userInfoDialog == null) {
            userInfoDialog = new UserInfoDialog(this, followed, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.rl_close:
                            userInfoDialog.dismiss();
                            break;

                        case R.id.btn_focus:
                            followAnchor();
                            break;

                        case R.id.btn_report:
                            ToastUtils.showActivityToast(WatchLiveActivity.this, "举报成功");
                            break;
                        case R.id.btn_homepage:
                            Bundle bundle = new Bundle();
                            // The homepage screen receives the anchor id as a string under
                            // user_bean together with jump_from_room, and the info dialog is then
                            // closed.
                            bundle.putString("user_bean", anchorHomepage.userID + "");
                            bundle.putBoolean("jump_from_room", true);
                            IntentUtil.startActivity(WatchLiveActivity.this, UserHomeActivity.class, bundle);
                            userInfoDialog.dismiss();
                            break;

                        default:
                            break;
                    }
                }
            });
        }
        // A second request while the dialog is open is ignored, so the shown data is not
        // refreshed.
        if (!userInfoDialog.isShowing()) {
            userInfoDialog.showUserInfo(anchorHomepage);
        }
    }

    /**
     * Built once and reused; every click dismisses the dialog first, and an id without a case
     * below only dismisses it. The share calls all use channelInfo, which onCreate and onNewIntent
     * rebuild.
     */
    private void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = DialogUtils.createShareDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareDialog.dismiss();
                    switch (v.getId()) {
                        case R.id.btn_share_wx_friends:
                            ShareUtils.shareToWeixin(WatchLiveActivity.this, channelInfo, false);
                            break;

                        case R.id.btn_share_wx_circle:
                            ShareUtils.shareToWeixin(WatchLiveActivity.this, channelInfo, true);
                            break;

                        case R.id.btn_share_weibo:
                            ShareUtils.shareToWeibo(WatchLiveActivity.this, channelInfo);
                            break;

                        default:
                            break;
                    }
                }
            });

        }
        shareDialog.show();
    }

    /**
     * Needs anchorUserId, which handleAnchorMsg sets from the first own entry message, so before
     * that it does nothing. A reply changes followed only when resultCode is "01", resultMsg
     * contains the expected success text and params is present; isFollow 1 means followed and any
     * other value not. Errors leave the state as is.
     */
    private void checkFollowStatus() {
        if (!TextUtils.isEmpty(anchorUserId)) {
            NetBusiness.getInstance().checkIsFollow(anchorUserId, new JsonCallback<CheckIsFollowResp>(CheckIsFollowResp.class) {
                @Override
                public void onSuccess(CheckIsFollowResp response) {
                    if (null != response && response.resultCode.equals("01") && response.resultMsg.contains("成功") && response.params != null) {
                        if (response.params.isFollow == 1) {
                            followed = true;
                        } else {
                            followed = false;
                        }
                        // The follow button is visible only while the anchor is not followed.
                        btnFollow.setVisibility(followed ? View.GONE : View.VISIBLE);
                    }
                }

                @Override
                public void onError(Call call, IOException e, String error) {
                }
            });
        }
    }

    /**
     * On success it marks the anchor followed, hides btnFollow, updates the info dialog if one
     * exists, and sends a 1006 room message; any other reply or a network error shows a failure
     * toast and leaves followed unchanged.
     */
    private void followAnchor() {
        if (!TextUtils.isEmpty(anchorUserId)) {
            NetBusiness.getInstance().addFollow(anchorUserId, new JsonCallback<AddFollowResp>(AddFollowResp.class) {
                @Override
                public void onSuccess(AddFollowResp response) {
                    if (null != response && response.resultCode.equals("01") && response.resultMsg.contains("成功")) {
                        ToastUtils.showActivityToast(WatchLiveActivity.this, "关注成功");
                        followed = true;
                        btnFollow.setVisibility(followed ? View.GONE : View.VISIBLE);
                        if (userInfoDialog != null) {
                            userInfoDialog.setFocusState(followed);
                        }
                        LiveManager.getInstance().sendMsg(1006, new MsgBean(1, ""));
                    } else {
                        Toast.makeText(WatchLiveActivity.this, "添加关注失败", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Call call, IOException e, String error) {
                    Toast.makeText(WatchLiveActivity.this, "添加关注失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Sends the cached giftVersion, which is empty unless initView found stored gifts. On a new
     * non-empty version the stored table is replaced and the panel rebuilt. An unchanged or
     * missing version falls back to GiftStore.
     */
    private void loadGifts() {
        // Worked cases: stored version A and the server returns A, so gifts is reloaded from
        // GiftStore and the panel stays as initView built it. The server returns B with a list, so
        // B is saved, the store is cleared, the list is handed to GiftSaveTask, and the panel is
        // rebuilt and enabled. The server returns B with an empty list, so B is still saved but
        // btnGift is disabled. A null response changes nothing; errors are only logged.
        NetBusiness.getInstance().getGifts(giftVersion, new JsonCallback<GiftsResp>(GiftsResp.class) {
            @Override
            public void onSuccess(GiftsResp response) {
                if (null != response) {
                    if (null != response.params && !TextUtils.isEmpty(response.params.version)) {
                        if (!response.params.version.equals(giftVersion)) {
                            PrefUtil.putString("gift_version", response.params.version);
                            if (!CollectionUtils.isEmpty(response.paramo)) {
                                AppLog.info("vivi", "getGifts 礼物列表与上次----------------------不同");
                                AppLog.debug("WatchLiveActivity", "礼物列表与上次不同： 首次请求或者礼物列表升级了 把这次请求到的礼物存到数据库");
                                GiftStore.clear();
                                new GiftSaveTask(response.paramo).execute();
                                gifts = response.paramo;
                                AppLog.debug("WatchLiveActivity", "991--initGiftListView");
                                initGiftListView();
                                btnGift.setEnabled(true);
                            } else {
                                btnGift.setEnabled(false);
                            }
                        } else {
                            gifts = GiftStore.loadAll();
                        }
                    } else {
                        AppLog.info("WatchLiveActivity", "1004");
                        gifts = GiftStore.loadAll();
                    }
                }
            }


            @Override
            public void onError(Call call, IOException e, String error) {
                AppLog.debug("WatchLiveActivity", "error:" + error);
            }
        });
    }

    /**
     * gifts must be non-null. The listener's onStart hides the operation row, chat list and close
     * button while the panel works, and onFinish shows them again; onProgress passes its value to
     * showGift as an index into gifts.
     */
    private void initGiftListView() {
        AppLog.debug("WatchLiveActivity", "1021 initGiftListView");
        Log.w("WatchLiveActivity", "mGifts.size():" + gifts.size());
        gift_listview.setGifts(this, gifts, new LoadListener() {
            @Override
            public void onStart() {
                rlOperContaniner.setVisibility(View.GONE);
                rvMsgs.setVisibility(View.GONE);
                btnClose.setVisibility(View.GONE);
            }

            @Override
            public void onProgress(int progress) {
                showGift(progress);
            }

            @Override
            public void onFinish() {
                rlOperContaniner.setVisibility(View.VISIBLE);
                rvMsgs.setVisibility(View.VISIBLE);
                btnClose.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fills the id labels and both avatars from the first homepage entry. The zone label is shown
     * only when zoneCode is non-empty; an empty userNumber or imgUrl leaves the previous text or
     * the intent's avatar in place.
     */
    private void loadAnchorHomepage() {
        if (!TextUtils.isEmpty(liveUserId)) {
            NetBusiness.getInstance().getUserHomePage(liveUserId, new JsonCallback<UserHomePageResp>(UserHomePageResp.class) {
                @Override
                public void onSuccess(UserHomePageResp response) {
                    if (!destroyed && null != response && !CollectionUtils.isEmpty(response.paramo)) {
                        anchorHomepage = response.paramo.get(0);
                        if (anchorHomepage != null) {
                            if (!TextUtils.isEmpty(anchorHomepage.userNumber)) {
                                tvAnchorId.setText(String.format(WatchLiveActivity.this.getString(R.string.anchor_id), anchorHomepage.userNumber + ""));
                            }
                            if (!TextUtils.isEmpty(anchorHomepage.zoneCode)) {
                                tvMasterId.setVisibility(View.VISIBLE);
                                tvMasterId.setText(String.format(WatchLiveActivity.this.getString(R.string.master_id), anchorHomepage.zoneCode + ""));
                            } else {
                                tvMasterId.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(anchorHomepage.imgUrl)) {
                                GlideUtils.loadCircleAvatar(WatchLiveActivity.this, anchorHomepage.imgUrl, ivHead);
                                GlideUtils.loadCircleAvatar(WatchLiveActivity.this, anchorHomepage.imgUrl, ivHeadEnd);
                            }
                        }
                    }
                }

                @Override
                public void onError(Call call, IOException e, String error) {
                    AppLog.debug(WatchLiveActivity.class.getSimpleName(), "onFailed error" + error);
                }
            });
        }
    }

    /**
     * The toast appears on every call, but the recharge dialog is built once and not shown twice.
     * Its button opens the top-up screen with the gift panel's current coin text as balance.
     */
    private void showBalanceDialog() {
        ToastUtils.showActivityToast(WatchLiveActivity.this, "余额不足");
        if (balanceDialog == null) {
            balanceDialog = DialogUtils.createRechargeDialog(this, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                    Bundle bundle = new Bundle();
                    bundle.putString("balance", gift_listview.coinNumText.getText().toString());
                    IntentUtil.openActivity(WatchLiveActivity.this, TopUpActivity.class, bundle);
                    balanceDialog.dismiss();
                }
            });
        }
        if (!balanceDialog.isShowing()) {
            balanceDialog.show();
        }
    }

    private void restoreOperPanel() {
        rlInputMsg.setVisibility(View.GONE);
        rlOperContaniner.setVisibility(View.VISIBLE);
        btnClose.setVisibility(View.VISIBLE);
    }

    /**
     * giftIndex must be a valid index into gifts. The sent message carries the gift's id, value,
     * image and name with a count of 1; nothing on this screen changes locally here.
     */
    private void showGift(int giftIndex) {
        selectedGift = gifts.get(giftIndex);
        giftMsg = new MsgBean(selectedGift.id, selectedGift.giveCurrencyValue, selectedGift.giftImg, selectedGift.giftName, 1);
        LiveManager.getInstance().sendMsg(1005, giftMsg);
    }

    /**
     * Appends the whole batch to viewers and republishes the list; a null response, null data or
     * empty roommate list changes nothing.
     */
    private void handleViewers(Message message) {
        viewerResp = (SocRoomViewerResp) message.obj;
        if (viewerResp != null && viewerResp.data != null && !CollectionUtils.isEmpty(viewerResp.data.roommate)) {
            viewers.addAll(viewerResp.data.roommate);
            viewerAdapter.setRoommates(viewers);
        }
    }

    /**
     * The total in tvMoneyGain is taken from the message's total_amount rather than summed
     * locally; the coin balance is reloaded only when the local user sent the gift.
     */
    private void onGiftReceived(SocMsg msg) {
        roomFragment.showGiftMsg(msg);
        totalAmount = msg.data.total_amount;
        tvMoneyGain.setText(String.format(getResources().getString(R.string.live_money_gain), totalAmount));
        addMsgToList(msg);
        if (!TextUtils.isEmpty(msg.user_id) &&
                msg.user_id.equals(VocApp.getInstance().getUser().userID + "")) {
            gift_listview.loadBalance();
        }
    }

    /**
     * Messages are posted back to the handler rather than handled inline, so each runs on its own
     * later pass, in batch order, through the same switch as single messages. Example: a batch of
     * A from another user, B from the local user and C from another user posts A then C and drops
     * B.
     */
    private void dispatchMultiMsg(SocRoomMultiMsgResp multiMsgResp) {
        if (null != multiMsgResp && null != multiMsgResp.data && !CollectionUtils.isEmpty(multiMsgResp.data.allsms)) {
            pendingMsgs.addAll(multiMsgResp.data.allsms);
            while (pendingMsgs.size() > 0) {
                // A batched message with no user_id, such as a system message, is not the local
                // user's own.
                if ((VocApp.getInstance().getUser().userID + "").equals(pendingMsgs.get(0).user_id)) {
                    AppLog.warning("WatchLiveActivity", "continue----");
                    pendingMsgs.remove(0);
                    continue;
                }
                nextMsg = pendingMsgs.get(0);
                Message message = Message.obtain();
                message.what = nextMsg.cmd;
                message.obj = nextMsg;
                handler.sendMessage(message);
                pendingMsgs.remove(0);
            }
        }
    }

    /**
     * Adds one entry to the chat adapter, then scrolls toward the end when the backing list is
     * non-empty.
     */
    private void addMsgToList(SocMsg msg) {
        msgAdapter.addMessage(msg);
        if (msgList.size() > 0) {
            rvMsgs.smoothScrollToPosition(msgList.size());
        }
    }

    /**
     * Taken from is_live_online on the first own entry message. While false, VPC_START_PLAY stops
     * playback again as soon as it starts.
     */
    private boolean isLiveOnline = true;

    /**
     * Tears down the room: queued handler messages are dropped first, so no timeout or room
     * message can redraw the player views afterwards.
     */
    private void endLive(boolean hideOnlineNum) {
        // hideOnlineNum is true from initData for an ended room and from the first entry into an
        // offline room, hiding the viewer count; handleUserStateMsg passes false so the final
        // count stays visible. tvViewerNum shows the last onlineNum either way.
        btnClose.setVisibility(View.GONE);
        handler.removeCallbacksAndMessages(null);
        KeyboardUtils.hideKeyboard(this, etInputMsg);
        stopPlayback();
        playerview.setDestroyed(true);
        LiveManager.getInstance().leaveRoom();
        tvViewerNum.setText("" + onlineNum);
        rlLiveEndView.setVisibility(View.VISIBLE);
        if (hideOnlineNum) {
            tv_viewer_num_title.setVisibility(View.INVISIBLE);
            tvViewerNum.setVisibility(View.INVISIBLE);
        }
        playerview.stop();
    }

    /**
     * user_type is compared as a string, so it must not be null here. For types 101 and 102 the
     * count is updated and another user's chip is removed only when the room has at most 21 online
     * users or more than 21 chips are shown. Example: 30 online and 10 chips, the chip stays; 20
     * online, it is removed. The local user's own chip is never removed here. Type 100 ends the
     * view but keeps the count visible.
     */
    private void handleUserStateMsg(SocMsg msg) {
        if (msg.user_type.equals("101") || msg.user_type.equals("102")) {
            updateOnlineNum(msg);
            if (!TextUtils.isEmpty(msg.user_id) && (msg.data.room_online_users <= 21 || viewers.size() > 21) &&
                    !msg.user_id.equals(VocApp.getInstance().getUser().userID + "")) {
                viewerIds.remove(msg.user_id);
                viewerAdapter.removeByUserId(msg.user_id);
            }
        } else if (msg.user_type.equals("100")) {
            endLive(false);
        }
    }

    /**
     * currentMsg is set first because addViewer reads it, and the count and gift total are
     * refreshed for every message. For types 101 and 102 from the local user, the first one learns
     * the anchor id, loads the homepage if none is loaded, checks the follow state and sets the
     * anchor name, then either ends the view when the room is offline or marks entry and adds the
     * local chip. Later own messages reset the chips to the local user only. Messages from others
     * add their chip.
     */
    private void handleAnchorMsg(SocMsg msg) {
        currentMsg = msg;
        updateOnlineNum(msg);
        totalAmount = msg.data.total_amount;
        tvMoneyGain.setText(String.format(getResources().getString(R.string.live_money_gain), totalAmount));
        if (msg.user_type.equals("101") || msg.user_type.equals("102")) {
            if (String.valueOf(VocApp.getInstance().getUser().userID).equals(msg.user_id)) {
                if (!hasEnteredRoom) {
                    anchorUserId = msg.data.master_userid + "";
                    if (anchorHomepage == null) {
                        liveUserId = anchorUserId;
                        loadAnchorHomepage();
                    }
                    checkFollowStatus();
                    
                    if (!TextUtils.isEmpty(msg.data.master_nikename)) {
                        tvAnchorNameEnd.setText(msg.data.master_nikename);
                    }
                    isLiveOnline = msg.data.is_live_online == 1;
                    if (!isLiveOnline) {
                        endLive(true);
                    } else {
                        hasEnteredRoom = true;
                        addViewer();
                    }
                } else {
                    viewers = new ArrayList<>();
                    viewerIds = new LinkedHashSet<>();
                    roommate = new RoommateBean(msg.imgUrl, msg.user_id, msg.user_type);
                    viewers.add(roommate);
                    viewerIds.add(roommate.userID);
                    AppLog.verbose("WatchLiveActivity", "mViewers:" + viewers.size());
                    viewerAdapter.setRoommates(viewers);
                }
            } else {
                addViewer();
            }
        } else if (msg.user_type.equals("100")) {

        }
    }

    /**
     * Set once the first own entry message finds the room online; it makes later own messages
     * reset the chip list instead of repeating the entry steps.
     */
    private boolean hasEnteredRoom = false;

    /**
     * A negative count is shown as 0; a message without data changes nothing.
     */
    private void updateOnlineNum(SocMsg msg) {
        if (msg.data != null) {
            onlineNum = msg.data.room_online_users;
            tvOnlineNum.setText((onlineNum >= 0 ? onlineNum : 0) + "人");
        }
    }

    /**
     * Shows the loading tip with the error text unless playback was stopped, hides the gift panel,
     * and dismisses the balance, user info and share dialogs that exist, so none stays open over
     * the error.
     */
    private void showNetworkError() {
        if (!hasStopped) {
            showLoading("网络不给力");
        }
        gift_listview.setVisibility(View.GONE);
        if (balanceDialog != null) {
            balanceDialog.dismiss();
        }
        if (userInfoDialog != null) {
            userInfoDialog.dismiss();
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        progressView.setVisibility(View.GONE);
    }

    /**
     * Must run before enterRoom, since room messages write through msgAdapter and viewerAdapter.
     * Each call creates new adapters, so a call from onNewIntent starts fresh adapters over the
     * current msgList and viewers.
     */
    private void initRecyclerViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMsgs.setLayoutManager(linearLayoutManager);
        msgAdapter = new LiveMessageAdapter(this, msgList);
        rvMsgs.setAdapter(msgAdapter);

        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this);
        horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvViewers.setLayoutManager(horizontalLayoutManager);
        viewerAdapter = new RoommateAdapter(this, viewers);
        rvViewers.setAdapter(viewerAdapter);
    }

    /**
     * Does nothing without a liveId. The handler passed here is where room messages are delivered;
     * onShow posts 101, which closes the activity, and onHide only clears isPlaying so a later
     * start is allowed.
     */
    private void enterRoom() {
        if (!TextUtils.isEmpty(liveId)) {
            AppLog.warning("WatchLiveActivity", "mLiveID:" + liveId);
            LiveManager.getInstance().joinRoom(this, liveId, false, handler, new StateListener() {
                @Override
                public void onShow() {
                    handler.sendEmptyMessage(101);
                }

                @Override
                public void onHide() {
                    isPlaying = false;
                }
            });
        }
    }

    /**
     * currentMsg must be set by the caller; an empty or already known user_id adds nothing.
     * Example: with 24 chips a new user is inserted at index 0, making 25, and the chip pushed to
     * index 24 is removed unless it is the local user's, leaving 24. The local user's own entry
     * gets a chip but no chat line.
     */
    private void addViewer() {
        if (!TextUtils.isEmpty(currentMsg.user_id) && !viewerIds.contains(currentMsg.user_id)) {
            AppLog.info("WatchLiveActivity", "nickName:" + currentMsg.nickName);
            viewerIds.add(currentMsg.user_id);
            roommate = new RoommateBean(currentMsg.imgUrl, currentMsg.user_id, currentMsg.user_type);

            viewers.add(0, roommate);
            // Keeps at most 24 chips, but never evicts the local user at index 24.
            if (viewers.size() >= 25) {
                if (!viewers.get(24).userID.equals(VocApp.getInstance().getUser().userID + "")) {
                    viewers.remove(24);
                }
            }
            viewerAdapter.setRoommates(viewers);
            if (!currentMsg.user_id.equals(VocApp.getInstance().getUser().userID + ""))
                addMsgToList(currentMsg);
            if (viewers.size() > 0) {
                rvViewers.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Hides the gift panel, both loading indicators and the user info dialog, then sets
     * hasStopped; it does not stop playerview itself, which endLive does separately.
     */
    private void stopPlayback() {
        gift_listview.setVisibility(View.GONE);
        hideLoadingDialog();
        dismissLoading();
        dismissUserInfo();
        hasStopped = true;
    }

    /**
     * The progress view is shown even when there is no URL or playback is already running; only
     * the start itself is guarded.
     */
    private void startPlayerWhenReady() {
        progressView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(liveUrl) && !isPlaying) {
            startPlayer();
        }
    }

    /**
     * Arms the 20 s start timeout (message 0) before starting. The player's VPC_START_PLAY cancels
     * it. The meaning of the arguments 0 and 500 is not shown.
     */
    private void startPlayer() {
        handler.sendEmptyMessageDelayed(0, 20 * 1000);
        isPlaying = true;
        playerview.start(liveUrl, 0, 500);
    }

    /**
     * Removes both timeout messages and hides the progress view; called when the player reports
     * that playback started.
     */
    private void cancelTimeouts() {
        handler.removeMessages(0);
        handler.removeMessages(2);
        progressView.setVisibility(View.GONE);
    }

    /**
     * Built once: the first button only dismisses, the second finishes the activity. The dismiss
     * listener sets mobileDataPromptShown, so once dismissed the prompt is not shown again.
     */
    private void showMobileDataDialog() {
        if (!mobileDataPromptShown) {
            if (mobileDataDialog == null) {
                mobileDataDialog = DialogUtils.createTwoButtonDialog(this, "", "继续观看", "停止观看", R.string.mobile_data_watch, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mobileDataDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

                mobileDataDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mobileDataPromptShown = true;
                    }
                });
            }
            mobileDataDialog.show();
        }
    }

    /**
     * Prompts only when NetworkUtils reports a mobile connection; any other type shows nothing.
     */
    private void checkNetworkType() {
        if (NetworkUtils.TYPE_MOBILE == NetworkUtils.getNetworkType(this)) {
            showMobileDataDialog();
        }
    }

    /**
     * Inverse of the restore done in onBackPressed and onTouch: the panel is shown and the
     * operation row, chat list and close button are hidden.
     */
    private void showGiftPanel() {
        gift_listview.setVisibility(View.VISIBLE);
        rlOperContaniner.setVisibility(View.GONE);
        rvMsgs.setVisibility(View.GONE);
        btnClose.setVisibility(View.GONE);
    }

    /**
     * Text is trimmed, so whitespace-only input sends nothing and stays in the box; sent text is
     * cleared. The message goes to the room with code 1004, and nothing is added to the local list
     * here.
     */
    private void sendChatMessage() {
        inputText = etInputMsg.getText().toString().trim();
        if (!TextUtils.isEmpty(inputText)) {
            LiveManager.getInstance().sendMsg(1004, new MsgBean(inputText));
            etInputMsg.getText().clear();
        }
    }

    /**
     * One TipDialog is kept and reused; later calls only change its message before showing it.
     */
    protected void showLoading(String text) {
        if (loadingTipDialog == null) {
            loadingTipDialog = new TipDialog(this, text);
        } else {
            loadingTipDialog.setMessage(text);
        }
        loadingTipDialog.show();
    }

    /**
     * Stored gifts are shown at once and their saved version is read before loadGifts, so the
     * request carries it; with no stored gifts the version stays empty and the server reply
     * decides. The keyboard listener hides the top bar while typing and restores the operation row
     * when the keyboard closes.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_watch_live);
        ButterKnife.bind(this);
        roomFragment = new RoomFragment();
        AppUtil.addFragment(this, R.id.fl_container, roomFragment);
        gifts = GiftStore.loadAll();
        if (!CollectionUtils.isEmpty(gifts)) {
            giftVersion = PrefUtil.getString("gift_version", "");
            initGiftListView();
        }

        if (!TextUtils.isEmpty(anchorHead)) {
            GlideUtils.loadCircleAvatar(WatchLiveActivity.this, anchorHead, ivHead);
            GlideUtils.loadCircleAvatar(WatchLiveActivity.this, anchorHead, ivHeadEnd);
        }

        if (!TextUtils.isEmpty(liveName)) {
            tvAnchorNameEnd.setText(liveName);
        }
        rl_msg_container.setOnKeyboardListener(new InputMethodRelativeLayout.KeyboardListener() {
            @Override
            public void onKeyboardShown() {
                rlTop.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHidden() {
                rlTop.setVisibility(View.VISIBLE);
                restoreOperPanel();
            }
        });
        loadGifts();
    }

    /**
     * The slide listener shifts rlExtraViews by the slide offset. Five views share this activity's
     * onTouch, which closes the gift panel or hides the keyboard.
     */
    @Override
    protected void initListener() {
        rlRoot.setOnScrollListener(new SlideViewGroup.ScrollListener() {
            @Override
            public void onScroll(int x) {
                slideLayoutParams.leftMargin = x;
                rlExtraViews.setLayoutParams(slideLayoutParams);
            }
        });

        rlPlayerviewContainer.setOnTouchListener(this);
        rlRoot.setOnTouchListener(this);
        rvMsgs.setOnTouchListener(this);
        rvViewers.setOnTouchListener(this);
        gift_listview.setOnTouchListener(this);
        etInputMsg.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendChatMessage();
                }
                // Returning false leaves the editor's own handling of the action in place.
                return false;
            }
        });
        // Player status codes. VPC_START_PLAY means playback began: it clears the loading dialog
        // and both timeouts, and stops again if the room is known to be offline. VPC_PLAY_BUFFER
        // means buffering and arms the 20 s buffer timeout (message 2).
        playerview.setPlayListener(new playerView.NetPlayListener() {
            @Override
            public void onPlay(int state) {
                switch (state) {
                    case playerView.VPC_START_PLAY:
                        AppLog.warning("WatchLiveActivity", "开始播放");
                        dismissLoading();
                        cancelTimeouts();
                        if (!isLiveOnline) {
                            playerview.stop();
                        }
                        break;
                    case playerView.VPC_PLAY_BUFFER:
                        AppLog.warning("WatchLiveActivity", "--------VPC_PLAY_BUFFER 缓冲数据");
                        progressView.setVisibility(View.VISIBLE);
                        // Each buffer status arms another 20 s message 2 without removing an
                        // earlier one; VPC_START_PLAY clears them all together.
                        handler.sendEmptyMessageDelayed(2, 20 * 1000);
                        break;
                    case playerView.VPC_PRE_PLAY:
                        AppLog.warning("WatchLiveActivity", "即将开始播放");
                        break;
                    case playerView.VPC_PLAY_FINISH:
                        AppLog.warning("WatchLiveActivity", "播放完成");
                        progressView.setVisibility(View.GONE);
                        break;
                    case playerView.VPC_NOTIFY_MEDIA_INFO:
                        AppLog.warning("WatchLiveActivity", "媒体信息通知消息");
                        break;
                    case playerView.VPC_START_BUFFER_DATA:
                        AppLog.warning("WatchLiveActivity", "开始缓冲数据");
                        break;
                    case playerView.VPC_NO_SOURCE_DEMUX:
                        AppLog.warning("WatchLiveActivity", "没有数据处理器");
                        progressView.setVisibility(View.GONE);
                        break;
                    case playerView.VPC_OUT_OF_MEMORY:
                        AppLog.warning("WatchLiveActivity", "内存不足");
                        progressView.setVisibility(View.GONE);
                        break;
                    case playerView.VPC_MEDIA_SPEC_ERROR:
                        AppLog.warning("WatchLiveActivity", "数据格式错误");
                        progressView.setVisibility(View.GONE);
                        break;
                    case playerView.VPC_NO_PLAY_OBJECT:
                        AppLog.warning("WatchLiveActivity", "无法播放对象");
                        progressView.setVisibility(View.GONE);
                        break;
                    case playerView.VPC_NET_TIME_OUT:
                        AppLog.warning("WatchLiveActivity", "网络超时");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Pending timeouts and room messages are dropped before finishing, so none runs while the
     * activity closes.
     */
    @Override
    public void finish() {
        handler.removeCallbacksAndMessages(null);
        super.finish();
    }

    /**
     * Also runs from onNewIntent. For liveState 0 the room is never joined and the adapters are
     * not created.
     */
    @Override
    protected void initData() {
        if (liveState == 0) {
            endLive(true);
        } else {
            initRecyclerViews();
            enterRoom();
            startPlayerWhenReady();
        }

    }

    protected void dismissLoading() {
        if (loadingTipDialog != null) {
            loadingTipDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes the gift panel; otherwise playback stops if running and
        // the room is left before the normal back handling.
        if (gift_listview.isShowing()) {
            gift_listview.setVisibility(View.GONE);
            rlOperContaniner.setVisibility(View.VISIBLE);
            rvMsgs.setVisibility(View.VISIBLE);
            btnClose.setVisibility(View.VISIBLE);
        } else {
            if (isPlaying) {
                playerview.stop();
                isPlaying = false;
            }
            LiveManager.getInstance().leaveRoom();
            super.onBackPressed();
        }
    }

    @OnClick({R.id.btn_close, R.id.iv_head, R.id.btn_follow, R.id.btn_share_wx_friends,
            R.id.btn_share_wx_circle, R.id.btn_share_qq, R.id.btn_share_weibo, R.id.tv_money_gain, R.id.btn_chat,
            R.id.btn_share, R.id.btn_send_msg, R.id.btn_gift, R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                // isQuickClick guards against double taps. Playback is stopped only while
                // playing; the room is left in every case.
                if (!AppUtil.isQuickClick()) {
                    if (isPlaying) {
                        playerview.stop();
                        isPlaying = false;
                    }
                    LiveManager.getInstance().leaveRoom();
                    finish();
                }
                break;

            case R.id.iv_head:
                loadAnchorInfo();
                break;

            case R.id.btn_focus:
            case R.id.btn_follow:
                followAnchor();
                break;

            case R.id.btn_share_wx_friends:
                ShareUtils.shareToWeixin(this, channelInfo, false);
                break;

            case R.id.btn_share_wx_circle:
                ShareUtils.shareToWeixin(this, channelInfo, true);
                break;

            case R.id.btn_share_weibo:
                ShareUtils.shareToWeibo(this, channelInfo);
                break;

            // The anchor id travels through the static StorageBean.userId, not the bundle, so it
            // must be set before the bills screen starts.
            case R.id.tv_money_gain:
                Bundle bundle = new Bundle();
                StorageBean.userId=liveUserId;
                bundle.putString("bills_flag","fans");
                IntentUtil.startActivity(this, MyBillsActivity.class, bundle);
                break;

            case R.id.btn_chat:
                // Swaps the operation row for the input row and opens the keyboard; the keyboard
                // listener set in initView swaps them back when it closes.
                rlOperContaniner.setVisibility(View.INVISIBLE);
                btnClose.setVisibility(View.GONE);
                rlInputMsg.setVisibility(View.VISIBLE);
                etInputMsg.setFocusable(true);
                etInputMsg.setFocusableInTouchMode(true);
                etInputMsg.requestFocus();
                KeyboardUtils.showKeyboard(this, etInputMsg);
                break;

            case R.id.btn_share:
                showShareDialog();
                break;

            case R.id.btn_send_msg:
                sendChatMessage();
                break;

            case R.id.btn_gift:
                showGiftPanel();
                break;

            case R.id.btn_back:
                // Unlike btn_close, this leaves the room without stopping the player here and
                // without the quick-click check; onStop stops playback when the activity stops.
                LiveManager.getInstance().leaveRoom();
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Extras are read before super.onCreate, so they are in place for anything the base class runs
     * during creation. A missing live_state becomes -1, and channelInfo is built from the name,
     * head, share URL and user name for the share actions. The homepage load starts after
     * afterCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (null != getIntent()) {
            liveUrl = getIntent().getStringExtra("live_url");
            shareUrl = getIntent().getStringExtra("share_url");
            liveName = getIntent().getStringExtra("live_name");
            liveId = getIntent().getStringExtra("live_id");
            livePic = getIntent().getStringExtra("live_pic");
            liveUserId = getIntent().getStringExtra("live_user_id");
            anchorHead = getIntent().getStringExtra("anchor_head");
            liveState = getIntent().getIntExtra("live_state", -1);
            userName = getIntent().getStringExtra("user_name");
            channelInfo = new LiveChannelInfoBean(liveName, anchorHead, shareUrl, userName);
        }
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        afterCreate();
        loadAnchorHomepage();
    }

    @Override
    protected void onDestroy() {
        // destroyed is set only after super.onDestroy, and handler messages are dropped again
        // here, which also covers exits that did not go through finish.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        destroyed = true;
        AppLog.info("WatchLiveActivity", "onDestroy");
        handler.removeCallbacksAndMessages(null);
        System.gc();
    }

    /**
     * A follow change delivered through EventBus updates followed, the follow button and the info
     * dialog the same way followAnchor does.
     */
    @Subscribe
    public void onEventMainThread(FocusEvent event) {
        if (null != event) {
            followed = event.isFocused;
            btnFollow.setVisibility(followed ? View.GONE : View.VISIBLE);
            if (userInfoDialog != null) {
                userInfoDialog.setFocusState(followed);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new room's extras replace the old ones, as onCreate reads them.
        setIntent(intent);
        liveUrl = intent.getStringExtra("live_url");
        shareUrl = intent.getStringExtra("share_url");
        liveName = intent.getStringExtra("live_name");
        liveId = intent.getStringExtra("live_id");
        livePic = intent.getStringExtra("live_pic");
        liveUserId = intent.getStringExtra("live_user_id");
        anchorHead = intent.getStringExtra("anchor_head");
        liveState = intent.getIntExtra("live_state", -1);
        userName = intent.getStringExtra("user_name");
        channelInfo = new LiveChannelInfoBean(liveName, anchorHead, shareUrl, userName);
        initData();
    }

    /**
     * Writes is_live_visible as false and hides the gift panel; onResume writes it back as true.
     */
    @Override
    protected void onPause() {
        PrefUtil.putBoolean("is_live_visible", false);
        gift_listview.setVisibility(View.GONE);
        super.onPause();
        AppLog.info("WatchLiveActivity", "onPause");
    }

    /**
     * After onStop stopped playback and cleared isPlaying, this restarts the stream when a URL is
     * known and reloads the coin balance.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        playerview.setVisibility(View.GONE);
        playerview.setVisibility(View.VISIBLE);
        if (!isPlaying && !TextUtils.isEmpty(liveUrl)) {
            startPlayer();
        }
        if (gift_listview != null) {
            gift_listview.loadBalance();
        }
    }

    @Override
    protected void onResume() {
        PrefUtil.putBoolean("is_live_visible", true);
        super.onResume();

        if (liveState == 1) {
            checkNetworkType();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // VocApp.enabled is true while this activity is started and false after onStop.
        VocApp.getInstance().enabled = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        VocApp.getInstance().enabled = false;
        AppLog.info("WatchLiveActivity", "onStop");
        // Stopping here and clearing isPlaying is what lets onRestart start playback again, since
        // it restarts only when isPlaying is false.
        if (isPlaying) {
            playerview.stop();
            isPlaying = false;
        }
    }

    /**
     * Runs for every touch event on the five views, not only the first down. While the gift panel
     * shows, a touch on any other view closes it; otherwise it hides the keyboard and the loading
     * tip, and a touch on the player container sends a 1007 room message. Returning false lets the
     * touched view handle the event as usual.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() != R.id.gift_listview && gift_listview.isShowing()) {
            gift_listview.setVisibility(View.GONE);
            rlOperContaniner.setVisibility(View.VISIBLE);
            rvMsgs.setVisibility(View.VISIBLE);
            btnClose.setVisibility(View.VISIBLE);
        } else {
            KeyboardUtils.hideKeyboard(this, etInputMsg);
            dismissLoading();

            if (v.getId() == R.id.rl_playerview_container) {
                LiveManager.getInstance().sendMsg(1007, null);
            }
        }
        return false;
    }

    /**
     * Receives touches no child consumed. Dragging scrolls rvMsgs opposite to the finger: a move
     * from y 500 to 480 calls scrollBy(0, 20). Returning true keeps the following move events
     * coming to this method.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();
                rvMsgs.scrollBy(lastRawX - rawX, lastRawY - rawY);
                lastRawX = rawX;
                lastRawY = rawY;
                break;
            default:
                break;
        }
        return true;
    }
}
