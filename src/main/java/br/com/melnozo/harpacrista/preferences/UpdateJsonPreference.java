/*
 * Persists two values about the app's JSON data, the last version number used and an update flag,
 * in a private SharedPreferences file of its own. The constructor loads both values, using 0 and
 * false as defaults. Setters change memory only until save commits both values together. clear
 * commits the defaults and then reloads them.
 */
package br.com.melnozo.harpacrista.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class UpdateJsonPreference {

    public static final String APP_PREFS = "app_prefs_update_json";
    /**
     * Indica qual a ultima versão do json foi usada no app
     */
    private int lastVesion;
    /**
     * Inidica se foi feito alguma atualização
     */
    private boolean isUpdade;

    private Context context;
    private SharedPreferences prefs;

    public UpdateJsonPreference(Context context) {
        this.context = context;
        load();
    }

    public int getLastVesion() {
        return lastVesion;
    }

    public void setLastVesion(int lastVesion) {
        this.lastVesion = lastVesion;
    }

    public boolean isUpdade() {
        return isUpdade;
    }

    public void setUpdade(boolean updade) {
        isUpdade = updade;
    }

    public void load() {
        prefs = context.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
        setLastVesion(prefs.getInt("lastVesion", 0 ));
        setUpdade(prefs.getBoolean("isUpdade", false));
    }

    /**
     * Both values go into one editor and are committed synchronously.
     */
    public void save() {
        prefs = context.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("lastVesion", getLastVesion());
        editor.putBoolean("isUpdade", isUpdade);
        editor.commit();
    }

    /**
     * Writes 0 and false, commits them, then reloads so the fields reflect the reset.
     */
    public void clear() {
        prefs = context.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("lastVesion",  0 );
        editor.putBoolean("isUpdade", false);
        editor.commit();
        load();
    }

    @Override
    public String toString() {
        return "UpdateJsonPreference{" + "lastVesion=" + lastVesion + ", isUpdade=" + isUpdade +  '}';
    }
}
