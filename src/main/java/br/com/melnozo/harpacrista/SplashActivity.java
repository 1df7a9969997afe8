/*
 * Runs a full-screen splash that hides the action bar and system bars, starts loading an app-open
 * ad and arms a 7000 ms timer that finishes the activity no matter what. The first ad unit is
 * tried first. If it fails to load, the second unit is loaded, and if that also fails,
 * startMainActivity runs. The other way out is pause and resume: any pause sets
 * interstitialCanceled, so the next onResume calls startMainActivity and a second ad that loads
 * late is not shown. startMainActivity is guarded by mJaChamouIntent, so it can launch the welcome
 * screen at most once before finishing.
 */
package br.com.melnozo.harpacrista;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import br.com.melnozo.harpacrista.admob.AdmobKey;
import br.com.melnozo.harpacrista.preferences.PreferenceBenVindoHarpa;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;
import java.util.Locale;

/**
 * Full-screen splash that hides the system UI, shows an app-open ad and closes itself.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * The first startMainActivity call sets this flag; later calls only finish. Because of it, the
     * welcome screen is launched at most once, even when both the resume path and the ad-failure
     * path reach that method.
     */
    boolean mJaChamouIntent = false;
    /**
     * Set on any pause and never cleared. It makes onResume leave through startMainActivity, and
     * it makes a second ad that loads afterwards skip showing.
     */
    boolean interstitialCanceled = false;
    ImageButton buttonStartApp;
    /**
     * Each field holds a loaded ad only while it is in use. Its callback nulls the field once the
     * ad was shown, failed to show or was dismissed.
     */
    private AppOpenAd appOpenAdSplash1;
    private AppOpenAd appOpenAdSplash2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        buttonStartApp = findViewById(R.id.buttonStartApp);
        // The button stays hidden until mHideRunnable runs.
        buttonStartApp.setVisibility(View.GONE);

        mControlsView = findViewById(R.id.fullscreen_content_controls);
        // mContentView must be looked up before hide(), which calls methods on it directly.
        mContentView = findViewById(R.id.fullscreen_content);

        hide();
        // After 7000 ms, mHideRunnable finishes the activity whether or not any ad has loaded or
        // been dismissed.
        delayedHide(7000);
        // Starts the ad chain: unit 1 first, falling back to unit 2 if unit 1 fails to load.
        showAnuncioInterstitial1();
    }


    @Override
    protected void onPause() {

        // Any pause counts here, including one caused by something covering the activity, such as
        // an ad.
        interstitialCanceled = true;
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from a pause is the normal way out of the splash. The welcome screen check
        // then runs once.
        if (interstitialCanceled) startMainActivity();

    }

    private View mControlsView;

    private View mContentView;
    /**
     * The handler is created while the activity is being constructed, so it is bound to the
     * creating thread's looper and the runnable runs on that same thread.
     */
    private final Handler mHideHandler = new Handler();
    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            // finish() only schedules the close, so the code below still runs. If the button is
            // tapped before the activity goes away, it simply finishes again.
            finish();
            buttonStartApp.setVisibility(View.VISIBLE);
            buttonStartApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    };


    private void hide() {
        // Hide UI first
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // Remove the status and navigation bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mContentView.getWindowInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
        } else {
            mContentView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LOW_PROFILE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }

    private void delayedHide(int delayMillis) {
        // Removing first keeps a single pending timer. Calling this again restarts the countdown
        // instead of adding a second one.
        mHideHandler.removeCallbacks(mHideRunnable);
        mHideHandler.postDelayed(mHideRunnable, delayMillis);
    }


    public void startMainActivity() {
        // A repeat call, for example a resume after the ad chain has already called this, only
        // finishes.
        if (mJaChamouIntent) {
            finish();
            return;
        }
        // BenVindoHarpaActivity is started only when MainActivity.TEM_NOTIFICATION is false and
        // the preference reports that the welcome screen has not been shown. In every other case
        // nothing is launched and the splash just finishes.
        if (!MainActivity.TEM_NOTIFICATION) {
            PreferenceBenVindoHarpa preferenceBenVindoHarpa = new PreferenceBenVindoHarpa(SplashActivity.this);

            if (!preferenceBenVindoHarpa.isShowTelaBenVindoHarpa()) {
                startActivity(new Intent(SplashActivity.this, BenVindoHarpaActivity.class));
                finish();
            }
        }

        finish();
        // finish() does not end the method, so the flag is still set after it.
        mJaChamouIntent = true;
        finish();
    }

    public void showAnuncioInterstitial1() {
        AdRequest request = new AdRequest.Builder().build();
        // Loading is asynchronous, so the callbacks below can fire after the timer or a pause has
        // already closed the splash.
        AppOpenAd.load(this, AdmobKey.ad_splash_open_ads_1, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                // Handle the loaded ad.
                appOpenAdSplash1 = ad;
                // Unlike the second ad, this one is shown even if the activity was paused while it
                // loaded.
                appOpenAdSplash1.setImmersiveMode(true);
                appOpenAdSplash1.show(SplashActivity.this);
                // The content callback is attached after show(). It nulls the field on every
                // outcome and records the dismissal time.
                appOpenAdSplash1.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        appOpenAdSplash1 = null;
                        Log.i("AdmobAnuncio", "Splash: O anúncio não foi exibido. mInterstitial1");

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        appOpenAdSplash1 = null;
                        Log.i("AdmobAnuncio", "Splash: O anúncio foi exibido o alto.");

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        appOpenAdSplash1 = null;
                        Log.i("AdmobAnuncio", "Splash: O anúncio foi descartado. appOpenAdSplash1");
                        // The dismissal time goes into a static field that is shared across the
                        // app.
                        AdmobKey.dateShowAnuncio1 = new Date();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        Log.i("AdmobAnuncio", "Splash: Clicou no anuncio Alto.");
                    }


                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error.
               if(AdmobKey.debug){
                   String message = loadAdError.getMessage();
                   Toast.makeText(SplashActivity.this, "Falhou alto", Toast.LENGTH_SHORT).show();
                   Log.i("AdmobAnuncio", message);
                   String error =
                           String.format(
                                   Locale.getDefault(),
                                   "domain: %s, code: %d, message: %s",
                                   loadAdError.getDomain(),
                                   loadAdError.getCode(),
                                   loadAdError.getMessage());
                   Toast.makeText(
                                   SplashActivity.this,
                                   "onAdFailedToLoad() with error: " + error,
                                   Toast.LENGTH_SHORT)
                           .show();
               }
                appOpenAdSplash1 = null;
                // If the first unit fails to load, the flow moves on to the second unit instead of
                // leaving the splash.
                showAnuncioInterstitial2();
                return;
            }
        });
    }

    public void showAnuncioInterstitial2() {
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(this, AdmobKey.ad_splash_open_ads_2, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                // Handle the loaded ad.
                if (interstitialCanceled) return;
                // This line is reached only if no pause has happened. A late ad is otherwise
                // dropped without being shown.
                appOpenAdSplash2 = ad;
                appOpenAdSplash2.setImmersiveMode(true);
                appOpenAdSplash2.show(SplashActivity.this);
                appOpenAdSplash2.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        appOpenAdSplash2 = null;
                        Log.i("AdmobAnuncio", "Splash: O anúncio não foi exibido. appOpenAdSplash2");

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        appOpenAdSplash2 = null;
                        Log.i("AdmobAnuncio", "Splash: O anúncio foi exibido o baixo.");

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        appOpenAdSplash2 = null;
                        Log.i("AdmobAnuncio", "Splash: O anúncio foi descartado. appOpenAdSplash2");
                        // Dismissing this second ad writes the same dateShowAnuncio1 field as the
                        // first ad does.
                        AdmobKey.dateShowAnuncio1 = new Date();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        Log.i("AdmobAnuncio", "Clicou no anuncio Alto.");
                    }


                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error.
                appOpenAdSplash2 = null;
                if(AdmobKey.debug){
                    String message = loadAdError.getMessage();
                    Log.i("AdmobAnuncio", message);
                    Toast.makeText(SplashActivity.this, "Falhou", Toast.LENGTH_SHORT).show();
                    String error =
                            String.format(
                                    Locale.getDefault(),
                                    "domain: %s, code: %d, message: %s",
                                    loadAdError.getDomain(),
                                    loadAdError.getCode(),
                                    loadAdError.getMessage());
                    Toast.makeText(
                                    SplashActivity.this,
                                    "onAdFailedToLoad() with error: " + error,
                                    Toast.LENGTH_SHORT)
                            .show();
                }

                // Both units failed to load, so the splash leaves through the same path that
                // resume uses.
                startMainActivity();
                return;
            }
        });
    }

}
