/*
 * Reacts to ad lifecycle callbacks in one of two modes fixed by the constructor used. Mode 1 shows
 * a thank-you toast when an ad closes. Mode 2 stamps the open time and raises a static flag that
 * closing clears.
 */
package br.com.melnozo.harpacrista.admob;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.Date;

public class ToastAdListener  extends AdListener {

    private int tipo_ad;
    private Context mContext;


    /**
     * Mode 1: the context is used for the toast on close.
     */
    public ToastAdListener(Context context) {
        tipo_ad = 1;
        mContext = context;
    }

    /**
     * Mode 2: opening stamps the shared date and raises the flag.
     */
    public ToastAdListener(Context context, int tipoAd) {
        mContext = context;
        tipo_ad = 2;
    }

    public void onAdLoaded() {
    }

    /**
     * Static, so shared by every listener instance and written by any mode-2 open.
     */
    public static Date dateShowAnuncio;
    public static boolean exibir_bar_notification_remover_anuncio = false;
    /**
     * Value is 45 seconds.
     */
    public static int tempoShowAnuncioSeconds = 1 * 45;
    public static int TEMPO_SEGUNDOS_CLICOU_ANUNCIO_TELA_CHEIA = 1 * 10;

    Date dateInicioAvaliar;

   @Override
    public void onAdOpened() {
        if (tipo_ad == 1) {

        } else if (tipo_ad == 2) {
             dateInicioAvaliar= new Date();
            dateShowAnuncio = new Date();
            exibir_bar_notification_remover_anuncio=true;
        }

    }

    public void onAdClosed() {
        if (tipo_ad == 1) {
            Toast.makeText(mContext,"Obrigado!!!",Toast.LENGTH_SHORT).show();
        } else if (tipo_ad == 2) {
            // The flag stays true from a mode-2 open until a mode-2 close.
            exibir_bar_notification_remover_anuncio=false;
        }
    }

    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        error.getCode();
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }
}
