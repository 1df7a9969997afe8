/*
 * Keeps four ad-related on/off flags in memory and persists them in the private SharedPreferences
 * file app_prefs_anuncio. The constructor loads them, setters change only the in-memory copy, and
 * save writes all four back.
 */
package br.com.melnozo.harpacrista.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class AnuncioPreference {
    public static final String APP_PREFS = "app_prefs_anuncio";

    private Context context;
    /**
     * Stored under the key anuncioBanner, while the other three flags use their own field names as
     * keys; load, save and clear must use the same spellings.
     */
    private boolean isAnuncioBanner;
    private boolean isCurriculoPortugues;
    private boolean isFacecardBanner;
    private boolean isQuebraCabecaBanner;

    private SharedPreferences prefs;

    public AnuncioPreference(Context context){
        this.context = context;
        this.load();
    }

    public boolean isAnuncioBanner(){
        return isAnuncioBanner;
    }

    public void setAnuncioBanner(boolean anuncioBanner){
        isAnuncioBanner = anuncioBanner;
    }

    public boolean isCurriculoPortugues() {
        return isCurriculoPortugues;
    }

    public void setCurriculoPortugues(boolean curriculoPortugues) {
        isCurriculoPortugues = curriculoPortugues;
    }

    public boolean isFacecardBanner() {
        return isFacecardBanner;
    }

    public void setFacecardBanner(boolean facecardBanner) {
        isFacecardBanner = facecardBanner;
    }

    public boolean isQuebraCabecaBanner() {
        return isQuebraCabecaBanner;
    }

    public void setQuebraCabecaBanner(boolean quebraCabecaBanner) {
        this.isQuebraCabecaBanner = quebraCabecaBanner;
    }

    public void load(){
        // Each missing key reads as true, so a fresh install has every flag on.
        prefs = this.context.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
        setAnuncioBanner(prefs.getBoolean("anuncioBanner", true));
        setCurriculoPortugues(prefs.getBoolean("isCurriculoPortugues", true));
        setFacecardBanner(prefs.getBoolean("isFacecardBanner", true));
        setQuebraCabecaBanner(prefs.getBoolean("isQuebraCabecaBanner", true));
    }

    public void save(){
        prefs = this.context.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putBoolean("anuncioBanner", isAnuncioBanner());
        ed.putBoolean("isCurriculoPortugues", isCurriculoPortugues());
        ed.putBoolean("isFacecardBanner", isFacecardBanner());
        ed.putBoolean("isQuebraCabecaBanner", isQuebraCabecaBanner());
        // commit writes synchronously, so an instance created right after save sees the new
        // values.
        ed.commit();
    }

    /**
     * Resets three flags to false but isQuebraCabecaBanner to true, then reloads so the fields
     * match what was written. Read back, the four flags are false, false, false and true.
     */
    public void clear(){
        prefs = this.context.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putBoolean("anuncioBanner", false);
        ed.putBoolean("isCurriculoPortugues", false);
        ed.putBoolean("isFacecardBanner", false);
        ed.putBoolean("isQuebraCabecaBanner", true);
        ed.commit();
        this.load();
    }

    @Override
    public String toString(){
        return "AnuncioPreference{" +
                "isAnuncioBanner=" + isAnuncioBanner +
                ", isCurriculoPortugues=" + isCurriculoPortugues +
                ", isFacecardBanner=" + isFacecardBanner +
                ", isQuebraCabecaBanner=" + isQuebraCabecaBanner +
                '}';
    }
}
