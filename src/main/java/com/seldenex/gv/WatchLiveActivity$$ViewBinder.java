/*
 * Binds the watch-live screen's views to the activity's fields and routes its clickable views to
 * the activity's single onClick, then undoes both on unbind. bind looks up each id in the source
 * with findRequiredView, casts it to the field's type and stores it on the target. Views that also
 * get a click listener are kept on the ViewUnbinder that bind returns. That unbinder is the only
 * handle for releasing the bindings: unbind clears the listeners through its own view references,
 * nulls every bound field on the activity, and may be called just once.
 */
package com.seldenex.gv;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife ViewBinder for WatchLiveActivity or a subclass of it; the type parameter lets a
 * subclass binder reuse bind with a narrower activity type.
 */
public class WatchLiveActivity$$ViewBinder<T extends com.seldenex.gv.WatchLiveActivity> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a missing id stops binding with an exception whose
   * message carries the quoted field description, and castView fails the same way when the view is
   * not of the field's type. The target parameter is final because the click listeners below
   * capture it. Fields are assigned one at a time in the order listed, so an exception leaves the
   * earlier fields set and the later ones null.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as soon as it is found; bind
    // returns it at the end.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // One local reused for every lookup; each value is used by castView, and for clickable views
    // by the unbinder and setOnClickListener, before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'");
    target.rlRoot = finder.castView(view, R.id.rl_root, "field 'rlRoot'");
    view = finder.findRequiredView(source, R.id.playerview, "field 'playerview'");
    target.playerview = finder.castView(view, R.id.playerview, "field 'playerview'");
    view = finder.findRequiredView(source, R.id.rl_playerview_container, "field 'rlPlayerviewContainer'");
    target.rlPlayerviewContainer = finder.castView(view, R.id.rl_playerview_container, "field 'rlPlayerviewContainer'");
    view = finder.findRequiredView(source, R.id.progress_bar_layout, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progress_bar_layout, "field 'progressView'");
    // The description names both the field and onClick because this view is bound and made
    // clickable; the same pattern repeats for each view that gets a listener below.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    // The unbinder keeps its own reference to the clickable view so unbind can still remove the
    // listener after the activity's field has been nulled or reassigned.
    unbinder.ivHeadView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, and doClick
    // forwards the view to target.onClick, which switches on the view id; every listener in this
    // method does the same, so a newly clickable view needs its id handled there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_viewer_num_title, "field 'tv_viewer_num_title'");
    target.tv_viewer_num_title = finder.castView(view, R.id.tv_viewer_num_title, "field 'tv_viewer_num_title'");
    view = finder.findRequiredView(source, R.id.tv_online_num, "field 'tvOnlineNum'");
    target.tvOnlineNum = finder.castView(view, R.id.tv_online_num, "field 'tvOnlineNum'");
    view = finder.findRequiredView(source, R.id.rl_anchor_info, "field 'rlAnchorInfo'");
    target.rlAnchorInfo = finder.castView(view, R.id.rl_anchor_info, "field 'rlAnchorInfo'");
    view = finder.findRequiredView(source, R.id.tv_money_gain, "field 'tvMoneyGain' and method 'onClick'");
    target.tvMoneyGain = finder.castView(view, R.id.tv_money_gain, "field 'tvMoneyGain'");
    unbinder.tvMoneyGainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_viewers, "field 'rvViewers'");
    target.rvViewers = finder.castView(view, R.id.rv_viewers, "field 'rvViewers'");
    view = finder.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onClick'");
    target.btnChat = finder.castView(view, R.id.btn_chat, "field 'btnChat'");
    unbinder.btnChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
    target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'");
    unbinder.btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_oper_contaniner, "field 'rlOperContaniner'");
    target.rlOperContaniner = finder.castView(view, R.id.rl_oper_contaniner, "field 'rlOperContaniner'");
    view = finder.findRequiredView(source, R.id.btn_send_msg, "field 'btnSendMsg' and method 'onClick'");
    target.btnSendMsg = finder.castView(view, R.id.btn_send_msg, "field 'btnSendMsg'");
    unbinder.btnSendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_input_msg, "field 'etInputMsg'");
    target.etInputMsg = finder.castView(view, R.id.et_input_msg, "field 'etInputMsg'");
    view = finder.findRequiredView(source, R.id.rl_input_msg, "field 'rlInputMsg'");
    target.rlInputMsg = finder.castView(view, R.id.rl_input_msg, "field 'rlInputMsg'");
    view = finder.findRequiredView(source, R.id.rv_msgs, "field 'rvMsgs'");
    target.rvMsgs = finder.castView(view, R.id.rv_msgs, "field 'rvMsgs'");
    view = finder.findRequiredView(source, R.id.rl_extra_views, "field 'rlExtraViews'");
    target.rlExtraViews = finder.castView(view, R.id.rl_extra_views, "field 'rlExtraViews'");
    view = finder.findRequiredView(source, R.id.rl_live_end_view, "field 'rlLiveEndView'");
    target.rlLiveEndView = finder.castView(view, R.id.rl_live_end_view, "field 'rlLiveEndView'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onClick'");
    target.btnGift = finder.castView(view, R.id.btn_gift, "field 'btnGift'");
    unbinder.btnGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClick'");
    target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'");
    unbinder.btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'onClick'");
    target.btnFollow = finder.castView(view, R.id.btn_follow, "field 'btnFollow'");
    unbinder.btnFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_live_stop, "field 'rlLiveStop'");
    target.rlLiveStop = finder.castView(view, R.id.rl_live_stop, "field 'rlLiveStop'");
    view = finder.findRequiredView(source, R.id.rl_extra_view, "field 'rlExtraView'");
    target.rlExtraView = finder.castView(view, R.id.rl_extra_view, "field 'rlExtraView'");
    view = finder.findRequiredView(source, R.id.heart_bubble_view, "field 'heartBubbleView'");
    target.heartBubbleView = finder.castView(view, R.id.heart_bubble_view, "field 'heartBubbleView'");
    view = finder.findRequiredView(source, R.id.tv_anchor_name, "field 'tvAnchorName'");
    target.tvAnchorName = finder.castView(view, R.id.tv_anchor_name, "field 'tvAnchorName'");
    view = finder.findRequiredView(source, R.id.tv_viewer_entered, "field 'tvViewerEntered'");
    target.tvViewerEntered = finder.castView(view, R.id.tv_viewer_entered, "field 'tvViewerEntered'");
    view = finder.findRequiredView(source, R.id.tv_viewer_num, "field 'tvViewerNum'");
    target.tvViewerNum = finder.castView(view, R.id.tv_viewer_num, "field 'tvViewerNum'");
    view = finder.findRequiredView(source, R.id.btn_share_wx_friends, "field 'btnShareWxFriends' and method 'onClick'");
    target.btnShareWxFriends = finder.castView(view, R.id.btn_share_wx_friends, "field 'btnShareWxFriends'");
    unbinder.btnShareWxFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share_wx_circle, "field 'btnShareWxCircle' and method 'onClick'");
    target.btnShareWxCircle = finder.castView(view, R.id.btn_share_wx_circle, "field 'btnShareWxCircle'");
    unbinder.btnShareWxCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share_qq, "field 'btnShareQq' and method 'onClick'");
    target.btnShareQq = finder.castView(view, R.id.btn_share_qq, "field 'btnShareQq'");
    unbinder.btnShareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share_weibo, "field 'btnShareWeibo' and method 'onClick'");
    target.btnShareWeibo = finder.castView(view, R.id.btn_share_weibo, "field 'btnShareWeibo'");
    unbinder.btnShareWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    unbinder.btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnFocus is bound as a field only; unlike the buttons above, it gets no click listener here.
    view = finder.findRequiredView(source, R.id.btn_focus, "field 'btnFocus'");
    target.btnFocus = finder.castView(view, R.id.btn_focus, "field 'btnFocus'");
    view = finder.findRequiredView(source, R.id.iv_head_end, "field 'ivHeadEnd'");
    target.ivHeadEnd = finder.castView(view, R.id.iv_head_end, "field 'ivHeadEnd'");
    view = finder.findRequiredView(source, R.id.tv_anchor_name_end, "field 'tvAnchorNameEnd'");
    target.tvAnchorNameEnd = finder.castView(view, R.id.tv_anchor_name_end, "field 'tvAnchorNameEnd'");
    view = finder.findRequiredView(source, R.id.tv_anchor_id, "field 'tvAnchorId'");
    target.tvAnchorId = finder.castView(view, R.id.tv_anchor_id, "field 'tvAnchorId'");
    view = finder.findRequiredView(source, R.id.tv_master_id, "field 'tvMasterId'");
    target.tvMasterId = finder.castView(view, R.id.tv_master_id, "field 'tvMasterId'");
    view = finder.findRequiredView(source, R.id.rl_msg_container, "field 'rl_msg_container'");
    target.rl_msg_container = finder.castView(view, R.id.rl_msg_container, "field 'rl_msg_container'");
    view = finder.findRequiredView(source, R.id.gift_listview, "field 'gift_listview'");
    target.gift_listview = finder.castView(view, R.id.gift_listview, "field 'gift_listview'");
    // The caller must keep this unbinder to release the bindings; each call to bind creates a
    // fresh one.
    return unbinder;
  }

  /**
   * Factory hook used by bind; a subclass binder can override it to return a ViewUnbinder subclass
   * whose releaseViews clears extra bindings.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind, plus one field per view that received a click listener
   * in bind; bind assigns those package-private fields directly.
   */
  protected static class ViewUnbinder<T extends com.seldenex.gv.WatchLiveActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already released.
     */
    private T target;

    View ivHeadView;

    View tvMoneyGainView;

    View btnChatView;

    View btnShareView;

    View btnSendMsgView;

    View btnGiftView;

    View btnCloseView;

    View btnFollowView;

    View btnShareWxFriendsView;

    View btnShareWxCircleView;

    View btnShareQqView;

    View btnShareWeiboView;

    View btnBackView;

    /**
     * Protected, so only this binder, its subclasses or the package create it; bind obtains it
     * through createUnbinder.
     */
    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Order matters: releaseViews runs while target is still set, then the reference is dropped so
     * the unbinder no longer holds the activity.
     */
    @Override
    public final void unbind() {
      // A second unbind throws instead of running releaseViews again on fields that are already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Takes the target as a parameter, so a subclass override can clear its own extra bindings and
     * then call super. For each clickable view the listener is removed through the unbinder's
     * stored reference and then the activity's field is nulled; plain views are only nulled.
     * Removing the listeners drops the anonymous listeners' reference to the activity.
     */
    protected void releaseViews(T target) {
      target.rlRoot = null;
      target.playerview = null;
      target.rlPlayerviewContainer = null;
      target.progressView = null;
      ivHeadView.setOnClickListener(null);
      target.ivHead = null;
      target.tv_viewer_num_title = null;
      target.tvOnlineNum = null;
      target.rlAnchorInfo = null;
      tvMoneyGainView.setOnClickListener(null);
      target.tvMoneyGain = null;
      target.rvViewers = null;
      btnChatView.setOnClickListener(null);
      target.btnChat = null;
      btnShareView.setOnClickListener(null);
      target.btnShare = null;
      target.rlOperContaniner = null;
      btnSendMsgView.setOnClickListener(null);
      target.btnSendMsg = null;
      target.etInputMsg = null;
      target.rlInputMsg = null;
      target.rvMsgs = null;
      target.rlExtraViews = null;
      target.rlLiveEndView = null;
      target.rlTop = null;
      btnGiftView.setOnClickListener(null);
      target.btnGift = null;
      btnCloseView.setOnClickListener(null);
      target.btnClose = null;
      btnFollowView.setOnClickListener(null);
      target.btnFollow = null;
      target.rlLiveStop = null;
      target.rlExtraView = null;
      target.heartBubbleView = null;
      target.tvAnchorName = null;
      target.tvViewerEntered = null;
      target.tvViewerNum = null;
      btnShareWxFriendsView.setOnClickListener(null);
      target.btnShareWxFriends = null;
      btnShareWxCircleView.setOnClickListener(null);
      target.btnShareWxCircle = null;
      btnShareQqView.setOnClickListener(null);
      target.btnShareQq = null;
      btnShareWeiboView.setOnClickListener(null);
      target.btnShareWeibo = null;
      btnBackView.setOnClickListener(null);
      target.btnBack = null;
      target.btnFocus = null;
      target.ivHeadEnd = null;
      target.tvAnchorNameEnd = null;
      target.tvAnchorId = null;
      target.tvMasterId = null;
      target.rl_msg_container = null;
      target.gift_listview = null;
    }
  }
}
