/*
 * Manages three rectangular AdView banners that already exist in a layout, either the activity's
 * content view or a given view, and shows whichever one loads along a fixed fallback order. Both
 * constructors look the views up by id, hide all three and begin with unit 1. Each carregarAdViewN
 * skips to the next unit when its AdmobKey flag is false; otherwise it requests an ad and moves on
 * if the request fails. A successful load shows that view, hides the other two and reports true to
 * the listener, while a failed request on unit 3 reports false.
 */
package br.com.melnozo.harpacrista.admob;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import br.com.melnozo.harpacrista.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AdBannerRetangularManager {

    private Activity activity;
    private AdView adView1;
    private AdView adView2;
    /**
     * Layout passed to the second constructor; null when the manager is built from an activity.
     */
    private View view;
    private AdView adView3;
    private final String NOME_ACTIVITY;
    private final String TAG;
    private OnBannerListener mListener;


    public AdBannerRetangularManager(Activity activity, String TAG, String nomeActivity) {
        this.activity = activity;
        this.TAG = TAG;
        this.NOME_ACTIVITY = nomeActivity;

        //usado quando eh uma activity
        adView1 = activity.findViewById(R.id.adViewRetangular1);
        // All three ids must be present in the activity layout, because the visibility calls below
        // dereference the results directly.
        adView2 = activity.findViewById(R.id.adViewRetangular2);
        adView3 = activity.findViewById(R.id.adViewRetangular3);

        adView1.setVisibility(View.GONE);
        adView2.setVisibility(View.GONE);
        adView3.setVisibility(View.GONE);

        // A listener set before the first load result arrives hears it; without one the result is
        // only shown.
        carregarAdView1();
    }

    //usado quando os banners estao dentro de uma view

    public AdBannerRetangularManager(View view, Activity activity, String TAG, String nomeActivity) {
        this.view = view;
        this.activity = activity;
        this.TAG = TAG;
        this.NOME_ACTIVITY = nomeActivity;

        // Lookups are scoped to the supplied view, so the banners can live in an inflated layout
        // rather than the activity's content view.
        adView1 = view.findViewById(R.id.adViewRetangular1);
        adView2 = view.findViewById(R.id.adViewRetangular2);
        adView3 = view.findViewById(R.id.adViewRetangular3);

        adView1.setVisibility(View.GONE);
        adView2.setVisibility(View.GONE);
        adView3.setVisibility(View.GONE);
        carregarAdView1();

    }

    /**
     * Hides all three views; the class keeps no record of which one loaded.
     */
    public void hideAnuncios() {

        if (adView1 != null) {
            adView1.setVisibility(View.GONE);
        }
        if (adView2 != null) {
            adView2.setVisibility(View.GONE);
        }
        if (adView3 != null) {
            adView3.setVisibility(View.GONE);
        }
    }

    public void carregarAdView1() {
        // A false flag moves straight to unit 2 without a request; if all three flags are false,
        // no request is made and the listener is never called.
        if (!AdmobKey.flBannerCarregar1) {
            log("Adkey.flBannerCarregar1 está: " + AdmobKey.flBannerCarregar1);
            log("Então tentar carregar o carregarAdView2()");
            carregarAdView2();
        } else {
            log("carregar o banner 1()");
            // No unit id or size is set in code, so loadAd relies on whatever the AdView already
            // carries from its layout.
            AdRequest adRequest = new AdRequest.Builder().build();

            adView1.loadAd(adRequest);
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Shows the winning view and hides the other two, so only one rectangle is
                    // visible.
                    adView1.setVisibility(View.VISIBLE);
                    if (adView2 != null) {

                        adView2.setVisibility(View.GONE);
                    }
                    if (adView3 != null) {

                        adView3.setVisibility(View.GONE);
                    }
                    if (mListener != null) {
                        // Reports success without saying which unit loaded.
                        mListener.OnBannerListener(true);
                    }
                    log("Carregou o alto");

                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    log("falhou o alto");

                    // Failure passes to unit 2 while adView1 stays hidden.
                    carregarAdView2();
                }
            });

        }
    }

    public void carregarAdView2() {
        // Same skip rule: a false flag goes to unit 3.
        if (!AdmobKey.flBannerCarregar2) {
            log("Adkey.flBannerCarregar2 está: " + AdmobKey.flBannerCarregar2);
            log("Então tentar carregar o carregarAdView3()");
            carregarAdView3();
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();

            adView2.loadAd(adRequest);
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adView2.setVisibility(View.VISIBLE);


                    log("Carregou o medio");
                    if (mListener != null) {
                        mListener.OnBannerListener(true);
                    }
                    if (adView1 != null) {
                        adView1.setVisibility(View.GONE);
                    }

                    if (adView3 != null) {

                        adView3.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);

                    // Failure passes control to the last unit.
                    carregarAdView3();
                }
            });


        }
    }

    public void carregarAdView3() {
        // With the last flag off the chain stops quietly: no view is shown and the listener is not
        // called.
        if (!AdmobKey.flBannerCarregar3) {
            log("Adkey.flBannerCarregar3 está: " + AdmobKey.flBannerCarregar3);
            log("Então não vai exibir o banner");

        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView3.loadAd(adRequest);
            adView3.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adView3.setVisibility(View.VISIBLE);

                    if (adView1 != null) {

                        adView1.setVisibility(View.GONE);
                    }

                    if (adView2 != null) {

                        adView2.setVisibility(View.GONE);
                    }
                    if (mListener != null) {
                        mListener.OnBannerListener(true);
                    }
                    log("Carregou o baixo");
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);

                    // Only the final unit reports false, so false means the chain reached unit 3
                    // and its request failed.
                    if (mListener != null) {
                        mListener.OnBannerListener(false);
                    }


                }

            });
        }
    }


    /**
     * Load results that arrive before this is set are not reported.
     */
    public void setOnFragmentInteractionListener(OnBannerListener listener) {
        this.mListener = listener;
    }

    private void log(String msg) {
        // Logs only while AdmobKey.debug is true, under the shared AdmobKey.TAG.
        if (AdmobKey.debug) {
            Log.i(AdmobKey.TAG, NOME_ACTIVITY + "::" + this.getClass().getSimpleName() + ": " + msg);
        }
    }


    /**
     * carregou is true after any successful load and false only when unit 3's request fails.
     */
    public interface OnBannerListener {
        void OnBannerListener(boolean carregou);
    }
}
