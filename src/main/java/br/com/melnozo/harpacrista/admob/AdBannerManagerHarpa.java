/*
 * Shows one adaptive banner in one of three frame containers, trying ad units in a fixed fallback
 * order. The constructor creates three AdView instances, hides the three containers found in the
 * activity layout and starts the chain at unit 1. Each carregarAdViewN either skips to the next
 * unit when its AdmobKey flag is false, or attaches its view, requests an ad and moves to the next
 * unit if that request fails. A successful load records the unit in bannerCarregado, shows only
 * that container and notifies the optional listener; ocultarAnuncios and showAnuncios later hide
 * and restore that banner.
 */
package br.com.melnozo.harpacrista.admob;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import br.com.melnozo.harpacrista.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AdBannerManagerHarpa {

    /**
     * Placed before the class name in each debug log line.
     */
    private final String NOME_ACTIVITY;
    private final String TAG;
    private Activity activity;
    private OnBannerListener mListener;

    /**
     * Created in the constructor but attached to adContainerView1 only when carregarAdView1 runs
     * with its flag on; units 2 and 3 follow the same rule.
     */
    private AdView adView1;

    private AdView adView2;

    private AdView adView3;

    // The unit (1 to 3) whose banner loaded last, 0 while none has.
    private int bannerCarregado;

    /**
     * Looked up by id in the activity's content view; the constructor dereferences them directly,
     * so the layout must contain all three ids or construction throws NullPointerException.
     */
    private FrameLayout adContainerView1;
    private FrameLayout adContainerView2;
    private FrameLayout adContainerView3;

    public AdBannerManagerHarpa(Activity activity, String TAG, String nomeActivity) {
        this.activity = activity;
        this.TAG = TAG;
        this.NOME_ACTIVITY = nomeActivity;

        adView1 = new AdView(activity);
        adView2 = new AdView(activity);
        adView3 = new AdView(activity);

        adContainerView1 = activity.findViewById(R.id.ad_view_container_1);
        adContainerView2 = activity.findViewById(R.id.ad_view_container_2);
        adContainerView3 = activity.findViewById(R.id.ad_view_container_3);

        // All three start hidden, so nothing takes space until a load succeeds.
        adContainerView1.setVisibility(View.GONE);
        adContainerView2.setVisibility(View.GONE);
        adContainerView3.setVisibility(View.GONE);

        log("");
        log("Iniciou  AdBannerManager");

        // Only unit 1 is requested here; units 2 and 3 are reached only through the skip or
        // failure paths, so this chain has at most one load pending at a time.
        carregarAdView1();
    }


    /**
     * Configuração do banner grande number 1
     */

    public void carregarAdView1() {
        // With the flag off, unit 1 is skipped without touching adView1 or its container; if all
        // three flags are off nothing is requested and bannerCarregado stays 0.
        if (!AdmobKey.flBannerCarregar1) {
            log("AdmobKey.flBannerCarregar1 está: "+ AdmobKey.flBannerCarregar1);
            log("Então tentar carregar o carregarAdView2()");
            carregarAdView2();

        } else {

            adView1.setAdUnitId(activity.getString(R.string.ad_banner_1));

            // This branch can run once per manager: ViewGroup.addView throws IllegalStateException
            // when adView1 already has a parent.
            adContainerView1.addView(adView1);

            AdRequest adRequest = new AdRequest.Builder().build();

            // The size must be set before loadAd; it is computed from the screen width at the
            // moment of the request.
            AdSize adSize = getAdSize();
            adView1.setAdSize(adSize);
            adView1.loadAd(adRequest);


            // The listener is attached right after loadAd; the load result arrives asynchronously
            // and runs one of the callbacks below.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    log("Carregou o banner 1");
                    bannerCarregado = 1;
                    adView1.setVisibility(View.VISIBLE);
                    adContainerView1.setVisibility(View.VISIBLE);

                    // Hiding the other two containers keeps a single banner on screen even if
                    // another container had been made visible earlier.
                    if (adContainerView2 != null) {
                        adContainerView2.setVisibility(View.GONE);
                    }
                    if (adContainerView3 != null) {
                        adContainerView3.setVisibility(View.GONE);
                    }


                    if (mListener != null) {
                        // The unit number lets a caller tell which of the three ad units filled.
                        mListener.OnCarregouBannerListener(true, 1);
                    }

                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    log("Falha ao carregar banner 1");
                    // A failed load moves on to unit 2 without retrying unit 1; adView1 stays
                    // attached, but its container remains hidden.
                    carregarAdView2();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    if (mListener != null) {
                        // Clicks carry the same unit number; the boolean is always true here.
                        mListener.ObClicouBannerListener(true, 1);
                    }
                }
            });

        }

    }


    /**
     * Configuração do banner grande number 2
     */

    public void carregarAdView2() {
        // Same skip rule as unit 1: a false flag passes control to unit 3.
        if (!AdmobKey.flBannerCarregar2) {
            log("AdmobKey.flBannerCarregar2 está: "+ AdmobKey.flBannerCarregar2);
            log("Então tentar carregar o carregarAdView3()");
            carregarAdView3();
        } else {
            adView2.setAdUnitId(activity.getString(R.string.ad_banner_2));

            adContainerView2.addView(adView2);

            AdRequest adRequest = new AdRequest.Builder().build();

            AdSize adSize = getAdSize();
            adView2.setAdSize(adSize);
            adView2.loadAd(adRequest);


            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    log("Carregou o banner 2");
                    // Overwrites any earlier value, so showAnuncios restores whichever unit loaded
                    // most recently.
                    bannerCarregado = 2;
                    adView2.setVisibility(View.VISIBLE);
                    adContainerView2.setVisibility(View.VISIBLE);

                    if (adContainerView1 != null) {
                        adContainerView1.setVisibility(View.GONE);
                    }
                    if (adContainerView3 != null) {
                        adContainerView3.setVisibility(View.GONE);
                    }


                    if (mListener != null) {
                        mListener.OnCarregouBannerListener(true, 2);
                    }

                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    log("Falha ao carregar banner 2");
                    // Failure passes control to the last unit.
                    carregarAdView3();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    if (mListener != null) {
                        mListener.ObClicouBannerListener(true,2);
                    }
                }
            });


        }
    }

    /**
     * Configuração do banner grande number 3
     */

    public void carregarAdView3() {
        // Last unit: with its flag off the chain ends here and no container is shown.
        if (!AdmobKey.flBannerCarregar3) {
            log("AdmobKey.flBannerCarregar3 está: "+ AdmobKey.flBannerCarregar3);
            log("Então não vai exibir o banner");
        } else {
            adView3.setAdUnitId(activity.getString(R.string.ad_banner_3));

            adContainerView3.addView(adView3);

            AdRequest adRequest = new AdRequest.Builder().build();

            AdSize adSize = getAdSize();
            adView3.setAdSize(adSize);
            adView3.loadAd(adRequest);

            adView3.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    log("Carregou o banner 3");
                    bannerCarregado = 3;
                    adView3.setVisibility(View.VISIBLE);
                    adContainerView3.setVisibility(View.VISIBLE);

                    if (adContainerView1 != null) {
                        adContainerView1.setVisibility(View.GONE);
                    }
                    if (adContainerView2 != null) {
                        adContainerView2.setVisibility(View.GONE);
                    }


                    if (mListener != null) {
                        mListener.OnCarregouBannerListener(true,3);
                    }

                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // Failure of the final unit ends the chain: nothing is shown, bannerCarregado
                    // keeps its previous value and the listener is not called.
                    super.onAdFailedToLoad(adError);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    if (mListener != null) {
                        mListener.ObClicouBannerListener(true,3);
                    }
                }
            });


        }
    }

    /**
     * Calcula o tamanho adaptativo do banner conforme a largura da tela
     * @return tamanho do banner
     */
    private AdSize getAdSize() {

        // Reads the full display metrics of the default display to get its width in pixels and its
        // density.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent units, which the adaptive size call expects; for
        // example, 1080 px at density 2.625 gives 411.43, truncated to 411.
        int adWidth = (int) (widthPixels / density);

        // The SDK picks the banner height for that width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }


    /**
     * Hides containers only; bannerCarregado is kept, so showAnuncios can bring back the same
     * banner later.
     */
    public void ocultarAnuncios() {

        if (adContainerView1 != null) {
            adContainerView1.setVisibility(View.GONE);
        }
        if (adContainerView2 != null) {
            adContainerView2.setVisibility(View.GONE);
        }
        if (adContainerView3 != null) {
            adContainerView3.setVisibility(View.GONE);
        }
    }

    /**
     * Makes visible at most one container, the one whose banner loaded.
     */
    public void showAnuncios() {


        // While bannerCarregado is 0, no branch matches and visibility is left unchanged.
        if(bannerCarregado == 1){
            adContainerView1.setVisibility(View.VISIBLE);
        }
      else  if(bannerCarregado == 2){
            adContainerView2.setVisibility(View.VISIBLE);
        }
       else  if(bannerCarregado == 3){
            adContainerView3.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Replaces any earlier listener; results that arrived before this call are not replayed,
     * though showAnuncios still works from bannerCarregado.
     */
    public void setOnListener(OnBannerListener listener) {
        this.mListener = listener;
    }

    private void log (String msg){
        // Output is produced only while AdmobKey.debug is true, and every message uses the shared
        // AdmobKey.TAG.
        if (AdmobKey.debug){
            Log.i(AdmobKey.TAG, NOME_ACTIVITY+ "::" + this.getClass().getSimpleName()+ ": " + msg);
        }
    }

    /**
     * grupoAnuncio is the unit number, 1 to 3, that loaded or was clicked; carregou is true in
     * every call this class makes.
     */
    public interface OnBannerListener {
        void OnCarregouBannerListener(boolean carregou, int grupoAnuncio);
        void ObClicouBannerListener(boolean carregou, int grupoAnuncio);

    }

}
