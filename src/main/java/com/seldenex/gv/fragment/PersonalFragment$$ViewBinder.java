/*
 * Copies view references from an inflated layout into the fields of a PersonalFragment, and later
 * clears them again. bind finds each required view by its resource id, casts it to the field's
 * declared type and assigns it. It then returns a FragmentUnbinder that holds the same fragment.
 * Calling unbind on that object nulls each field that bind set and drops the fragment reference.
 * The two methods must stay in step: a field added to one needs the matching line in the other.
 */
package com.seldenex.gv.fragment;


import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seldenex.gv.R;


/**
 * Also binds any PersonalFragment subtype, since T is bounded by PersonalFragment. source is the
 * object the finder searches for the views.
 */
public class PersonalFragment$$ViewBinder<T extends PersonalFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. If a lookup throws, the unbinder is never
    // returned, so the caller gets none for a partly bound fragment.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is not in the layout, and castView fails when the view is
    // not of the field's type. The quoted description names the field in either error. The same
    // pattern repeats for each field below.
    target.personalIvEdit = finder.castView(finder.findRequiredView(source, R.id.personal_iv_edit, "field 'personalIvEdit'"), R.id.personal_iv_edit, "field 'personalIvEdit'");
    target.personalIvHead = finder.castView(finder.findRequiredView(source, R.id.personal_iv_head, "field 'personalIvHead'"), R.id.personal_iv_head, "field 'personalIvHead'");
    target.personalTvNickname = finder.castView(finder.findRequiredView(source, R.id.personal_tv_nickname, "field 'personalTvNickname'"), R.id.personal_tv_nickname, "field 'personalTvNickname'");
    target.personalIvSex = finder.castView(finder.findRequiredView(source, R.id.personal_iv_sex, "field 'personalIvSex'"), R.id.personal_iv_sex, "field 'personalIvSex'");
    target.personalIvV = finder.castView(finder.findRequiredView(source, R.id.personal_iv_v, "field 'personalIvV'"), R.id.personal_iv_v, "field 'personalIvV'");
    target.personalTvId = finder.castView(finder.findRequiredView(source, R.id.personal_tv_id, "field 'personalTvId'"), R.id.personal_tv_id, "field 'personalTvId'");
    target.personalTvSignature = finder.castView(finder.findRequiredView(source, R.id.personal_tv_signature, "field 'personalTvSignature'"), R.id.personal_tv_signature, "field 'personalTvSignature'");
    target.personalTvAttentionNumber = finder.castView(finder.findRequiredView(source, R.id.personal_tv_attention_number, "field 'personalTvAttentionNumber'"), R.id.personal_tv_attention_number, "field 'personalTvAttentionNumber'");
    target.personalLlAttention = finder.castView(finder.findRequiredView(source, R.id.personal_ll_attention, "field 'personalLlAttention'"), R.id.personal_ll_attention, "field 'personalLlAttention'");
    target.personalTvFansNumber = finder.castView(finder.findRequiredView(source, R.id.personal_tv_fans_number, "field 'personalTvFansNumber'"), R.id.personal_tv_fans_number, "field 'personalTvFansNumber'");
    target.personalLlFans = finder.castView(finder.findRequiredView(source, R.id.personal_ll_fans, "field 'personalLlFans'"), R.id.personal_ll_fans, "field 'personalLlFans'");
    target.personalRlAccountNumber = finder.castView(finder.findRequiredView(source, R.id.personal_rl_account_number, "field 'personalRlAccountNumber'"), R.id.personal_rl_account_number, "field 'personalRlAccountNumber'");
    target.personalRlAccount = finder.castView(finder.findRequiredView(source, R.id.personal_rl_account, "field 'personalRlAccount'"), R.id.personal_rl_account, "field 'personalRlAccount'");
    target.personalTvEarningsNumber = finder.castView(finder.findRequiredView(source, R.id.personal_tv_earnings_number, "field 'personalTvEarningsNumber'"), R.id.personal_tv_earnings_number, "field 'personalTvEarningsNumber'");
    target.personalRlEarnings = finder.castView(finder.findRequiredView(source, R.id.personal_rl_earnings, "field 'personalRlEarnings'"), R.id.personal_rl_earnings, "field 'personalRlEarnings'");
    target.personalRlGoSetting = finder.castView(finder.findRequiredView(source, R.id.personal_rl_go_setting, "field 'personalRlGoSetting'"), R.id.personal_rl_go_setting, "field 'personalRlGoSetting'");
    target.personalTvRecordingNumber = finder.castView(finder.findRequiredView(source, R.id.personal_tv_recording_number, "field 'personalTvRecordingNumber'"), R.id.personal_tv_recording_number, "field 'personalTvRecordingNumber'");
    target.personalLlRecording = finder.castView(finder.findRequiredView(source, R.id.personal_ll_recording, "field 'personalLlRecording'"), R.id.personal_ll_recording, "field 'personalLlRecording'");
    target.personalRlMyBills = finder.castView(finder.findRequiredView(source, R.id.personal_rl_my_bills, "field 'personalRlMyBills'"), R.id.personal_rl_my_bills, "field 'personalRlMyBills'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.personalTvAnchorId = finder.castView(finder.findRequiredView(source, R.id.personal_tv_anchor_id, "field 'personalTvAnchorId'"), R.id.personal_tv_anchor_id, "field 'personalTvAnchorId'");
    // Returned only after all 21 fields are assigned.
    return unbinder;
  }

  /**
   * Protected so a subclass of this binder can return its own FragmentUnbinder subclass that
   * clears extra fields.
   */
  protected FragmentUnbinder<T> createUnbinder(T target
) {
    return new FragmentUnbinder<T>(target
);
  }

  /**
   * Holds the bound fragment until unbind is called. Being static, it keeps no reference to the
   * binder.
   */
  protected static class FragmentUnbinder<T extends PersonalFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target
) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each unbinder can be used once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);

      // Dropping the reference after clearing lets the unbinder be kept without keeping the
      // fragment reachable.
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigned. It takes the target as a parameter so a
     * subclass can override it to clear more fields.
     */
    protected void clearFields(T target
) {
      target.personalIvEdit = null;
      target.personalIvHead = null;
      target.personalTvNickname = null;
      target.personalIvSex = null;
      target.personalIvV = null;
      target.personalTvId = null;
      target.personalTvSignature = null;
      target.personalTvAttentionNumber = null;
      target.personalLlAttention = null;
      target.personalTvFansNumber = null;
      target.personalLlFans = null;
      target.personalRlAccountNumber = null;
      target.personalRlAccount = null;
      target.personalTvEarningsNumber = null;
      target.personalRlEarnings = null;
      target.personalRlGoSetting = null;
      target.personalTvRecordingNumber = null;
      target.personalLlRecording = null;
      target.personalRlMyBills = null;
      target.tv_title = null;
      target.personalTvAnchorId = null;
    }
  }
}
