/*
 * Connects every view field of a LiveActivity to its view in the layout through ButterKnife's
 * Finder, and gives each clickable view a debouncing listener that forwards to the activity's
 * single onClick. bind creates a ViewUnbinder first. It then looks up each id, casts the view to
 * the field's declared type and stores it on the target. For each view that gets a listener, it
 * also records the view on the unbinder. The returned unbinder later detaches those listeners and
 * nulls the fields, so it has to come from a finished bind and can be used once.
 */
package com.seldenex.gv;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;




/**
 * Implements ButterKnife's ViewBinder for LiveActivity and any subclass of it; T keeps access to
 * the target's fields and onClick typed without casts.
 */
public class LiveActivity$$ViewBinder<T extends LiveActivity> implements ViewBinder<T> {

    /**
     * Resolves each id from source in a fixed order and writes the result straight into the
     * target's package-private fields. The last argument of each lookup names the field, and for
     * clickable views also the method, so Finder's messages about a missing or mistyped view say
     * which binding it was. If a lookup throws partway, the fields assigned before it stay set on
     * the target and no unbinder is returned.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder exists before any view is found because each clickable view is stored on it
        // at the moment that view is bound.
        ViewUnbinder<T> unbinder = createBindings(target);
        // castView converts the found View to the field's declared type; flRoot, for example,
        // receives it as a SlideViewGroup.
        target.flRoot = finder.castView(finder.findRequiredView(source, R.id.fl_root, "field 'flRoot'"), R.id.fl_root, "field 'flRoot'");
        target.livesurfaceContainer = finder.castView(finder.findRequiredView(source, R.id.livesurface_container, "field 'livesurfaceContainer'"), R.id.livesurface_container, "field 'livesurfaceContainer'");
        target.cameraSurfaceview = finder.castView(finder.findRequiredView(source, R.id.camera_surfaceview, "field 'cameraSurfaceview'"), R.id.camera_surfaceview, "field 'cameraSurfaceview'");
        target.rlOperContaniner = finder.castView(finder.findRequiredView(source, R.id.rl_oper_contaniner, "field 'rlOperContaniner'"), R.id.rl_oper_contaniner, "field 'rlOperContaniner'");
        target.tvCountDown = finder.castView(finder.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown'"), R.id.tv_count_down, "field 'tvCountDown'");
        // Clickable views are held in a local first so that one instance goes to the target field,
        // to the unbinder slot and to the listener registration.
        View closeButton;
        closeButton = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClick'");
        target.btnClose = finder.castView(closeButton, R.id.btn_close, "field 'btnClose'");
        // The unbinder keeps its own reference, so unbindViews can detach the listener without
        // reading the target field it is about to null.
        unbinder.closeView = closeButton;
        // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before calling
        // doClick.
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is the bind parameter captured by this listener; every clickable view
                // calls the same LiveActivity.onClick, which picks the action by the view's id.
                target.onClick(v);
            }
        });
        View chatButton;
        chatButton = finder.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onClick'");
        target.btnChat = finder.castView(chatButton, R.id.btn_chat, "field 'btnChat'");
        unbinder.chatView = chatButton;
        chatButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View sendMsgButton;
        sendMsgButton = finder.findRequiredView(source, R.id.btn_send_msg, "field 'btnSendMsg' and method 'onClick'");
        target.btnSendMsg = finder.castView(sendMsgButton, R.id.btn_send_msg, "field 'btnSendMsg'");
        unbinder.sendMsgView = sendMsgButton;
        sendMsgButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View settingButton;
        settingButton = finder.findRequiredView(source, R.id.btn_setting, "field 'btnSetting' and method 'onClick'");
        target.btnSetting = finder.castView(settingButton, R.id.btn_setting, "field 'btnSetting'");
        unbinder.settingView = settingButton;
        settingButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The input box and its container get a field only, with no listener and no unbinder slot.
        target.etInputMsg = finder.castView(finder.findRequiredView(source, R.id.et_input_msg, "field 'etInputMsg'"), R.id.et_input_msg, "field 'etInputMsg'");
        target.rlInputMsg = finder.castView(finder.findRequiredView(source, R.id.rl_input_msg, "field 'rlInputMsg'"), R.id.rl_input_msg, "field 'rlInputMsg'");
        View shareButton;
        shareButton = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
        target.btnShare = finder.castView(shareButton, R.id.btn_share, "field 'btnShare'");
        unbinder.shareView = shareButton;
        shareButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rvMsgs = finder.castView(finder.findRequiredView(source, R.id.rv_msgs, "field 'rvMsgs'"), R.id.rv_msgs, "field 'rvMsgs'");
        target.rlExtraViews = finder.castView(finder.findRequiredView(source, R.id.rl_extra_views, "field 'rlExtraViews'"), R.id.rl_extra_views, "field 'rlExtraViews'");
        View headImage;
        headImage = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
        target.ivHead = finder.castView(headImage, R.id.iv_head, "field 'ivHead'");
        unbinder.headView = headImage;
        headImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvOnlineNum = finder.castView(finder.findRequiredView(source, R.id.tv_online_num, "field 'tvOnlineNum'"), R.id.tv_online_num, "field 'tvOnlineNum'");
        target.rlAnchorInfo = finder.castView(finder.findRequiredView(source, R.id.rl_anchor_info, "field 'rlAnchorInfo'"), R.id.rl_anchor_info, "field 'rlAnchorInfo'");
        View moneyGainText;
        moneyGainText = finder.findRequiredView(source, R.id.tv_money_gain, "field 'tvMoneyGain' and method 'onClick'");
        target.tvMoneyGain = finder.castView(moneyGainText, R.id.tv_money_gain, "field 'tvMoneyGain'");
        unbinder.moneyGainView = moneyGainText;
        moneyGainText.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rvViewers = finder.castView(finder.findRequiredView(source, R.id.rv_viewers, "field 'rvViewers'"), R.id.rv_viewers, "field 'rvViewers'");
        // tvViewerNum, tvGainNum and tvLikeNum receive the totals that LiveActivity.endLive writes
        // to the summary panel.
        target.tvViewerNum = finder.castView(finder.findRequiredView(source, R.id.tv_viewer_num, "field 'tvViewerNum'"), R.id.tv_viewer_num, "field 'tvViewerNum'");
        target.tvGainNum = finder.castView(finder.findRequiredView(source, R.id.tv_gain_num, "field 'tvGainNum'"), R.id.tv_gain_num, "field 'tvGainNum'");
        target.tvLikeNum = finder.castView(finder.findRequiredView(source, R.id.tv_like_num, "field 'tvLikeNum'"), R.id.tv_like_num, "field 'tvLikeNum'");
        View backIndexButton;
        backIndexButton = finder.findRequiredView(source, R.id.btn_back_index, "field 'btnBackIndex' and method 'onClick'");
        target.btnBackIndex = finder.castView(backIndexButton, R.id.btn_back_index, "field 'btnBackIndex'");
        unbinder.backIndexView = backIndexButton;
        backIndexButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlLiveEndView = finder.castView(finder.findRequiredView(source, R.id.rl_live_end_view, "field 'rlLiveEndView'"), R.id.rl_live_end_view, "field 'rlLiveEndView'");
        target.rlTop = finder.castView(finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
        target.tvAnchorName = finder.castView(finder.findRequiredView(source, R.id.tv_anchor_name, "field 'tvAnchorName'"), R.id.tv_anchor_name, "field 'tvAnchorName'");
        target.heartBubbleView = finder.castView(finder.findRequiredView(source, R.id.heart_bubble_view, "field 'heartBubbleView'"), R.id.heart_bubble_view, "field 'heartBubbleView'");
        target.tvViewerEntered = finder.castView(finder.findRequiredView(source, R.id.tv_viewer_entered, "field 'tvViewerEntered'"), R.id.tv_viewer_entered, "field 'tvViewerEntered'");
        View wxFriendsButton;
        wxFriendsButton = finder.findRequiredView(source, R.id.btn_share_wx_friends, "field 'btnShareWxFriends' and method 'onClick'");
        target.btnShareWxFriends = finder.castView(wxFriendsButton, R.id.btn_share_wx_friends, "field 'btnShareWxFriends'");
        unbinder.wxFriendsView = wxFriendsButton;
        wxFriendsButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View wxCircleButton;
        wxCircleButton = finder.findRequiredView(source, R.id.btn_share_wx_circle, "field 'btnShareWxCircle' and method 'onClick'");
        target.btnShareWxCircle = finder.castView(wxCircleButton, R.id.btn_share_wx_circle, "field 'btnShareWxCircle'");
        unbinder.wxCircleView = wxCircleButton;
        wxCircleButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View qqButton;
        qqButton = finder.findRequiredView(source, R.id.btn_share_qq, "field 'btnShareQq' and method 'onClick'");
        target.btnShareQq = finder.castView(qqButton, R.id.btn_share_qq, "field 'btnShareQq'");
        unbinder.qqView = qqButton;
        qqButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View weiboButton;
        weiboButton = finder.findRequiredView(source, R.id.btn_share_weibo, "field 'btnShareWeibo' and method 'onClick'");
        target.btnShareWeibo = finder.castView(weiboButton, R.id.btn_share_weibo, "field 'btnShareWeibo'");
        unbinder.weiboView = weiboButton;
        weiboButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Both id labels are declared as MagicTextView in the activity, so castView checks the
        // found view against that type.
        target.tvAnchorId = finder.castView(finder.findRequiredView(source, R.id.tv_anchor_id, "field 'tvAnchorId'"), R.id.tv_anchor_id, "field 'tvAnchorId'");
        target.tvMasterID = finder.castView(finder.findRequiredView(source, R.id.tv_master_id, "field 'tvMasterID'"), R.id.tv_master_id, "field 'tvMasterID'");
        target.rl_msg_container = finder.castView(finder.findRequiredView(source, R.id.rl_msg_container, "field 'rl_msg_container'"), R.id.rl_msg_container, "field 'rl_msg_container'");
        View musicButton;
        musicButton = finder.findRequiredView(source, R.id.btn_music, "field 'btnMusic' and method 'onClick'");
        target.btnMusic = finder.castView(musicButton, R.id.btn_music, "field 'btnMusic'");
        unbinder.musicView = musicButton;
        musicButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // vDivider1 is declared as a plain View, so the found view is stored without a castView
        // step.
        target.vDivider1 = finder.findRequiredView(source, R.id.v_divider1, "field 'vDivider1'");
        target.tvViewerTitle = finder.castView(finder.findRequiredView(source, R.id.tv_viewer_title, "field 'tvViewerTitle'"), R.id.tv_viewer_title, "field 'tvViewerTitle'");
        target.tvGainTitle = finder.castView(finder.findRequiredView(source, R.id.tv_gain_title, "field 'tvGainTitle'"), R.id.tv_gain_title, "field 'tvGainTitle'");
        target.tvShareTitle = finder.castView(finder.findRequiredView(source, R.id.tv_share_title, "field 'tvShareTitle'"), R.id.tv_share_title, "field 'tvShareTitle'");
        target.llShareGroup = finder.castView(finder.findRequiredView(source, R.id.ll_share_group, "field 'llShareGroup'"), R.id.ll_share_group, "field 'llShareGroup'");
        target.live_lrc_showview = finder.castView(finder.findRequiredView(source, R.id.live_lrc_showview, "field 'live_lrc_showview'"), R.id.live_lrc_showview, "field 'live_lrc_showview'");
        // Returned to the caller, which needs it to release the bindings later.
        return unbinder;
    }

    /**
     * Hook for a subclass binder to supply its own ViewUnbinder subtype; here it always returns a
     * plain ViewUnbinder wrapping the target.
     */
    protected ViewUnbinder<T> createBindings(T target) {
        return new ViewUnbinder<T>(target);
    }

    /**
     * Holds the target and the thirteen clickable views from one bind call, and reverses that call
     * once.
     */
    protected static class ViewUnbinder<T extends LiveActivity> implements Unbinder {
        /**
         * Non-null from construction until unbind; unbind sets it to null, which marks the
         * bindings as cleared.
         */
        private T target;
        /**
         * Package-private slots filled by bind, one per view that received a click listener;
         * unbindViews reads every one of them.
         */
        View closeView;
        View chatView;
        View sendMsgView;
        View settingView;
        View shareView;
        View headView;
        View moneyGainView;
        View backIndexView;
        View wxFriendsView;
        View wxCircleView;
        View qqView;
        View weiboView;
        View musicView;

        /**
         * Only stores the target; the view slots are filled afterwards by bind.
         */
        protected ViewUnbinder(T target) {
            this.target = target;
        }

        /**
         * A second call finds target null and throws IllegalStateException instead of clearing
         * again. The target is handed to unbindViews before the field is dropped, so unbindViews
         * always receives a non-null target.
         */
        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            target = null;
        }

        /**
         * Walks the fields in the same order bind assigned them. For clickable views it removes
         * the listener through the saved view and then nulls the field. Afterwards the activity
         * holds no bound views, and those views hold no listener that calls back into it.
         */
        protected void unbindViews(T target) {
            target.flRoot = null;
            target.livesurfaceContainer = null;
            target.cameraSurfaceview = null;
            target.rlOperContaniner = null;
            target.tvCountDown = null;
            // Setting a null listener drops the anonymous listener, which had captured the target.
            closeView.setOnClickListener(null);
            target.btnClose = null;
            chatView.setOnClickListener(null);
            target.btnChat = null;
            sendMsgView.setOnClickListener(null);
            target.btnSendMsg = null;
            settingView.setOnClickListener(null);
            target.btnSetting = null;
            target.etInputMsg = null;
            target.rlInputMsg = null;
            shareView.setOnClickListener(null);
            target.btnShare = null;
            target.rvMsgs = null;
            target.rlExtraViews = null;
            headView.setOnClickListener(null);
            target.ivHead = null;
            target.tvOnlineNum = null;
            target.rlAnchorInfo = null;
            moneyGainView.setOnClickListener(null);
            target.tvMoneyGain = null;
            target.rvViewers = null;
            target.tvViewerNum = null;
            target.tvGainNum = null;
            target.tvLikeNum = null;
            backIndexView.setOnClickListener(null);
            target.btnBackIndex = null;
            target.rlLiveEndView = null;
            target.rlTop = null;
            target.tvAnchorName = null;
            target.heartBubbleView = null;
            target.tvViewerEntered = null;
            wxFriendsView.setOnClickListener(null);
            target.btnShareWxFriends = null;
            wxCircleView.setOnClickListener(null);
            target.btnShareWxCircle = null;
            qqView.setOnClickListener(null);
            target.btnShareQq = null;
            weiboView.setOnClickListener(null);
            target.btnShareWeibo = null;
            target.tvAnchorId = null;
            target.tvMasterID = null;
            target.rl_msg_container = null;
            musicView.setOnClickListener(null);
            target.btnMusic = null;
            target.vDivider1 = null;
            target.tvViewerTitle = null;
            target.tvGainTitle = null;
            target.tvShareTitle = null;
            target.llShareGroup = null;
            target.live_lrc_showview = null;
        }
    }
}
