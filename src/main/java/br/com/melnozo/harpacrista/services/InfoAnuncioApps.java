/*
 * Shows one promotional notice inside a layout the caller supplies, fetched from a remote service
 * and remembered per key so that a notice the user opened or closed is skipped later. The
 * constructor hides the layout, then either shows notice data already held in static fields from
 * an earlier fetch or starts InfoAnuncioAppsTask. That task downloads a JSON array in the
 * background, picks the first entry whose key has no mark in the "app_prefs_info" preferences, and
 * fills the static fields and the icon bitmap. onPostExecute decides visibility and reports the
 * result to the OnBannerListener. Tapping the layout or the close area marks the key, clears the
 * text and sets FL_CLICOU_INFO_APP, so later instances in the same process stay hidden.
 */
package br.com.melnozo.harpacrista.services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.melnozo.harpacrista.admob.AdmobKey;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAnuncioApps {
    static public String URL_API = "https://api.example/apps/harpaCrsita/trx_notificacao.php";
    public static final String TAG = "InfoAnuncioApps";
    Context context;
    final LinearLayout linearLayoutInfoAnuncioApps;
    LinearLayout layoutLayoutClose;
    TextView textViewInfoAppTexto;
    ImageView imageViewInfoAppIcon;
    private OnBannerListener mListener;
    private ObCloseComunicado mListenerColseComunicado;


    SharedPreferences prefs;
    /**
     * These static notice fields are shared by every instance for the life of the process, so a
     * later constructor can show texto from an earlier fetch without a new request.
     */
    public static String chave = "";
    public static String icone = "";
    public static String texto = "";
    public static Bitmap bitmapIcon;
    public static String link = "";
    /**
     * Set when the user opens or closes the notice; once true, every new instance only hides its
     * layout and returns, without reading preferences or registering click listeners.
     */
    public static boolean FL_CLICOU_INFO_APP = false;
    /**
     * The task sets this false for each entry already marked and true when it finds an unmarked
     * one, so it ends false when every parsed entry was marked; while false, the constructor skips
     * both the preferences and the fetch.
     */
    public static boolean FL_TEM_ANUNCIO = true;


    public InfoAnuncioApps(final Context context, LinearLayout linearLayoutInfoAnuncioApps, LinearLayout layoutLayoutClose, TextView textViewInfoAppTexto, ImageView imageViewInfoAppIcon) {
        this.context = context;
        this.linearLayoutInfoAnuncioApps = linearLayoutInfoAnuncioApps;
        this.layoutLayoutClose = layoutLayoutClose;
        this.textViewInfoAppTexto = textViewInfoAppTexto;
        this.imageViewInfoAppIcon = imageViewInfoAppIcon;

        // Hidden first so nothing shows before data is ready, and it stays hidden on either early
        // return below.
        linearLayoutInfoAnuncioApps.setVisibility(View.GONE);
        if (FL_CLICOU_INFO_APP) {
            return;
        }
        if (!FL_TEM_ANUNCIO) {
            return;
        }
        // prefs must be assigned before the task starts or a listener fires, because both read and
        // write the mark stored under chave.
        prefs =  context.getSharedPreferences("app_prefs_info", Context.MODE_PRIVATE);
        // Text left from an earlier fetch in this process is shown directly; only the task path
        // reports to the OnBannerListener.
        if(!texto.equals("")){
            showAnuncio();
        }else{
            new InfoAnuncioAppsTask().execute();
        }

        this.linearLayoutInfoAnuncioApps.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The browser opens first; the key is then marked so the task's preference
                        // check skips this notice on later fetches, and commit writes
                        // synchronously.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        context.startActivity(browserIntent);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString(chave, "EXIBIU");
                        editor.commit();
                        texto = "";
                        linearLayoutInfoAnuncioApps.setVisibility(View.GONE);
                        FL_CLICOU_INFO_APP = true;
                    }
                });
        layoutLayoutClose.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Same bookkeeping as a tap on the notice, without opening the link, plus
                        // notifying the optional close listener.
                        texto = "";
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString(chave, "EXIBIU");
                        editor.commit();
                        linearLayoutInfoAnuncioApps.setVisibility(View.GONE);
                        FL_CLICOU_INFO_APP = true;
                        if(
                                mListenerColseComunicado != null){
                            mListenerColseComunicado.ObCloseComunicado(true);

                        }
                    }
                });

    }


    public void showAnuncio()
    {
        // The icon is hidden when no bitmap exists, for example when icone was empty or the
        // download returned null.
        if (InfoAnuncioApps.bitmapIcon != null) {
            imageViewInfoAppIcon.setImageBitmap(InfoAnuncioApps.bitmapIcon);
        } else {
            imageViewInfoAppIcon.setVisibility(View.GONE);
        }
        textViewInfoAppTexto.setText(texto);
        linearLayoutInfoAnuncioApps.setVisibility(View.VISIBLE);

    }

    /**
     * Blocking download and decode on the calling thread, which is why the task calls it from
     * doInBackground; returns null on any IOException, and decodeStream also yields null for data
     * it cannot decode.
     */
    public static Bitmap getBitmapFromURL(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * resultado and flSucesso are written in doInBackground and read only by onPostExecute.
     */
    class InfoAnuncioAppsTask extends AsyncTask<Intent, Integer, Void> {
        public String resultado;

        public boolean flSucesso = false;

        @Override
        protected Void doInBackground(Intent... intents) {
            WebService webService = new WebService(URL_API, "CONSULTAR_NOTY");
            webService.execute();
            // Any code other than 200 leaves flSucesso false, so onPostExecute hides the layout.
            if (webService.getCodeServer() == 200) {
                resultado = webService.getResultString();
                Log.i("CONSULTAR_NOTY", "resultado.: "+resultado);
                if (resultado == null || resultado.equals("")) {
                    Log.i("CONSULTAR_NOTY", "resultado: "+" é null ou vazio");
                    flSucesso = false;
                } else {
                    try{
                        JSONArray array = new JSONArray(resultado);
                        // Example: entries A (already marked) then B (unmarked); A sets
                        // FL_TEM_ANUNCIO false and continues, B sets it true and flSucesso true,
                        // downloads B's icon and breaks, leaving B in the static fields. If every
                        // entry is marked, the fields hold the last entry's values while flSucesso
                        // stays false.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject anuncio = (JSONObject) array.get(i);
                            InfoAnuncioApps.chave = anuncio.getString("chave");
                            InfoAnuncioApps.icone = anuncio.getString("icone");
                            InfoAnuncioApps.texto = anuncio.getString("texto");
                            InfoAnuncioApps.link = anuncio.getString("link");
                            // Any stored value for the key counts as shown, not only "EXIBIU".
                            boolean naoExibido = prefs.getString(InfoAnuncioApps.chave, "").equals("");
                            if (naoExibido) {
                                flSucesso = true;
                                InfoAnuncioApps.FL_TEM_ANUNCIO = true;

                                if (!InfoAnuncioApps.icone.equals("")) {
                                    InfoAnuncioApps.bitmapIcon = getBitmapFromURL(InfoAnuncioApps.icone);
                                }
                                break;
                            } else {
                                InfoAnuncioApps.FL_TEM_ANUNCIO = false;
                                continue;
                            }
                        }
                    } catch (JSONException e) {
                        // getString throws when a key is missing, so one malformed entry ends the
                        // scan with flSucesso false, possibly after some static fields were
                        // overwritten.
                        Log.i("CONSULTAR_NOTY", "erro: "+e.getMessage());
                        flSucesso = false;
                        e.printStackTrace();
                    }

                }
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The checks below overwrite each other; the final state is visible and reported true
            // only when flSucesso and AdmobKey.flMenuBottonShowMinhaNotificacao are both true, and
            // hidden and reported false in every other case.
            boolean fl_mostrar_minha_notificacao = false;
            if(flSucesso){
                // Fills the text and icon even in cases where the layout ends up hidden.
                showAnuncio();
                boolean naoExibido = prefs.getString(InfoAnuncioApps.chave, "").equals("");
                if(!naoExibido){
                    linearLayoutInfoAnuncioApps.setVisibility(View.GONE);
                }else{
                    linearLayoutInfoAnuncioApps.setVisibility(View.VISIBLE);
                }
                if(AdmobKey.flMenuBottonShowMinhaNotificacao) {
                    linearLayoutInfoAnuncioApps.setVisibility(View.VISIBLE);
                } else {
                    linearLayoutInfoAnuncioApps.setVisibility(View.GONE);
                }
            }else{
                linearLayoutInfoAnuncioApps.setVisibility(View.GONE);
            }
            if(AdmobKey.flMenuBottonShowMinhaNotificacao) {
                linearLayoutInfoAnuncioApps.setVisibility(View.VISIBLE);
                fl_mostrar_minha_notificacao = true;
            } else {
                linearLayoutInfoAnuncioApps.setVisibility(View.GONE);
            }
            if(!flSucesso){
                linearLayoutInfoAnuncioApps.setVisibility(View.GONE);
                fl_mostrar_minha_notificacao = false;

            }

            // mListener must be registered through setOnFragmentInteractionListener before the
            // task finishes.
            mListener.OnBannerListener(fl_mostrar_minha_notificacao);
        }
    }

    public void setOnFragmentInteractionListener(final OnBannerListener mListener) {
        this.mListener = mListener;
    }
    /**
     * Receives whether the notice ended visible after a fetch.
     */
    public interface OnBannerListener {
        void OnBannerListener(boolean flMostrar);
    }

    /**
     * Receives true each time the user closes the notice.
     */
    public interface ObCloseComunicado {
        void ObCloseComunicado(boolean flFechar);
    }

    public void setmListenerColseComunicado(ObCloseComunicado mListenerColseComunicado) {
        this.mListenerColseComunicado = mListenerColseComunicado;
    }



    /**
     * Writes to the log only while AdmobKey.debug is set.
     */
    public void log(String text)
    {
        if (AdmobKey.debug)
        {
            Log.i(TAG, getClass().getSimpleName() + ": " + text);
        }
    }
}
