/*
 * Stores one flag that tells whether the welcome screen should be shown, in its own private
 * SharedPreferences file. The constructor loads the flag, which is false when nothing is stored.
 * The setter changes only memory until save commits it, and clear commits false and reloads it.
 */
package br.com.melnozo.harpacrista.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceBenVindoHarpa {

    /**
     * Because this file is separate, Preference.clear does not reset this flag.
     */
    public static final String APP_PREFS = "app_prefs_preferencebenvindoharpa";
    /**
     * verifica se deve na primeira vez exibir a tela de 'Bem vindo a Harpa!'
     */
    private boolean showTelaBenVindoHarpa;
    private Context context;
    private SharedPreferences prefs;

    public PreferenceBenVindoHarpa(Context context) {
        this.context = context;
        load();
    }

    public void load() {
        prefs = context.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
        setShowTelaBenVindoHarpa(prefs.getBoolean("showTelaBenVindoHarpa", false));
    }

    public void save() {
        prefs = context.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("showTelaBenVindoHarpa", isShowTelaBenVindoHarpa());
        editor.commit();
    }

    /**
     * Commits false and then calls load, so the field and the file agree after the call.
     */
    public void clear() {
        prefs = context.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("showTelaBenVindoHarpa", false);
        editor.commit();
        load();
    }

    public boolean isShowTelaBenVindoHarpa() {
        return showTelaBenVindoHarpa;
    }

    public void setShowTelaBenVindoHarpa(boolean showTelaBenVindoHarpa) {
        this.showTelaBenVindoHarpa = showTelaBenVindoHarpa;
    }

    @Override
    public String toString() {
        return "PreferenceBenVindoHarpa{" + "showTelaBenVindoHarpa=" + showTelaBenVindoHarpa +  '}';
    }
}
