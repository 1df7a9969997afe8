package br.com.melnozo.harpacrista.admob;

import android.app.Activity;
import android.util.Log;

import br.com.melnozo.harpacrista.utils.Utils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Date;

/**
 * Keeps two interstitial slots: 1 ("alto"), which is preferred, and 2 ("baixo"), the fallback.
 * Each slot has its own cooldown in AdmobKey. The cooldown decides both whether a slot may load
 * and whether it may be shown.
 */
public class InterstitialManagerHarpa {

  private String TAG;

  private Activity activity;
  /**
   * Holds a loaded ad that has not been shown yet. The load callback sets it, and every show, fail
   * or dismiss callback sets it back to null.
   */
  private InterstitialAd interstitial_1;
  private InterstitialAd interstitial_2;
  private String NAME_ACTIVITY;

  /**
   * Starts loading an ad immediately, so a manager created just before it is needed usually has
   * nothing to show yet.
   */
  public InterstitialManagerHarpa(String tag, String nameActivity, Activity activity) { //NAME ACTIVITY
    this.TAG = tag;
    this.activity = activity;
    this.NAME_ACTIVITY = nameActivity;

    carregarAnuncioInterstitial();
  }

  public InterstitialManagerHarpa(Activity activity) {
    this.TAG = "InterstitialManager";
    this.activity = activity;

    carregarAnuncioInterstitial();
  }

  /**
   * Only checks that a slot holds an ad, not the cooldowns, so showAnuncio may still show nothing
   * after this returns true.
   */
  public boolean existAnuncioCarregado(){
    return (interstitial_1 != null || interstitial_2 != null);
  }

  /**
   * Shows at most one ad per call. Slot 1 is tried first, and slot 2 only if slot 1 is empty or
   * still cooling down.
   */
  public void showAnuncio() {
    int qtdErros = 0;
    if (interstitial_1 == null) {
      qtdErros++;
    }
    if (interstitial_2 == null) {
      qtdErros++;
    }

    //Nenhum anuncio está carregado
    if (qtdErros == 2) {
      log(TAG + "showAnuncio() Sem Interstitial carregado, abortar missao;");
      return;
    }

    //Verificar se já pode liberar o anuncio alto e o baixo
    boolean podeMostrarAnuncioFullAlto = false;
    boolean podeMostrarAnuncioFullBaixo = true;

    //Alto
    long tempoExibidoFull = Utils.diffSegundos(AdmobKey.dateShowAnuncio1, new Date());
    log("showAnuncio() TEMPO QUE EXIBIU O ANUNCIO ALTO: " + tempoExibidoFull + " de " + AdmobKey.tempoShowAnuncioSeconds1);
    // A -1 from Utils.diffSegundos counts as allowed. For example, with tempoShowAnuncioSeconds1 =
    // 60 and a dismissal 45 s ago, 45 < 60 blocks slot 1; from 60 s on it may show.
    if (tempoExibidoFull == -1 || tempoExibidoFull >= AdmobKey.tempoShowAnuncioSeconds1) {
      podeMostrarAnuncioFullAlto = true;
    } else {
      log("showAnuncio() AINDA NÃO PODE EXIBIR ANUNCIO ALTO: " + tempoExibidoFull + " de " + AdmobKey.tempoShowAnuncioSeconds1);
      podeMostrarAnuncioFullAlto = false;
    }

    //Baixo

    tempoExibidoFull = Utils.diffSegundos(AdmobKey.dateShowAnuncio2, new Date());
    log("showAnuncio() TEMPO QUE EXIBIU O ANUNCIO BAIXO: " + tempoExibidoFull);
    if (tempoExibidoFull == -1 || tempoExibidoFull >= AdmobKey.tempoShowAnuncioSeconds2) {
      podeMostrarAnuncioFullBaixo = true;
    } else {
      log("showAnuncio() AINDA NÃO PODE EXIBIR ANUNCIO BAIXO: " + tempoExibidoFull + " de " + AdmobKey.tempoShowAnuncioSeconds2);
      podeMostrarAnuncioFullBaixo = false;
    }

    // Both flags are computed before this check, so slot 2 can be shown while slot 1 holds an ad
    // that is still cooling down.
    if (interstitial_1 != null && podeMostrarAnuncioFullAlto) {
      interstitial_1.show(activity);
      log(TAG + "Exibiu o alto");
    } else if (interstitial_2 != null && podeMostrarAnuncioFullBaixo) {
      interstitial_2.show(activity);
      log(TAG + "Baixo");
    }
  }

  //TODO:: Carregar dois anuncios sempre a cada tempo. Mas se clicar no primeiro, deve parar de exibir o segundo até voltar a timer regressivo do 1..
  public void carregarAnuncioInterstitial() {
    // Loads slot 1, falling back to slot 2 when slot 1 is disabled or fails to load.
    log("Chamando carregarAnuncioInterstitial 1 ...");


    //Verificar se pode chamar o interstitial1
    if (!AdmobKey.flInterstitial1) {
      log("Anuncio intersticial1 (" + AdmobKey.flInterstitial1 + ") nao pode ser carregado. Tentar carregar o intersticial2");
      // Slot 1 disabled by flag: go straight to slot 2.
      carregarAnuncioInterstitial2();
      return;
    }

    long tempoExibidoInterstitial1 = Utils.diffSegundos(AdmobKey.dateShowAnuncio1, new Date());
    log("TEMPO QUE EXIBIU O ANUNCIO ALTO: " + tempoExibidoInterstitial1 + " de " + AdmobKey.tempoShowAnuncioSeconds1);
    if (tempoExibidoInterstitial1 == -1 || tempoExibidoInterstitial1 >= AdmobKey.tempoShowAnuncioSeconds1) {
      log("carregarAnuncioInterstitial() - Tentar Carregar o alto: " + tempoExibidoInterstitial1);
    } else {
      // While slot 1 is cooling down, this returns without trying slot 2 either.
      log("carregarAnuncioInterstitial() - Ainda não pode carregar o alto e nem o baixo");
      return;
    }

    AdRequest adRequest = new AdRequest.Builder().build();

    try {
      InterstitialAd.load(activity, AdmobKey.ad_intersticial_1, adRequest, new InterstitialAdLoadCallback() {
        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
          // The interstitialAd reference will be null until
          // an ad is loaded.
          super.onAdLoaded(interstitialAd);
          // setImmersiveMode must be called here, before show, since show reads the stored
          // reference.
          interstitial_1 = interstitialAd;
          interstitial_1.setImmersiveMode(true);

          log("Carregou o anuncio alto interstitial_1");
          interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
            // The cooldown starts when the user closes the ad, not when it appears.
            @Override
            public void onAdDismissedFullScreenContent() {
              // Called when fullscreen content is dismissed.
              // Make sure to set your reference to null so you don't
              // show it a second time.
              interstitial_1 = null;
              //Conta a partir de agora.
              AdmobKey.dateShowAnuncio1 = new Date();
              log("O anúncio foi descartado. interstitial_x1");
            }
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
              // Called when fullscreen content failed to show.
              // Make sure to set your reference to null so you don't
              // show it a second time.
              interstitial_1 = null;
              log("O anúncio não foi exibido. interstitial_x1");
            }
            // The reference is cleared as soon as the ad appears, so existAnuncioCarregado is
            // already false while it is on screen.
            @Override
            public void onAdShowedFullScreenContent() {
              // Called when fullscreen content is shown.
              interstitial_1 = null;
              log("O anúncio foi exibido o alto.");
            }

            // The click count is shared by both slots. A click replaces the slot 1 cooldown with
            // tempoSegundosAumentarAposClique1 rather than adding to it. From the 11th click on,
            // AdmobKey.showAnuncio is set to false.
            @Override
            public void onAdClicked() {
              // Called when a click is recorded for an ad.
              super.onAdClicked();

              log("Clicou no anuncio Alto.");

              //Contar que for clicado.
              AdmobKey.anuncioTotalClique++;
              //Aumentar o tempo de exibicao dos anuncios
              AdmobKey.tempoShowAnuncioSeconds1 = AdmobKey.tempoSegundosAumentarAposClique1;
              log("Aumentou o tempo em de exibicao do auto para: " + AdmobKey.tempoShowAnuncioSeconds1);

              //Parar se passar 10 cliques
              if (AdmobKey.anuncioTotalClique > 10) {
                log("Já clicou " + AdmobKey.anuncioTotalClique + ", então desativar o anuncio temporariamente.");
                // This class never reads showAnuncio, so the switch only takes effect where other
                // code checks it.
                AdmobKey.showAnuncio = false;
              }

            }
          });

        }
        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
          // Handle the error
          super.onAdFailedToLoad(adError);
          log("onAdFailedToLoad alto: " + adError.getMessage());
          interstitial_1 = null;

          // Failing to load slot 1 falls through to slot 2 in the same cycle.
          carregarAnuncioInterstitial2();
        }
      });
    } catch (Exception e) {

    }

  }

  /**
   * Loads slot 2. If it is disabled, cooling down or fails to load, no interstitial is loaded in
   * this cycle.
   */
  public void carregarAnuncioInterstitial2() {

    //Verificar se pode chamar o interstitial2
    if (!AdmobKey.flInterstitial2) {
      log("Anuncio intersticial2 (" + AdmobKey.flInterstitial2 + ") nao pode ser carregado. Entao nao vai exibir anuncio do tipo intersticial");
      return;
    }


    long tempoExibidoInterstitial2 = Utils.diffSegundos(AdmobKey.dateShowAnuncio2, new Date());
    log("carregarAnuncioInterstitial2() Tempo de ultima exibição do baixo: " + tempoExibidoInterstitial2);
    if (tempoExibidoInterstitial2 == -1 || tempoExibidoInterstitial2 >= AdmobKey.tempoShowAnuncioSeconds2) {
      log("carregarAnuncioInterstitial2() Carregar o baixo: " + tempoExibidoInterstitial2);
    } else {
      log("carregarAnuncioInterstitial2() ainda não pode carregar o baixo: " + tempoExibidoInterstitial2);
      return;
    }

    AdRequest adRequest = new AdRequest.Builder().build();
    InterstitialAd.load(activity, AdmobKey.ad_intersticial_2, adRequest, new InterstitialAdLoadCallback() {
      @Override
      public void onAdLoaded(InterstitialAd interstitialAd) {
        // The interstitialAd reference will be null until
        // an ad is loaded.
        super.onAdLoaded(interstitialAd);
        interstitial_2 = interstitialAd;
        interstitial_2.setImmersiveMode(true);

        log("Carregou o anuncio baixo interstitial_2");
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
          // Closing slot 2 restarts both cooldowns, so slot 1 cannot follow right after it.
          @Override
          public void onAdDismissedFullScreenContent() {
            // Called when fullscreen content is dismissed.
            // Make sure to set your reference to null so you don't
            // show it a second time.
            interstitial_2 = null;
            //Conta a partir de agora.
            AdmobKey.dateShowAnuncio2 = new Date();
            AdmobKey.dateShowAnuncio1 = new Date();
            log("O anúncio foi descartado. interstitial_2, foi resetado dateShowAnuncio2 e dateShowAnuncio1 ");
          }
          @Override
          public void onAdFailedToShowFullScreenContent(AdError adError) {
            // Called when fullscreen content failed to show.
            // Make sure to set your reference to null so you don't
            // show it a second time.
            interstitial_2 = null;
            log("O anúncio não foi exibido. interstitial_2");
          }
          @Override
          public void onAdShowedFullScreenContent() {
            // Called when fullscreen content is shown.
            interstitial_2 = null;
            log("O anúncio foi exibido o baixo.");
          }

          // The same shared counter applies here. The click replaces the slot 2 cooldown with
          // tempoSegundosAumentarAposClique2.
          @Override
          public void onAdClicked() {
            // Called when a click is recorded for an ad.
            super.onAdClicked();
            log("Clicou no anuncio baixo.");

            //Contar que for clicado.
            AdmobKey.anuncioTotalClique++;
            //Aumentar o tempo de exibicao dos anuncios
            AdmobKey.tempoShowAnuncioSeconds2 = AdmobKey.tempoSegundosAumentarAposClique2;
            log("Aumentou o tempo em de exibicao do baixo para: " + AdmobKey.tempoShowAnuncioSeconds2);

            //Parar se passar 10 cliques
            if (AdmobKey.anuncioTotalClique > 10) {
              log("Já clicou " + AdmobKey.anuncioTotalClique + ", então desativar o anuncio temporariamente.");
              AdmobKey.showAnuncio = false;
            }
          }
        });

      }
      @Override
      public void onAdFailedToLoad(LoadAdError adError) {
        // Handle the error
        super.onAdFailedToLoad(adError);
        // No retry or further fallback after slot 2 fails to load.
        interstitial_2 = null;
      }
    });

  }

  /**
   * Output only when AdmobKey.debug is set, under the single tag "AdmobAnuncio".
   */
  private void log(String msg) {
    if (AdmobKey.debug) {
      Log.i("AdmobAnuncio", NAME_ACTIVITY + "::" + this.getClass().getSimpleName() + ": " + msg);
    }
  }
}
