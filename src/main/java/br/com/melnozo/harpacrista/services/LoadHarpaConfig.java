/*
 * Started service that fetches a remote JSON configuration on a background thread and copies its
 * ad settings into static fields of AdmobKey for the rest of the app to read. For users without a
 * subscription, as reported by AssinaturaPreference, it assigns the ad flags and timers and the
 * bottom-menu notice flag; subscribers keep the values already there. Parse failures and non-200
 * responses are logged and reported through Utils.enviarEmailServidor. The thread stops the
 * service at the end of its run in either branch.
 */
package br.com.melnozo.harpacrista.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.admob.AdmobKey;
import br.com.melnozo.harpacrista.preferences.AssinaturaPreference;
import br.com.melnozo.harpacrista.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadHarpaConfig extends Service {

    public final String TAG = "LoadHarpaConfigsService";


    @Override
    public void onCreate() {
        super.onCreate();
    }

    //Executa ao iniciar o service
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The request runs on its own thread because onStartCommand is called on the main thread.
        new Thread(new Runnable(){
            @Override
            public void run() {
                WebService webService = new WebService("https://api.example/apps/config/MinhaHarpaCristaConfig.json", TAG);
                webService.execute();
                // Only a 200 response is parsed; any other code goes to the error report below.
                if(webService.getCodeServer() == 200){
                    String json = webService.getResultString();
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        AssinaturaPreference assinaturaPreference = new AssinaturaPreference(getApplicationContext());
                        // getBoolean and getInt throw when a key is missing or has the wrong type,
                        // so an exception part way through leaves earlier fields assigned and
                        // later ones unchanged.
                        if(!assinaturaPreference.isAssinatura()) {
                            AdmobKey.showAnuncio = jsonObject.getBoolean("showAnuncio");
                            AdmobKey.anuncioMuted = jsonObject.getBoolean("anuncioMuted");
                            AdmobKey.tempoShowAnuncioSeconds1 = jsonObject.getInt("tempoShowAnuncioSeconds1");
                            AdmobKey.tempoShowAnuncioSeconds2 = jsonObject.getInt("tempoShowAnuncioSeconds2");
                            AdmobKey.tempoSegundosAumentarAposClique1 = jsonObject.getInt("tempoSegundosAumentarAposClique1");
                            AdmobKey.tempoSegundosAumentarAposClique2 = jsonObject.getInt("tempoSegundosAumentarAposClique2");
                            AdmobKey.flOpenAdSplash1 = jsonObject.getBoolean("flOpenAdSplash1");
                            AdmobKey.flOpenAdSplash2 = jsonObject.getBoolean("flOpenAdSplash2");
                            AdmobKey.flInterstitial1 = jsonObject.getBoolean("flInterstitial1");
                            AdmobKey.flInterstitial2 = jsonObject.getBoolean("flInterstitial2");
                            AdmobKey.flBannerCarregar1 = jsonObject.getBoolean("flBannerCarregar1");
                            AdmobKey.flBannerCarregar2 = jsonObject.getBoolean("flBannerCarregar2");
                            AdmobKey.flBannerCarregar3 = jsonObject.getBoolean("flBannerCarregar3");

                        }else{
                            Log.i(TAG, "Usuario é primium, não pode carregar dados de anuncios");
                        }
                        if(!assinaturaPreference.isAssinatura()) {
                            // optBoolean falls back to false, so a missing key turns the notice
                            // menu off instead of failing the parse.
                            AdmobKey.flMenuBottonShowMinhaNotificacao = jsonObject.optBoolean("flMenuBottonShowMinhaNotificacao", false);
                        }
                        // Logs the current values, which for subscribers are the ones left
                        // untouched above.
                        if(AdmobKey.debug) {
                            Log.i(TAG, "showAnuncio: " + AdmobKey.showAnuncio);
                            Log.i(TAG, "anuncioMuted: " + AdmobKey.anuncioMuted);
                            Log.i(TAG, "tempoShowAnuncioSeconds1: " + AdmobKey.tempoShowAnuncioSeconds1);
                            Log.i(TAG, "tempoShowAnuncioSeconds2: " + AdmobKey.tempoShowAnuncioSeconds2);
                            Log.i(TAG, "tempoSegundosAumentarAposClique1: " + AdmobKey.tempoSegundosAumentarAposClique1);
                            Log.i(TAG, "tempoSegundosAumentarAposClique2: " + AdmobKey.tempoSegundosAumentarAposClique2);
                            Log.i(TAG, "flOpenAdSplash1: " + AdmobKey.flOpenAdSplash1);
                            Log.i(TAG, "flOpenAdSplash2: " + AdmobKey.flOpenAdSplash2);
                            Log.i(TAG, "flInterstitial1: " + AdmobKey.flInterstitial1);
                            Log.i(TAG, "flInterstitial2: " + AdmobKey.flInterstitial2);
                            Log.i(TAG, "flBannerCarregar1: " + AdmobKey.flBannerCarregar1);
                            Log.i(TAG, "flBannerCarregar2: " + AdmobKey.flBannerCarregar2);
                            Log.i(TAG, "flBannerCarregar3: " + AdmobKey.flBannerCarregar3);
                            Log.i(TAG, "flMenuBottonShowMinhaNotificacao: " + AdmobKey.flMenuBottonShowMinhaNotificacao);

                        }
                    } catch (JSONException e) {
                        Log.i(TAG, "ERROR: " + e.getMessage());
                        String assunto = "ERRO AO PARSE JSON - CONFIG APP "+getString(R.string.app_name);
                        // The request details from webService.toString() are added to the report
                        // body.
                        String msg = e.getMessage() + webService.toString();
                        Utils.enviarEmailServidor(getApplicationContext(), assunto, msg);
                    }
                } else {
                    String erro = "SERVIDOR  INDISPONIVEL - CONFIG APP - "+getString(R.string.app_name);
                    Log.i(TAG, "ERROR: "+erro);
                    Utils.enviarEmailServidor(getApplicationContext(), erro, webService.toString());
                }
                // Reached after both the success and the failure branch, so each start performs
                // one fetch and then ends the service.
                LoadHarpaConfig.this.stopSelf();
            }}).start();
        // START_STICKY lets the system recreate the service if it is killed while started;
        // stopSelf in the thread still ends it after the fetch.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started use is supported; any bind attempt throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
