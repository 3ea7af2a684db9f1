/*
 * Entry screen. In a full install it shows the start layout, resets the shared interstitial
 * counter and loads a banner. As an instant app it sets no layout and only requests an
 * interstitial, then finishes once that ad is closed or fails to load. The start button opens the
 * main menu in a cleared task. Back shows the exit dialog, or finishes directly in instant-app
 * mode.
 */
package com.welreria.reprod.video.instant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.wrappers.InstantApps;
import com.welreria.reprod.video.ads.Admob;
import com.welreria.reprod.video.ads.ExitDialog;

public class MainActivity extends Activity {

	@BindView(R.id.hueco_banner) LinearLayout mHuecoBanner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!InstantApps.isInstantApp(this)){
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

			setContentView(R.layout.activity_main);
			ButterKnife.bind(this);
			// Resetting to 0 makes the menu's first counted call show an ad.
			Admob.getInstance().initInterstitial();
			Admob.getInstance().showBanner(this,mHuecoBanner);
		}else{
			// This path binds no views, so the only visible content is the ad, and either callback
			// ends the activity.
			Admob.getInstance().showInterstitial(this, new Admob.OnAdmobListener() {
				@Override
				public void onComplete() {
					finish();
				}

				@Override
				public void onError() {
					finish();
				}
			});

		}

	}

	@OnClick(R.id.imgBtnStart)
	public void onViewClicked() {
		Intent i = new Intent(this, MenuPrincipalActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		this.finish();
	}

	@Override
	public void onBackPressed() {
		if (!InstantApps.isInstantApp(this)){
			ExitDialog.showExitDialog(this);
		}else{
			finish();
		}
	}
}
