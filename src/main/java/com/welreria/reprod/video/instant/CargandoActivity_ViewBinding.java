/*
 * ButterKnife binding for CargandoActivity. The constructors look up the loading image and the
 * banner container under the given root and assign them to the activity's fields; this fails if an
 * id is missing or has another view type. unbind sets both fields back to null.
 */
package com.welreria.reprod.video.instant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CargandoActivity_ViewBinding implements Unbinder {
  private CargandoActivity target;

  @UiThread
  public CargandoActivity_ViewBinding(CargandoActivity target) {
    // Searching from the decor view requires that setContentView has already run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CargandoActivity_ViewBinding(CargandoActivity target, View source) {
    this.target = target;

    target.mImgCargando = Utils.findRequiredViewAsType(source, R.id.img_cargando, "field 'mImgCargando'", ImageView.class);
    target.mHuecobanner = Utils.findRequiredViewAsType(source, R.id.huecobanner, "field 'mHuecobanner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CargandoActivity target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgCargando = null;
    target.mHuecobanner = null;
  }
}
