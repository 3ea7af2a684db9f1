/*
 * Main menu. Outside instant-app mode it shows a banner and makes a counted interstitial call on
 * creation. The videos button goes through the permissions dispatcher, which calls
 * abrirListaVideos once storage permission is held or granted; that opens the loading screen in a
 * cleared task. Back sets the shared counter to 1 and starts MainActivity, which in a full install
 * resets the counter to 0 again.
 */
package com.welreria.reprod.video.instant;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.wrappers.InstantApps;
import com.welreria.reprod.video.ads.Admob;

public class MenuPrincipalActivity extends AppCompatActivity {

    @BindView(R.id.huecobanner) LinearLayout mHuecobanner;


    protected void onCreateMethodContent() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_menu_principal);
        ButterKnife.bind(this);

        if (!InstantApps.isInstantApp(this)){
            Admob.getInstance().showBanner(this, mHuecobanner);
            // Coming from MainActivity the counter is 0, so the ad shows here and the counter
            // becomes 1.
            Admob.getInstance().showInterstitialWithCount(this);
        }

    }
    protected void onBackPressedMethodContent() {
        Admob.getInstance().back();
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateMethodContent();
    }

    @Override
    public void onBackPressed() {
        onBackPressedMethodContent();
    }

    /**
     * Called by the dispatcher when the storage permission is held or has just been granted.
     */
    public void abrirListaVideos(){
        Intent intent = new Intent(MenuPrincipalActivity.this, CargandoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    @OnClick(R.id.img_btn_videos)
    public void onImgBtnVideosClicked() {
        Log.e("adv","Hace click");
        MenuPrincipalActivityPermissionsDispatcher.abrirListaVideosWithPermissionCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every result is forwarded; the dispatcher ignores request codes it did not issue.
        MenuPrincipalActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
