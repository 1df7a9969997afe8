/*
 * Remembers whether the user has rated the app, plus the dtAgoraNao string, in
 * app_prefs_avaliacao. The constructor loads both values and save commits them.
 */
package br.com.melnozo.harpacrista.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class AvaliacaoPreference {
    public static final String APP_PREFS = "app_prefs_avaliacao";
    
    private boolean isAvaliou;
    /**
     * Kept as an opaque string; nothing here parses it, so its format is whatever callers write.
     */
    private String dtAgoraNao;


    private SharedPreferences prefs;
    private Context context;

    public boolean isAvaliou(){
        return isAvaliou;
    }

    public void setAvaliou(boolean avaliou){
        isAvaliou = avaliou;
    }

    public String getDtAgoraNao(){
        return dtAgoraNao;
    }

    public void setDtAgoraNao(String dtAgoraNao){
        this.dtAgoraNao = dtAgoraNao;
    }

    public AvaliacaoPreference(Context context){
        this.context = context;
        load();
    }

    public void load(){
        prefs = this.context.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
        // Defaults are false and null, so a fresh install counts as not rated.
        setAvaliou(prefs.getBoolean("isAvaliou", false));
        setDtAgoraNao(prefs.getString("dtAgoraNao", null));
    }

    public void save(){
        prefs = this.context.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putBoolean("isAvaliou", isAvaliou());
        ed.putString("dtAgoraNao", getDtAgoraNao());
        ed.commit();
    }

    /**
     * Writes false and null (the null removes the key), then reloads so the fields match storage.
     */
    public void clear(){
        prefs = this.context.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putBoolean("isAvaliou", false);
        ed.putString("dtAgoraNao", null);
        ed.commit();
        load();
    }

}
