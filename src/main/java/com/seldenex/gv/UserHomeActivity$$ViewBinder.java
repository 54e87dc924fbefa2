/*
 * Finds each of the twenty-two views UserHomeActivity declares by resource id in the source passed
 * to bind. It casts each view to its field's type, assigns it to the target, and returns an
 * unbinder that nulls all of those fields. Lookups run in a fixed order and each uses
 * findRequiredView, so the first id missing from the layout stops binding with an error and leaves
 * later fields unset. The returned unbinder works once, and a second unbind throws.
 */
package com.seldenex.gv;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;


public class UserHomeActivity$$ViewBinder<T extends UserHomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Made through the overridable createUnbinder factory, so a subclass binder can return its own
    // unbinder type.
    UserHomeActivity$$ViewBinder.UserHomeUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup, and each result is cast and stored before the next
    // lookup overwrites it.
    View view;
    // The three title-bar views use the same ids and field names as the user agreement screen's
    // binder.
    view = finder.findRequiredView(source, R.id.img_left_btn, "field 'imgLeftBtn'");
    target.imgLeftBtn = finder.castView(view, R.id.img_left_btn, "field 'imgLeftBtn'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_right_btn, "field 'imgRightBtn'");
    target.imgRightBtn = finder.castView(view, R.id.img_right_btn, "field 'imgRightBtn'");
    view = finder.findRequiredView(source, R.id.user_home_iv_head, "field 'userHomeIvHead'");
    target.userHomeIvHead = finder.castView(view, R.id.user_home_iv_head, "field 'userHomeIvHead'");
    view = finder.findRequiredView(source, R.id.user_home_tv_nickname, "field 'userHomeTvNickname'");
    target.userHomeTvNickname = finder.castView(view, R.id.user_home_tv_nickname, "field 'userHomeTvNickname'");
    view = finder.findRequiredView(source, R.id.user_home_iv_sex, "field 'userHomeIvSex'");
    target.userHomeIvSex = finder.castView(view, R.id.user_home_iv_sex, "field 'userHomeIvSex'");
    // castView casts the found view to the field's declared type, and a layout view of another
    // class fails with an error naming this field.
    view = finder.findRequiredView(source, R.id.user_home_iv_v, "field 'userHomeIvV'");
    target.userHomeIvV = finder.castView(view, R.id.user_home_iv_v, "field 'userHomeIvV'");
    view = finder.findRequiredView(source, R.id.user_home_tv_id, "field 'userHomeTvId'");
    target.userHomeTvId = finder.castView(view, R.id.user_home_tv_id, "field 'userHomeTvId'");
    view = finder.findRequiredView(source, R.id.user_home_tv_signature, "field 'userHomeTvSignature'");
    target.userHomeTvSignature = finder.castView(view, R.id.user_home_tv_signature, "field 'userHomeTvSignature'");
    view = finder.findRequiredView(source, R.id.user_home_tv_attention_number, "field 'userHomeTvAttentionNumber'");
    target.userHomeTvAttentionNumber = finder.castView(view, R.id.user_home_tv_attention_number, "field 'userHomeTvAttentionNumber'");
    view = finder.findRequiredView(source, R.id.user_home_ll_attention, "field 'userHomeLlAttention'");
    target.userHomeLlAttention = finder.castView(view, R.id.user_home_ll_attention, "field 'userHomeLlAttention'");
    view = finder.findRequiredView(source, R.id.user_home_tv_fans_number, "field 'userHomeTvFansNumber'");
    target.userHomeTvFansNumber = finder.castView(view, R.id.user_home_tv_fans_number, "field 'userHomeTvFansNumber'");
    view = finder.findRequiredView(source, R.id.user_home_ll_fans, "field 'userHomeLlFans'");
    target.userHomeLlFans = finder.castView(view, R.id.user_home_ll_fans, "field 'userHomeLlFans'");
    // The field's type, XRecyclerView, decides which class castView checks this view against.
    view = finder.findRequiredView(source, R.id.user_home_rcl, "field 'userHomeRcl'");
    target.userHomeRcl = finder.castView(view, R.id.user_home_rcl, "field 'userHomeRcl'");
    view = finder.findRequiredView(source, R.id.user_home_iv_add_like, "field 'userHomeIvAddLike'");
    target.userHomeIvAddLike = finder.castView(view, R.id.user_home_iv_add_like, "field 'userHomeIvAddLike'");
    view = finder.findRequiredView(source, R.id.user_home_tv_add_like, "field 'userHomeTvAddLike'");
    target.userHomeTvAddLike = finder.castView(view, R.id.user_home_tv_add_like, "field 'userHomeTvAddLike'");
    view = finder.findRequiredView(source, R.id.user_home_ll_add_like, "field 'userHomeLlAddLike'");
    target.userHomeLlAddLike = finder.castView(view, R.id.user_home_ll_add_like, "field 'userHomeLlAddLike'");
    view = finder.findRequiredView(source, R.id.user_home_iv_blacklist, "field 'userHomeIvBlacklist'");
    target.userHomeIvBlacklist = finder.castView(view, R.id.user_home_iv_blacklist, "field 'userHomeIvBlacklist'");
    view = finder.findRequiredView(source, R.id.user_home_tv_blacklist, "field 'userHomeTvBlacklist'");
    target.userHomeTvBlacklist = finder.castView(view, R.id.user_home_tv_blacklist, "field 'userHomeTvBlacklist'");
    view = finder.findRequiredView(source, R.id.user_home_ll_blacklist, "field 'userHomeLlBlacklist'");
    target.userHomeLlBlacklist = finder.castView(view, R.id.user_home_ll_blacklist, "field 'userHomeLlBlacklist'");
    // The description must name the target field as written, mLoadingView, even though the id
    // lacks the user_home prefix its neighbours share.
    view = finder.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.loading_view, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.user_home_tv_anchor_id, "field 'userHomeTvAnchorId'");
    target.userHomeTvAnchorId = finder.castView(view, R.id.user_home_tv_anchor_id, "field 'userHomeTvAnchorId'");
    // Reached only after all twenty-two fields have been assigned.
    return unbinder;
  }

  /**
   * Protected, so a subclass can supply a different unbinder.
   */
  protected UserHomeActivity$$ViewBinder.UserHomeUnbinder<T> createUnbinder(T target) {
    return new UserHomeActivity$$ViewBinder.UserHomeUnbinder<T>(target);
  }

  /**
   * Keeps a strong reference to the activity until unbind runs.
   */
  protected static class UserHomeUnbinder<T extends UserHomeActivity> implements Unbinder {
    private T target;

    protected UserHomeUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null only after a completed unbind, so repeated calls throw instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      // Dropping the reference lets the activity be collected even if the unbinder object is still
      // held.
      target = null;
    }

    /**
     * Mirrors bind field for field; a field added to bind must be added here too, or its view
     * stays referenced after unbinding.
     */
    protected void unbindFields(T target) {
      target.imgLeftBtn = null;
      target.tvTitle = null;
      target.imgRightBtn = null;
      target.userHomeIvHead = null;
      target.userHomeTvNickname = null;
      target.userHomeIvSex = null;
      target.userHomeIvV = null;
      target.userHomeTvId = null;
      target.userHomeTvSignature = null;
      target.userHomeTvAttentionNumber = null;
      target.userHomeLlAttention = null;
      target.userHomeTvFansNumber = null;
      target.userHomeLlFans = null;
      target.userHomeRcl = null;
      target.userHomeIvAddLike = null;
      target.userHomeTvAddLike = null;
      target.userHomeLlAddLike = null;
      target.userHomeIvBlacklist = null;
      target.userHomeTvBlacklist = null;
      target.userHomeLlBlacklist = null;
      target.mLoadingView = null;
      target.userHomeTvAnchorId = null;
    }
  }
}
