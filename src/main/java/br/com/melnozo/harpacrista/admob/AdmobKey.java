/*
 * Holds process-wide mutable settings shared by the ad classes: ad unit identifiers, an on/off
 * flag for each unit, timing values and counters. Every member is a public static field, so any
 * class can read or change it, and a change lasts until the process ends. The banner managers read
 * the flBannerCarregarN flags when a request starts and check debug before logging.
 */
package br.com.melnozo.harpacrista.admob;

import java.util.Date;

public class AdmobKey {

    public static final String TAG = "AdmobAnuncio";

    public static String ad_intersticial_1 = "YOUR_AD_UNIT_ID_INTERSTICIAL_1";
    public static String ad_intersticial_2 = "YOUR_AD_UNIT_ID_INTERSTICIAL_2";
    public static String ad_premiado_cv_1 = "YOUR_AD_UNIT_ID_PREMIADO_1";
    public static String ad_splash_open_ads_1 = "YOUR_AD_UNIT_ID_SPLASH_1";
    public static String ad_splash_open_ads_2 = "YOUR_AD_UNIT_ID_SPLASH_2";


    public static boolean anuncioMuted = true;

    public static boolean debug = false;

    /**
     * Read each time a carregarAdViewN method runs, so a change affects only load chains started
     * afterwards.
     */
    public static boolean flBannerCarregar1 = true;
    public static boolean flBannerCarregar2 = true;
    public static boolean flBannerCarregar3 = true;
    public static boolean flInterstitial1 = true;
    public static boolean flInterstitial2 = true;

    public static boolean flOpenAdSplash1 = true;
    public static boolean flOpenAdSplash2 = true;


    public static int tempoSegundosAumentarAposClique1 = 60; // 1 minuto
    public static int tempoSegundosAumentarAposClique2 = 60; // 1 minuto


    public static int tempoShowAnuncioSeconds1 = 30;
    public static int tempoShowAnuncioSeconds2 = 30;
    /**
     * Both start null, since no initialiser sets them.
     */
    public static Date dateShowAnuncio1;
    public static Date dateShowAnuncio2;


    public static boolean flMenuBottonShowMinhaNotificacao = false;

    public static int anuncioTotalClique = 0;

    public static boolean showAnuncio = true;

}
