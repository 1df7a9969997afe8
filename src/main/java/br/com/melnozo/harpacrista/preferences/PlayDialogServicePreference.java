/*
 * Persists three integer values, clipe, hino and playlist, in app_prefs_play_dialog. The
 * constructor loads them, setters change only memory, and save commits them synchronously.
 */
package br.com.melnozo.harpacrista.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class PlayDialogServicePreference {

    public static final String APP_PREFS = "app_prefs_play_dialog";
    private Context context;

    private int clipe;
    private int hino;
    private int playlist;

    private SharedPreferences prefs;

    public int getClipe() {
        return clipe;
    }

    public void setClipe(int clipe) {
        this.clipe = clipe;
    }

    public int getHino() {
        return hino;
    }

    public void setHino(int hino){
        this.hino = hino;
    }

    public int getPlaylist() {
        return playlist;
    }

    public void setPlaylist(int playlist){
        this.playlist = playlist;
    }

    public PlayDialogServicePreference(Context context){
        this.context = context;
        load();
    }

    public void load(){
        prefs = this.context.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
        // Absent keys read as 0, so a stored 0 and a missing key cannot be told apart.
        setClipe(prefs.getInt("clipe", 0));
        setHino(prefs.getInt("hino", 0));
        setPlaylist(prefs.getInt("playlist", 0));
    }

    public void save(){
        prefs = this.context.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putInt("clipe", getClipe());
        ed.putInt("hino", getHino());
        ed.putInt("playlist", getPlaylist());
        ed.commit();
    }

    /**
     * Writes zeros instead of removing the keys, then reloads; the resulting fields equal those of
     * a fresh file.
     */
    public void clear(){
        prefs = this.context.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putInt("clipe", 0);
        ed.putInt("hino", 0);
        ed.putInt("playlist", 0);
        ed.commit();
        load();
    }

}
