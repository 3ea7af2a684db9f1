/*
 * ButterKnife binding for ListadoVideosActivity. It finds the recycler view, the banner container,
 * the loading image and the loading layout by id under the given root and casts each to its
 * field's type. findRequiredViewAsType fails, naming the quoted field, when an id is missing or
 * has another type. unbind sets all four fields back to null.
 */
package com.welreria.reprod.video.instant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListadoVideosActivity_ViewBinding implements Unbinder {
  private ListadoVideosActivity target;

  @UiThread
  public ListadoVideosActivity_ViewBinding(ListadoVideosActivity target) {
    // Searching from the decor view requires the content view to be set already, as
    // onCreateMethodContent does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListadoVideosActivity_ViewBinding(ListadoVideosActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mHuecobanner = Utils.findRequiredViewAsType(source, R.id.huecobanner, "field 'mHuecobanner'", LinearLayout.class);
    target.mImgCargando = Utils.findRequiredViewAsType(source, R.id.img_cargando, "field 'mImgCargando'", ImageView.class);
    target.mLlCargando = Utils.findRequiredViewAsType(source, R.id.ll_cargando, "field 'mLlCargando'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListadoVideosActivity target = this.target;
    // Unbinding twice throws; target is released before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mHuecobanner = null;
    target.mImgCargando = null;
    target.mLlCargando = null;
  }
}
