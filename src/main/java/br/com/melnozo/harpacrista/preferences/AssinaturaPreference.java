/*
 * Stores whether a subscription is active, plus a type string, in the private SharedPreferences
 * file app_prefs_assinatura; values are loaded on construction and written back with save.
 */
package br.com.melnozo.harpacrista.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class AssinaturaPreference {
    public static final String APP_PREFS = "app_prefs_assinatura";

    private Context context;

    private boolean isAssinatura;
    /**
     * Null when nothing is stored. The storage key uses the same spelling, tipoAssintura, so it
     * must stay as it is to keep reading existing data.
     */
    private String tipoAssintura;

    private SharedPreferences prefs;

    public AssinaturaPreference(Context context){
        this.context = context;
        this.load();
    }

    public boolean isAssinatura(){
        return isAssinatura;
    }

    public void setAssinatura(boolean assinatura){
        isAssinatura = assinatura;
    }

    public String getTipoAssintura(){
        return tipoAssintura;
    }

    public void setTipoAssintura(String tipoAssintura){
        this.tipoAssintura = tipoAssintura;
    }

    public void load(){
        prefs = this.context.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
        // An absent file or key means no subscription and a null type.
        setAssinatura(prefs.getBoolean("isAssinatura", false));
        setTipoAssintura(prefs.getString("tipoAssintura", null));
    }

    public void save(){
        prefs = this.context.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putBoolean("isAssinatura", isAssinatura());
        ed.putString("tipoAssintura", getTipoAssintura());
        ed.commit();
    }

    public void clear(){
        prefs = this.context.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putBoolean("isAssinatura", false);
        // Passing null to putString removes the key, so the following load returns the null
        // default.
        ed.putString("tipoAssintura", null);
        ed.commit();
        this.load();
    }

    @Override
    public String toString(){
        return "AssinaturaPreference{" +
                "isAssinatura=" + isAssinatura +
                ", tipoAssintura='" + tipoAssintura + '\'' +
                '}';
    }
}
