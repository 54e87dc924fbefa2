/*
 * Shows another user's profile page. It reads the user id from the launching intent, posts a
 * profile request and a follow-status request, fills the header from the profile, and then loads
 * that user's videos ten per page into a two-column staggered grid with load-more. A follow tap
 * posts an add or remove request and flips the button only when a reply arrives, while the
 * blacklist item only changes its own look locally. Every network callback checks isActive, which
 * onDestroy clears, so late replies touch no views. loadVideos runs only from the profile success
 * callback, because it needs fullUser and creates the list and adapter that loadMoreVideos appends
 * to.
 */
package com.seldenex.gv;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import okhttp3.Call;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenex.gv.adapter.UserHomeRecordGridAdapter;
import com.seldenex.gv.base.BaseActivity;
import com.seldenex.gv.base.VocApp;
import com.seldenex.gv.bean.FocusBean;
import com.seldenex.gv.bean.FullUserBean;
import com.seldenex.gv.bean.MyVideosResp;
import com.seldenex.gv.bean.StateBean;
import com.seldenex.gv.bean.UserHomeBean;
import com.seldenex.gv.bean.event.FocusEvent;
import com.seldenex.gv.callback.JsonCallback;
import com.seldenex.gv.net.NetBusiness;
import com.seldenex.gv.net.RequestParams;
import com.seldenex.gv.util.AppLog;
import com.seldenex.gv.util.GlideUtils;
import com.seldenex.gv.util.IntentUtil;
import com.seldenex.gv.util.ToastUtils;
import com.seldenex.gv.views.LoadingView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class UserHomeActivity extends BaseActivity
        implements View.OnClickListener {
    @BindView(R.id.img_left_btn)
    ImageView imgLeftBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right_btn)
    ImageView imgRightBtn;

    // 用户ID
    private String userId;
    /**
     * Page number sent with each video request; it starts at 1 for loadVideos and onLoadMore
     * raises it.
     */
    private int page = 1;
    // 是否从直播间跳转而来
    private boolean jumpFromRoom = false;
    // 是否关注
    private boolean isFollowed = false;
    // 是否被拉黑
    private boolean isBlacklisted = false;
    /**
     * Cleared in onDestroy, and every callback below checks it before touching views or fields.
     */
    private boolean isActive = true;


    @BindView(R.id.user_home_iv_head)
    ImageView userHomeIvHead;
    @BindView(R.id.user_home_tv_nickname)
    EmojiconTextView userHomeTvNickname;
    @BindView(R.id.user_home_iv_sex)
    ImageView userHomeIvSex;
    @BindView(R.id.user_home_iv_v)
    ImageView userHomeIvV;
    @BindView(R.id.user_home_tv_id)
    TextView userHomeTvId;
    @BindView(R.id.user_home_tv_signature)
    TextView userHomeTvSignature;
    @BindView(R.id.user_home_tv_attention_number)
    TextView userHomeTvAttentionNumber;
    @BindView(R.id.user_home_ll_attention)
    LinearLayout userHomeLlAttention;
    @BindView(R.id.user_home_tv_fans_number)
    TextView userHomeTvFansNumber;
    @BindView(R.id.user_home_ll_fans)
    LinearLayout userHomeLlFans;
    @BindView(R.id.user_home_iv_add_like)
    ImageView userHomeIvAddLike;
    @BindView(R.id.user_home_tv_add_like)
    TextView userHomeTvAddLike;
    @BindView(R.id.user_home_ll_add_like)
    LinearLayout userHomeLlAddLike;
    @BindView(R.id.user_home_iv_blacklist)
    ImageView userHomeIvBlacklist;
    @BindView(R.id.user_home_tv_blacklist)
    TextView userHomeTvBlacklist;
    @BindView(R.id.user_home_ll_blacklist)
    LinearLayout userHomeLlBlacklist;
    @BindView(R.id.user_home_rcl)
    XRecyclerView userHomeRcl;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.user_home_tv_anchor_id)
    TextView userHomeTvAnchorId;

    //存储视频列表
    List<MyVideosResp.VodNodeBean> vodNodes;
    /**
     * Created in loadVideos over vodNodes; loadMoreVideos adds to vodNodes and then calls
     * notifyDataSetChanged on this adapter.
     */
    private UserHomeRecordGridAdapter recordAdapter;
    //存储用户信息
    FullUserBean fullUser;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_user_home);
        ButterKnife.bind(this);
        tvTitle.setText("TA的主页");
        // The icon is set now, but bindUserInfo decides later whether the button is shown.
        imgRightBtn.setImageResource(R.drawable.watching_live_n);
        imgRightBtn.setVisibility(View.GONE);

        // Two columns in a vertical staggered grid; with pull refresh disabled below, only
        // load-more changes the page.
        userHomeRcl.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        userHomeRcl.setRefreshProgressStyle(4);
        userHomeRcl.setLoadingMoreProgressStyle(4);
        userHomeRcl.setPullRefreshEnabled(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
    }

    @Override
    protected void initListener() {
        // 点击点击事件响应
        imgLeftBtn.setOnClickListener(this);
        imgRightBtn.setOnClickListener(this);
        userHomeLlAttention.setOnClickListener(this);
        userHomeLlFans.setOnClickListener(this);
        userHomeLlAddLike.setOnClickListener(this);
        userHomeLlBlacklist.setOnClickListener(this);
        // recyclerView加载更多监听
        userHomeRcl.setLoadingListener(new XRecyclerView.LoadingListener() {
            // Left empty because pull refresh is disabled in initView.
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request and lowered again if it fails, so the
                // next try asks for the same page.
                page++;
                loadMoreVideos();
            }
        });
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // The user_bean extra holds the user id as a String; jump_from_room defaults to false when
        // absent.
        userId = bundle.getString("user_bean");
        jumpFromRoom = bundle.getBoolean("jump_from_room",false);

        // Two separate requests are posted here: the profile reply fills the header and starts the
        // video load, and the follow reply sets the follow button.
        Map<String, String> params = RequestParams.getInstance().userMainParams(userId);
        NetBusiness.getInstance().post(params,
                new JsonCallback<UserHomeBean>(UserHomeBean.class) {
                    @Override
                    public void onError(Call call, IOException exception, String response) {
                        if (isActive) {
                            ToastUtils.showActivityToast(UserHomeActivity.this, "网络不给力");
                            mLoadingView.showEmpty(R.drawable.unrecorded);
                        }
                    }

                    @Override
                    public void onSuccess(UserHomeBean bean) {
                        if (isActive) {
                            // paramo is a list and only its first entry is used; a null bean or a
                            // null or empty list shows the empty placeholder, and no video request
                            // is made.
                            if (bean != null && bean.paramo!=null && !bean.paramo.isEmpty()) {
                                fullUser = bean.paramo.get(0);
                                bindUserInfo(fullUser);//绑定用户信息
                                loadVideos();//网络加载更多信息
                            } else {
                                mLoadingView.showEmpty(R.drawable.unrecorded);
                            }
                        }
                    }
                }, "https://api.example:9181/live.action");

        // followParams takes the viewed user id and VocApp.deviceId, and the reply's
        // params.isFollow sets the starting button state.
        params = RequestParams.getInstance().followParams(userId, VocApp.deviceId);
        NetBusiness.getInstance().post(params,
                new JsonCallback<FocusBean>(FocusBean.class) {
                    @Override
                    public void onError(Call call, IOException exception, String response) {
                        if (isActive) {
                            ToastUtils.showActivityToast(UserHomeActivity.this, "网络不给力");
                        }
                    }

                    @Override
                    public void onSuccess(FocusBean bean) {
                        if (isActive && bean != null && bean.params != null) {
                            // 先设为相反状态，再切换成实际的关注状态
                            isFollowed = bean.params.isFollow !=1;
                            // Because the starting state is set through the toggle, a FocusEvent
                            // is posted on load as well as after taps.
                            toggleFollowState();
                        }
                    }
                }, "https://api.example:9181/live.action");
    }

    /**
     * Reads fullUser, which only the profile reply sets; the button that calls this becomes
     * visible only in bindUserInfo, after that reply.
     */
    private void openLive(){
        Bundle bundle = new Bundle();
        bundle.putString("live_id", fullUser.liveID + "");
        bundle.putString("live_name", fullUser.liveName);
        bundle.putString("live_url", fullUser.playUrl);
        bundle.putString("share_url", fullUser.releaseUrl);
        bundle.putString("live_user_id", fullUser.userID + "");
        bundle.putString("anchor_head", fullUser.imgUrl + "");
        bundle.putString("user_name", fullUser.userName);
        IntentUtil.startActivity(this, WatchLiveActivity.class, bundle);
    }

    /**
     * Inverts isFollowed and updates the button to the new value: true shows 已关注 in red with
     * add_like_p, and false shows 关注 in gray with add_like_n.
     */
    private void toggleFollowState() {
        if(isFollowed) {
            userHomeTvAddLike.setText("关注");
            userHomeTvAddLike.setTextColor(getResources().getColor(R.color.gray_text));
            userHomeIvAddLike.setImageResource(R.drawable.add_like_n);
            isFollowed = false;
        }else {
            userHomeTvAddLike.setText("已关注");
            userHomeTvAddLike.setTextColor(getResources().getColor(R.color.red));
            userHomeIvAddLike.setImageResource(R.drawable.add_like_p);
            isFollowed = true;
        }
        // Posted on the default EventBus after every flip, carrying the new state.
        EventBus.getDefault().post(new FocusEvent(isFollowed));
    }

    /**
     * Views whose source field is empty, such as signature or userNumber, keep whatever text the
     * layout already had.
     */
    private void bindUserInfo(FullUserBean user){
        GlideUtils.loadImageWithTransforms(this, user.imgUrl, userHomeIvHead, new CropCircleTransformation(this));
        userHomeTvNickname.setText(user.userName);
        if (!TextUtils.isEmpty(user.signature)) {
            userHomeTvSignature.setText(user.signature);
        }
        // Concatenating with "" turns the int into text; setText with a bare int would be read as
        // a string resource id.
        userHomeTvFansNumber.setText(""+user.fansNum);
        userHomeTvAttentionNumber.setText(""+user.followNum);

        if (!TextUtils.isEmpty(user.userNumber)) {
            userHomeTvId.setText("星光号:" + user.userNumber);
        }

        // gender 0 picks the boy icon, and any other value picks the girl icon.
        int sexIcon= user.gender == 0 ? R.drawable.ic_sex_boy : R.drawable.ic_sex_girl;
        userHomeIvSex.setImageResource(sexIcon);

        if(user.authentication == 1) {
            userHomeIvV.setVisibility(View.VISIBLE);
        }else {
            userHomeIvV.setVisibility(View.GONE);
        }

        // When jumpFromRoom is true, the enter-live button stays hidden whatever liveStatus is.
        if (!jumpFromRoom && user.liveStatus == 1) { // FullUserBean中liveStatus表示开播中
            imgRightBtn.setVisibility(View.VISIBLE);
        }else {
            imgRightBtn.setVisibility(View.GONE);
        }

        // The anchor id row is shown only when zoneCode is non-empty, and is hidden otherwise.
        if (!TextUtils.isEmpty(user.zoneCode)) {
            userHomeTvAnchorId.setText("主播号：" + user.zoneCode);
            userHomeTvAnchorId.setVisibility(View.VISIBLE);
        } else {
            userHomeTvAnchorId.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new list and adapter before the request, so the grid starts empty until the reply
     * arrives; it asks for page with a page size of 10.
     */
    private void loadVideos() {
        vodNodes = new ArrayList<>();
        // fullUser.imgUrl is passed in, so this must run after the profile reply has set fullUser.
        recordAdapter = new UserHomeRecordGridAdapter(vodNodes, this, fullUser.imgUrl);
        userHomeRcl.setAdapter(recordAdapter);
        Map<String, String> params = RequestParams.getInstance().vodByDeviceParams(userId, 10, page);
        NetBusiness.getInstance().post(params,
                new JsonCallback<MyVideosResp>(MyVideosResp.class) {
                    @Override
                    public void onError(Call call, IOException exception, String response) {
                        if(isActive) {
                            mLoadingView.showEmpty(R.drawable.unrecorded);
                            ToastUtils.showActivityToast(UserHomeActivity.this, "网络不给力");
                        }
                    }

                    @Override
                    public void onSuccess(MyVideosResp resp) {
                        if (isActive) {
                            // A reply missing any level of result.data.vod_node counts as no
                            // videos and shows the empty placeholder.
                            if (resp == null || resp.result == null || resp.result.data == null || resp.result.data.vod_node == null) {
                                mLoadingView.showEmpty(R.drawable.unrecorded);
                            } else {
                                mLoadingView.hideContent();
                                vodNodes.addAll(resp.result.data.vod_node);
                            }
                            // setItems runs in both branches, so an empty result still gives the
                            // adapter an empty list.
                            recordAdapter.setItems(vodNodes);
                        }
                    }
                }, "https://api.example:9181/live.action");
    }

    // 加载更多数据
    private void loadMoreVideos(){
        // Uses page as onLoadMore already raised it, with the same page size of 10 as loadVideos.
        Map<String, String> params = RequestParams.getInstance().vodByDeviceParams(userId, 10, page);

        NetBusiness.getInstance().post(params,
                new JsonCallback<MyVideosResp>(MyVideosResp.class) {
                    @Override
                    public void onError(Call call, IOException exception, String response) {
                        if(isActive) {
                            // Example: a failed request for page 3 puts page back to 2, so the
                            // next load-more asks for 3 again.
                            page--;
                            userHomeRcl.loadMoreComplete();
                            ToastUtils.showActivityToast(UserHomeActivity.this, "加载失败");
                        }
                    }

                    @Override
                    public void onSuccess(MyVideosResp resp) {
                        if (isActive) {
                            if (resp == null || resp.result == null || resp.result.data == null || resp.result.data.vod_node == null) {
                                // complete data
                                userHomeRcl.setLoadingMoreEnabled(false);
                            } else {
                                vodNodes.addAll(resp.result.data.vod_node);
                                recordAdapter.notifyDataSetChanged();
                            }
                            // Runs in both branches so the footer's loading state ends either way.
                            userHomeRcl.loadMoreComplete();
                        }
                    }
                }, "https://api.example:9181/live.action");
    }

    /**
     * VocApp.deviceId is also sent as the second id in the follow requests below, and a match here
     * stops the request.
     */
    private void followUser() {
        if(userId.equals(VocApp.deviceId)) {
            ToastUtils.showCustomToast("不能自己关注自己！");
            return;
        }

        Map<String, String> params;
        // true sends the delFocus request and false sends the addFocus request; the button changes
        // only in onSuccess.
        if (isFollowed) {
            params = RequestParams.getInstance().delFocusParams(userId, VocApp.deviceId);
        } else {
            params = RequestParams.getInstance().addFocusParams(userId, VocApp.deviceId);
        }
        NetBusiness.getInstance().post(params,
                new JsonCallback<StateBean>(StateBean.class) {
                    @Override
                    public void onError(Call call, IOException exception, String response) {
                        if (isActive) {
                            ToastUtils.showActivityToast(UserHomeActivity.this, "网络不给力");
                        }
                    }

                    @Override
                    public void onSuccess(StateBean bean) {
                        if (isActive) {
                            // Any non-null StateBean flips the button, and resultMsg goes only to
                            // the log.
                            if (bean != null) {
                                AppLog.info("UserHome","onSuccess: "+bean.resultMsg);
                                toggleFollowState();
                            }
                        }
                    }
                }, "https://api.example:9181/live.action");
    }

    @Override
    public void onClick(View view) {
        // Each listened view from initListener has a case here, keyed on its resource id.
        switch (view.getId()) {
            case R.id.img_left_btn:
                // 返回
                finish();
                break;
            case R.id.img_right_btn:
                // 进入直播间
                openLive();
                break;
            case R.id.user_home_ll_attention:
                // 跳转到关注列表
                Bundle bundleToAttentionList = new Bundle();
                // The id this home was opened for, which a tap before the profile arrives has too.
                bundleToAttentionList.putString("user_id", userId);
                IntentUtil.startActivity(this, AttentionListActivity.class, bundleToAttentionList);
                break;
            case R.id.user_home_ll_fans:
                // 跳转到粉丝列表
                Bundle args = new Bundle();
                // Uses the userId from the intent, so it works before the profile reply has
                // arrived.
                args.putString("user_id", userId);
                IntentUtil.startActivity(this, FansListActivity.class, args);
                break;
            case R.id.user_home_ll_add_like:
                followUser();
                break;
            case R.id.user_home_ll_blacklist:
                // switch black state briefly.
                if(isBlacklisted) {
                    userHomeTvBlacklist.setText("举报");
                    userHomeIvBlacklist.setImageResource(R.drawable.ic_profile_black_n);
                    isBlacklisted = false;
                }else {
                    userHomeTvBlacklist.setText("撤回");
                    userHomeIvBlacklist.setImageResource(R.drawable.ic_profile_black_pressed);
                    isBlacklisted = true;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy; callbacks that arrive later see false and skip their updates.
        isActive = false;
    }
}
