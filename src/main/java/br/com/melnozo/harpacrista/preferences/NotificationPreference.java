/*
 * Keeps eight on/off notification choices in app_prefs_notification and mirrors each one onto a
 * Firebase Cloud Messaging topic subscription. Every load calls saveInscricao, including the one
 * in the constructor, so merely creating an instance subscribes to or unsubscribes from all eight
 * topics. save commits the flags and then does the same. clear resets everything to true and
 * reloads, which subscribes to every topic.
 */
package br.com.melnozo.harpacrista.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

public class NotificationPreference {
    public static final String APP_PREFS = "app_prefs_notification";
    /**
     * These topic names are passed to FirebaseMessaging, so renaming one makes later calls
     * subscribe to or unsubscribe from a different topic.
     */
    public static final String TOPIC_VERSICULO = "v";
    public static final String TOPIC_BOMDIA = "dia";
    public static final String TOPIC_BOATARDE = "tarde";
    public static final String TOPIC_BOANOITE = "noite";
    public static final String TOPIC_ORACAO_MANHA = "oracao_manha";
    public static final String TOPIC_ORACAO_MEDIO_DIA = "oracao_meio_dia";
    public static final String TOPIC_ORACAO_NOITE = "oracao_noite";
    public static final String TOPIC_BIBLIA_EM_VIDEO = "biblia_em_video";

    private Context context;
    /**
     * Package-private; changes made directly or through setters reach storage and topic
     * subscriptions only through save.
     */
    boolean versiculo, bomDia, boaTarde, boaNoite, oracaoManha, oracaoMeioDia, oracaoNoite, bibliaEmVideo;

    private SharedPreferences prefs;

    public boolean isVersiculo() {
        return versiculo;
    }

    public void setVersiculo(boolean versiculo) {
        this.versiculo = versiculo;
    }

    public boolean isBomDia() {
        return bomDia;
    }

    public void setBomDia(boolean bomDia) {
        this.bomDia = bomDia;
    }

    public boolean isBoaTarde() {
        return boaTarde;
    }

    public void setBoaTarde(boolean boaTarde) {
        this.boaTarde = boaTarde;
    }

    public boolean isBoaNoite() {
        return boaNoite;
    }

    public void setBoaNoite(boolean boaNoite) {
        this.boaNoite = boaNoite;
    }

    public boolean isOracaoManha() {
        return oracaoManha;
    }

    public void setOracaoManha(boolean oracaoManha) {
        this.oracaoManha = oracaoManha;
    }

    public boolean isOracaoMeioDia() {
        return oracaoMeioDia;
    }

    public void setOracaoMeioDia(boolean oracaoMeioDia) {
        this.oracaoMeioDia = oracaoMeioDia;
    }

    public boolean isOracaoNoite() {
        return oracaoNoite;
    }

    public void setOracaoNoite(boolean oracaoNoite) {
        this.oracaoNoite = oracaoNoite;
    }

    public boolean isBibliaEmVideo() {
        return bibliaEmVideo;
    }

    public void setBibliaEmVideo(boolean bibliaEmVideo) {
        this.bibliaEmVideo = bibliaEmVideo;
    }

    public NotificationPreference(Context context){
        this.context = context;
        this.load();
    }

    public void load(){
        prefs = this.context.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
        // Missing keys default to true, so a new install starts subscribed to every topic.
        setVersiculo(prefs.getBoolean("versiculo", true));
        setBomDia(prefs.getBoolean("bomDia", true));
        setBoaTarde(prefs.getBoolean("boaTarde", true));
        setBoaNoite(prefs.getBoolean("boaNoite", true));
        setOracaoManha(prefs.getBoolean("oracaoManha", true));
        setOracaoMeioDia(prefs.getBoolean("oracaoMeioDia", true));
        setOracaoNoite(prefs.getBoolean("oracaoNoite", true));
        setBibliaEmVideo(prefs.getBoolean("bibliaEmVideo", true));
        // Runs on every load, so constructing an instance triggers eight topic calls even when no
        // value changed.
        saveInscricao();
    }

    public void save(){
        prefs = this.context.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putBoolean("versiculo",  isVersiculo());
        ed.putBoolean("bomDia",     isBomDia());
        ed.putBoolean("boaTarde",   isBoaTarde());
        ed.putBoolean("boaNoite",   isBoaNoite());
        ed.putBoolean("oracaoManha",    isOracaoManha());
        ed.putBoolean("oracaoMeioDia",  isOracaoMeioDia());
        ed.putBoolean("oracaoNoite",    isOracaoNoite());
        ed.putBoolean("bibliaEmVideo",  isBibliaEmVideo());
        ed.commit();
        // The flags are committed to disk before any subscription changes; the topic calls
        // themselves complete asynchronously.
        saveInscricao();
    }

    public void clear(){
        prefs = this.context.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putBoolean("versiculo", true);
        ed.putBoolean("bomDia", true);
        ed.putBoolean("boaTarde", true);
        ed.putBoolean("boaNoite", true);
        ed.putBoolean("oracaoManha", true);
        ed.putBoolean("oracaoMeioDia", true);
        ed.putBoolean("oracaoNoite", true);
        ed.putBoolean("bibliaEmVideo", true);
        ed.commit();
        this.load();
    }

    /**
     * Pairs each flag with its topic, for example oracaoMeioDia with TOPIC_ORACAO_MEDIO_DIA; a new
     * flag needs its own line here as well as in load, save and clear.
     */
    public void saveInscricao(){
        setInscricao(isVersiculo(), TOPIC_VERSICULO);
        setInscricao(isBomDia(), TOPIC_BOMDIA);
        setInscricao(isBoaTarde(), TOPIC_BOATARDE);
        setInscricao(isBoaNoite(), TOPIC_BOANOITE);
        setInscricao(isOracaoManha(), TOPIC_ORACAO_MANHA);
        setInscricao(isOracaoMeioDia(), TOPIC_ORACAO_MEDIO_DIA);
        setInscricao(isOracaoNoite(), TOPIC_ORACAO_NOITE);
        setInscricao(isBibliaEmVideo(), TOPIC_BIBLIA_EM_VIDEO);
    }

    /**
     * True subscribes to the topic and false unsubscribes, so repeating the same value leaves the
     * state as it was.
     */
    public void setInscricao(boolean inscrito, String topic){
        if(inscrito) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic);
        }else{
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
        }
    }

    @Override
    public String toString(){
        return "NotificationPreference{" +
                "versiculo=" + versiculo +
                ", bomDia=" + bomDia +
                ", boaTarde=" + boaTarde +
                ", boaNoite=" + boaNoite +
                ", oracaoManha=" + oracaoManha +
                ", oracaoMeioDia=" + oracaoMeioDia +
                ", oracaoNoite=" + oracaoNoite +
                '}';
    }
}
