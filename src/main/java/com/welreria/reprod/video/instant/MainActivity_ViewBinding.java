/*
 * ButterKnife binding for MainActivity. It assigns the banner container field and attaches a
 * debouncing click listener to the start button that calls onViewClicked. The button view is kept
 * in a field so that unbind can detach this listener and clear the container reference.
 */
package com.welreria.reprod.video.instant;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept only so unbind can remove the listener set in the constructor.
   */
  private View view7e030006;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.mHuecoBanner = Utils.findRequiredViewAsType(source, R.id.hueco_banner, "field 'mHuecoBanner'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imgBtnStart, "method 'onViewClicked'");
    view7e030006 = view;
    // The debouncing listener drops clicks that arrive before the first one is handled, so a quick
    // double tap opens the menu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHuecoBanner = null;

    // Removing the listener stops a later click from calling a target whose bindings are cleared.
    view7e030006.setOnClickListener(null);
    view7e030006 = null;
  }
}
