/*
 * Connects TopUpActivity to its layout. bind looks up each view id in the given source through the
 * Finder, casts the view to its field's type and assigns it straight into the target's field, then
 * returns an ActivityUnbinder holding that target. Calling unbind on that object later nulls the
 * same fields through releaseViews and drops the target, so it can run once per bind. The set of
 * fields must stay the same in bind and releaseViews, and each field must be reachable from this
 * package because it is written directly.
 */
package com.seldenex.gv;


import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * The type parameter lets a subclass of TopUpActivity be bound with this same logic, since only
 * fields declared on TopUpActivity are touched.
 */
public class TopUpActivity$$ViewBinder<T extends com.seldenex.gv.TopUpActivity>
  implements ViewBinder<T>
{
  /**
   * createUnbinder runs before any view lookup, and the unbinder is returned only after all
   * assignments succeed. The quoted field name passed to findRequiredView and castView is used in
   * the error raised when an id is absent from source or its view cannot be cast.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    com.seldenex.gv.TopUpActivity$$ViewBinder.ActivityUnbinder unbinder = createUnbinder(target);
    // Each line pairs one R.id with one field, in the order the fields are declared in
    // TopUpActivity; adding a bound view needs a line here and a matching null assignment in
    // releaseViews.
    target.imgLeftBtn = finder.castView(finder.findRequiredView(source, R.id.img_left_btn, "field 'imgLeftBtn'"), R.id.img_left_btn, "field 'imgLeftBtn'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.imgRightBtn = finder.castView(finder.findRequiredView(source, R.id.img_right_btn, "field 'imgRightBtn'"), R.id.img_right_btn, "field 'imgRightBtn'");
    target.topUpBtnRechange = finder.castView(finder.findRequiredView(source, R.id.top_up_btn_rechange, "field 'topUpBtnRechange'"), R.id.top_up_btn_rechange, "field 'topUpBtnRechange'");
    target.topUpRechange6 = finder.castView(finder.findRequiredView(source, R.id.top_up_rechange_6, "field 'topUpRechange6'"), R.id.top_up_rechange_6, "field 'topUpRechange6'");
    target.topUpRechange30 = finder.castView(finder.findRequiredView(source, R.id.top_up_rechange_30, "field 'topUpRechange30'"), R.id.top_up_rechange_30, "field 'topUpRechange30'");
    target.topUpRechange90 = finder.castView(finder.findRequiredView(source, R.id.top_up_rechange_90, "field 'topUpRechange90'"), R.id.top_up_rechange_90, "field 'topUpRechange90'");
    target.topUpRechange598 = finder.castView(finder.findRequiredView(source, R.id.top_up_rechange_598, "field 'topUpRechange598'"), R.id.top_up_rechange_598, "field 'topUpRechange598'");
    target.topUpRechange1598 = finder.castView(finder.findRequiredView(source, R.id.top_up_rechange_1598, "field 'topUpRechange1598'"), R.id.top_up_rechange_1598, "field 'topUpRechange1598'");
    target.topUpRechangeInput = finder.castView(finder.findRequiredView(source, R.id.top_up_rechange_input, "field 'topUpRechangeInput'"), R.id.top_up_rechange_input, "field 'topUpRechangeInput'");
    target.topUpRlWechat = finder.castView(finder.findRequiredView(source, R.id.top_up_rl_wechat, "field 'topUpRlWechat'"), R.id.top_up_rl_wechat, "field 'topUpRlWechat'");
    target.topUpRlAlipay = finder.castView(finder.findRequiredView(source, R.id.top_up_rl_alipay, "field 'topUpRlAlipay'"), R.id.top_up_rl_alipay, "field 'topUpRlAlipay'");
    target.topUpImgWechat = finder.castView(finder.findRequiredView(source, R.id.top_up_img_wechat, "field 'topUpImgWechat'"), R.id.top_up_img_wechat, "field 'topUpImgWechat'");
    target.topUpImgAlipay = finder.castView(finder.findRequiredView(source, R.id.top_up_img_alipay, "field 'topUpImgAlipay'"), R.id.top_up_img_alipay, "field 'topUpImgAlipay'");
    target.topUpBtnRechangeNow = finder.castView(finder.findRequiredView(source, R.id.top_up_btn_rechange_now, "field 'topUpBtnRechangeNow'"), R.id.top_up_btn_rechange_now, "field 'topUpBtnRechangeNow'");
    target.topUpTvCommonProblem = finder.castView(finder.findRequiredView(source, R.id.top_up_tv_common_problem, "field 'topUpTvCommonProblem'"), R.id.top_up_tv_common_problem, "field 'topUpTvCommonProblem'");
    target.topUpEtInputNumber = finder.castView(finder.findRequiredView(source, R.id.top_up_et_input_number, "field 'topUpEtInputNumber'"), R.id.top_up_et_input_number, "field 'topUpEtInputNumber'");
    target.topUpTvInputValue = finder.castView(finder.findRequiredView(source, R.id.top_up_tv_input_value, "field 'topUpTvInputValue'"), R.id.top_up_tv_input_value, "field 'topUpTvInputValue'");
    target.topUpBalance = finder.castView(finder.findRequiredView(source, R.id.top_up_balance, "field 'topUpBalance'"), R.id.top_up_balance, "field 'topUpBalance'");
    target.topUpText42 = finder.castView(finder.findRequiredView(source, R.id.top_up_text_42, "field 'topUpText42'"), R.id.top_up_text_42, "field 'topUpText42'");
    target.topUpText6 = finder.castView(finder.findRequiredView(source, R.id.top_up_text_6, "field 'topUpText6'"), R.id.top_up_text_6, "field 'topUpText6'");
    target.topUpText210 = finder.castView(finder.findRequiredView(source, R.id.top_up_text_210, "field 'topUpText210'"), R.id.top_up_text_210, "field 'topUpText210'");
    target.topUpText30 = finder.castView(finder.findRequiredView(source, R.id.top_up_text_30, "field 'topUpText30'"), R.id.top_up_text_30, "field 'topUpText30'");
    target.topUpText630 = finder.castView(finder.findRequiredView(source, R.id.top_up_text_630, "field 'topUpText630'"), R.id.top_up_text_630, "field 'topUpText630'");
    target.topUpText90 = finder.castView(finder.findRequiredView(source, R.id.top_up_text_90, "field 'topUpText90'"), R.id.top_up_text_90, "field 'topUpText90'");
    target.topUpText4200 = finder.castView(finder.findRequiredView(source, R.id.top_up_text_4200, "field 'topUpText4200'"), R.id.top_up_text_4200, "field 'topUpText4200'");
    target.topUpText600 = finder.castView(finder.findRequiredView(source, R.id.top_up_text_600, "field 'topUpText600'"), R.id.top_up_text_600, "field 'topUpText600'");
    target.topUpText11200 = finder.castView(finder.findRequiredView(source, R.id.top_up_text_11200, "field 'topUpText11200'"), R.id.top_up_text_11200, "field 'topUpText11200'");
    target.topUpText1600 = finder.castView(finder.findRequiredView(source, R.id.top_up_text_1600, "field 'topUpText1600'"), R.id.top_up_text_1600, "field 'topUpText1600'");
    // Callers keep this object to clear the bindings later; if bind fails partway, no unbinder is
    // returned and the fields assigned so far stay set.
    return unbinder;
  }
  
  /**
   * A subclass binder can override this to return its own ActivityUnbinder subclass whose
   * releaseViews also clears extra fields.
   */
  protected TopUpActivity$$ViewBinder.ActivityUnbinder<T> createUnbinder(T target)
  {
    return new ActivityUnbinder<>(target);
  }
  
  protected static class ActivityUnbinder<T extends com.seldenex.gv.TopUpActivity>
    implements Unbinder
  {
    /**
     * Non-null from construction until unbind; null marks this unbinder as spent.
     */
    private T target;
    
    protected ActivityUnbinder(T target)
    {
      this.target = target;
    }
    
    @Override
    public final void unbind()
    {
      // A second unbind throws here instead of touching the activity again.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      // releaseViews runs before the target is dropped because it needs the reference.
      releaseViews(this.target);
      this.target = null;
    }
    
    /**
     * Nulls exactly the fields bind assigned, so the activity no longer holds its views after
     * unbind.
     */
    protected void releaseViews(T target)
    {
      target.imgLeftBtn = null;
      target.tvTitle = null;
      target.imgRightBtn = null;
      target.topUpBtnRechange = null;
      target.topUpRechange6 = null;
      target.topUpRechange30 = null;
      target.topUpRechange90 = null;
      target.topUpRechange598 = null;
      target.topUpRechange1598 = null;
      target.topUpRechangeInput = null;
      target.topUpRlWechat = null;
      target.topUpRlAlipay = null;
      target.topUpImgWechat = null;
      target.topUpImgAlipay = null;
      target.topUpBtnRechangeNow = null;
      target.topUpTvCommonProblem = null;
      target.topUpEtInputNumber = null;
      target.topUpTvInputValue = null;
      target.topUpBalance = null;
      target.topUpText42 = null;
      target.topUpText6 = null;
      target.topUpText210 = null;
      target.topUpText30 = null;
      target.topUpText630 = null;
      target.topUpText90 = null;
      target.topUpText4200 = null;
      target.topUpText600 = null;
      target.topUpText11200 = null;
      target.topUpText1600 = null;
    }
  }
}
