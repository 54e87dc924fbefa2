/*
 * Binds the four view fields of an LRCShowView by looking each one up by id in a source object,
 * and returns an Unbinder that later sets those same fields back to null.
 */
package com.seldenex.gv.views;


import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seldenex.gv.R;

public class LRCShowView$$ViewBinder<T extends LRCShowView> implements ViewBinder<T>
{

  protected LRCShowViewUnbinder<T> createUnbinder(T target)
  {
    return new LRCShowViewUnbinder(target);
  }

  /**
   * Each field is looked up with findRequiredView and then cast to its field type by castView; the
   * quoted description names the field in the error raised when the id is missing. The unbinder is
   * created before any lookup and keeps the target until unbind.
   */
  public Unbinder bind(Finder finder, T target, Object source)
  {
    LRCShowViewUnbinder unbinder = createUnbinder(target);

    target.lrcTv1 = finder.castView(finder.findRequiredView(source, R.id.lrcTv1, "field 'lrcTv1'"), R.id.lrcTv1, "field 'lrcTv1'");
    target.lrcTv2 = finder.castView(finder.findRequiredView(source, R.id.lrcTv2, "field 'lrcTv2'"), R.id.lrcTv2, "field 'lrcTv2'");
    target.liveTvMusicEffet = finder.castView(finder.findRequiredView(source, R.id.live_tv_music_effet, "field 'liveTvMusicEffet'"), R.id.live_tv_music_effet, "field 'liveTvMusicEffet'");
    target.liveTvMusicStop = finder.castView(finder.findRequiredView(source, R.id.live_tv_music_stop, "field 'liveTvMusicStop'"), R.id.live_tv_music_stop, "field 'liveTvMusicStop'");

    return unbinder;
  }

  /**
   * Holds the bound target so unbind can clear it; target becomes null after the first unbind, so
   * a second call throws IllegalStateException instead of clearing again.
   */
  protected static class LRCShowViewUnbinder<T extends LRCShowView> implements Unbinder
  {
    private T target;

    protected LRCShowViewUnbinder(T target)
    {
      this.target = target;
    }

    public final void unbind()
    {
      if (this.target == null)
        throw new IllegalStateException("Bindings already cleared.");

      clearFields(this.target);
      this.target = null;
    }

    /**
     * Protected and non-final, so a subclass binder can override it to clear further fields.
     */
    protected void clearFields(T target)
    {
      target.lrcTv1 = null;
      target.lrcTv2 = null;
      target.liveTvMusicEffet = null;
      target.liveTvMusicStop = null;
    }
  }
}
