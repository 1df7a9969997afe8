/*
 * Keeps the app's general settings as in-memory fields mirrored to the private SharedPreferences
 * file named by APP_PREFS. The constructor calls load, which copies every stored key into the
 * fields through the setters and falls back to fixed defaults for keys that are absent. Setters
 * change only memory, so callers must call save to persist them; save writes all fields back with
 * a synchronous commit. clear writes default values to the file and then reloads them. Each
 * instance holds its own copy, so one instance does not see another's unsaved changes.
 */
package br.com.melnozo.harpacrista.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class Preference {

    /**
     * Name of the file used by load, save and clear; changing it leaves values stored under the
     * old name unread.
     */
    public static final String APP_PREFS = "app_prefs";
    /**
     * indica o tamanho da letra
     */
    private int sizeFonteLetraHino;
    /**
     * Font size for messages; load gives 36 when the key is absent. The key string in load, save
     * and clear must stay the same for saved values to be read back.
     */
    private int sizeFonteMesssagem;
    /**
     * General font size; load gives 14 when the key is absent.
     */
    private int sizeFonte;
    /**
     * indica se o video esta fixo
     */
    private boolean fixarVideo;
    /**
     * Defaults to false when the key is absent.
     */
    private boolean infoFavoritoClipe;
    /**
     * indica se deve mostrar o 'hino com coro'
     */
    private boolean isHinoComCoro;
    /**
     * Indica o compartilhar de que esta no 'de'
     */
    private String compartilharDe;
    /**
     * Indica o compartilhar de que esta no 'para'
     */
    private String compartilharPara;
    /**
     * Indica o compartilhar de que esta no 'saudações'
     */
    private String compartilharSaudacoes;
    /**
     * indica a cor que o aplicativo devera usar como forma de tema
     */
    private int corThema;
    /**
     * indica o tipo de ordenação que o Hino pode aplicar
     */
    private int ordernarHinoBy;
    /**
     * indica a data de quando devera ser mostrado a tela
     * de 'pedido de avalição'
     */
    private String proximoDiaShowAvaliar;
    /**
     * indica a data de quando devera ser mostrado o card
     * de compartilhar
     */
    private String proximoDiaShowCardCompartilhar;
    /**
     * Defaults to false when the key is absent.
     */
    private boolean isInfoSomenteVideoComWiFi;
    /**
     * Defaults to false when the key is absent.
     */
    private boolean modoNoturno;
    /**
     * The constructor's load overwrites this initializer, and the stored default is also 0, so the
     * field starts at 0 either way.
     */
    private int modoTemaApp = 0;
    /**
     * indica qual devera ser a frequencia do versiculo alerta
     */
    private int horaVersiculoAlerta;
    /**
     * Inidca se o versiculo ja foi adicionado ao alarme
     */
    private boolean isAdicionadoAlarme;
    /**
     * Kept so that load, save and clear can reopen the file on every call.
     */
    private Context context;
    /**
     * Each of load, save and clear reassigns this; between calls it is read only by toString.
     */
    private SharedPreferences prefs;

    /**
     * Loads at once, so every getter returns stored or default values right after construction.
     */
    public Preference(Context context) {
        this.context = context;
        load();
    }

    public int getSizeFonteLetraHino() {
        return sizeFonteLetraHino;
    }

    public void setSizeFonteLetraHino(int sizeFonteLetraHino) {
        this.sizeFonteLetraHino = sizeFonteLetraHino;
    }

    public int getSizeFonteMesssagem() {
        return sizeFonteMesssagem;
    }

    public void setSizeFonteMesssagem(int sizeFonteMesssagem) {
        this.sizeFonteMesssagem = sizeFonteMesssagem;
    }

    public int getSizeFonte() {
        return sizeFonte;
    }

    public void setSizeFonte(int sizeFonte) {
        this.sizeFonte = sizeFonte;
    }

    public boolean isFixarVideo() {
        return fixarVideo;
    }

    public void setFixarVideo(boolean fixarVideo) {
        this.fixarVideo = fixarVideo;
    }

    public boolean isHinoComCoro() {
        return isHinoComCoro;
    }

    public void setHinoComCoro(boolean hinoComCoro) {
        isHinoComCoro = hinoComCoro;
    }

    public boolean isInfoFavoritoClipe() {
        return infoFavoritoClipe;
    }

    public void setInfoFavoritoClipe(boolean infoFavoritoClipe) {
        this.infoFavoritoClipe = infoFavoritoClipe;
    }

    public String getCompartilharDe() {
        return compartilharDe;
    }

    public void setCompartilharDe(String compartilharDe) {
        this.compartilharDe = compartilharDe;
    }

    public String getCompartilharPara() {
        return compartilharPara;
    }

    public void setCompartilharPara(String compartilharPara) {
        this.compartilharPara = compartilharPara;
    }

    public String getCompartilharSaudacoes() {
        return compartilharSaudacoes;
    }

    public void setCompartilharSaudacoes(String compartilharSaudacoes) {
        this.compartilharSaudacoes = compartilharSaudacoes;
    }

    public int getCorThema() {
        return corThema;
    }

    public void setCorThema(int corThema) {
        this.corThema = corThema;
    }

    public int getOrdernarHinoBy() {
        return ordernarHinoBy;
    }

    public void setOrdernarHinoBy(int ordernarHinoBy) {
        this.ordernarHinoBy = ordernarHinoBy;
    }

    public String getProximoDiaShowAvaliar() {
        return proximoDiaShowAvaliar;
    }

    public void setProximoDiaShowAvaliar(String proximoDiaShowAvaliar) {
        this.proximoDiaShowAvaliar = proximoDiaShowAvaliar;
    }

    public String getProximoDiaShowCardCompartilhar() {
        return proximoDiaShowCardCompartilhar;
    }

    public void setProximoDiaShowCardCompartilhar(String proximoDiaShowCardCompartilhar) {
        this.proximoDiaShowCardCompartilhar = proximoDiaShowCardCompartilhar;
    }

    public boolean isInfoSomenteVideoComWiFi() {
        return isInfoSomenteVideoComWiFi;
    }

    public void setInfoSomenteVideoComWiFi(boolean infoSomenteVideoComWiFi) {
        isInfoSomenteVideoComWiFi = infoSomenteVideoComWiFi;
    }

    public int getHoraVersiculoAlerta() {
        return horaVersiculoAlerta;
    }

    public void setHoraVersiculoAlerta(int horaVersiculoAlerta) {
        this.horaVersiculoAlerta = horaVersiculoAlerta;
    }

    public boolean isAdicionadoAlarme() {
        return isAdicionadoAlarme;
    }

    public void setAdicionadoAlarme(boolean adicionadoAlarme) {
        isAdicionadoAlarme = adicionadoAlarme;
    }

    public boolean isModoNoturno() {
        return modoNoturno;
    }

    public void setModoNoturno(boolean modoNoturno) {
        this.modoNoturno = modoNoturno;
    }

    public int getModoTemaApp() {
        return modoTemaApp;
    }

    public void setModoTemaApp(int modoTemaApp) {
        this.modoTemaApp = modoTemaApp;
    }

    /**
     * Overwrites every field with its stored value or a default: 14, 36 and 20 for the three
     * sizes, -1 for horaVersiculoAlerta, 0 for the other ints, false for the flags and null for
     * the strings. Setter changes that were not saved are discarded.
     */
    public void load() {
        prefs = context.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
        setFixarVideo(prefs.getBoolean("fixarVideo", false));
        setSizeFonte(prefs.getInt("sizeFonte", 14));
        setSizeFonteMesssagem(prefs.getInt("sizeFonteMesssagem", 36));
        setSizeFonteLetraHino(prefs.getInt("sizeFonteLetraHino", 20));
        setInfoFavoritoClipe(prefs.getBoolean("infoFavoritoClipe", false));
        setHinoComCoro(prefs.getBoolean("isHinoComCoro", false));
        // The text fields and the two date strings read as null until something is saved, so
        // callers must handle null.
        setCompartilharDe(prefs.getString("compartilharDe", null));
        setCompartilharPara(prefs.getString("compartilharPara", null));
        setCompartilharSaudacoes(prefs.getString("compartilharSaudacoes", null));
        setCorThema(prefs.getInt("corThema", 0));
        setOrdernarHinoBy(prefs.getInt("ordernarHinoBy", 0));
        setProximoDiaShowAvaliar(prefs.getString("proximoDiaShowAvaliar", null));
        setProximoDiaShowCardCompartilhar(prefs.getString("proximoDiaShowCardCompartilhar", null));
        setInfoSomenteVideoComWiFi(prefs.getBoolean("isInfoSomenteVideoComWiFi", false));
        // Reads -1 when nothing has been stored for this key and again after clear.
        setHoraVersiculoAlerta(prefs.getInt("horaVersiculoAlerta", -1));
        setAdicionadoAlarme(prefs.getBoolean("isAdicionadoAlarme", false));
        setModoNoturno(prefs.getBoolean("modoNoturno", false));
        setModoTemaApp(prefs.getInt("modoTemaApp", 0));
    }

    /**
     * Puts every field into one editor and persists them together, so a reader sees either all the
     * new values or none of them.
     */
    public void save() {
        prefs = context.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("fixarVideo", isFixarVideo());
        editor.putInt("sizeFonte", getSizeFonte());
        editor.putInt("sizeFonteMesssagem", getSizeFonteMesssagem());
        editor.putInt("sizeFonteLetraHino", getSizeFonteLetraHino());
        editor.putBoolean("infoFavoritoClipe", isInfoFavoritoClipe());
        editor.putBoolean("isHinoComCoro", isHinoComCoro());
        editor.putBoolean("isHinoComCoro", isHinoComCoro());
        editor.putBoolean("isHinoComCoro", isHinoComCoro());

        // On a SharedPreferences editor, putString with null is the same as removing the key, so a
        // later load yields the null default again.
        editor.putString("compartilharDe", getCompartilharDe());
        editor.putString("compartilharPara", getCompartilharPara());
        editor.putString("compartilharSaudacoes", getCompartilharSaudacoes());
        editor.putInt("corThema", getCorThema());
        editor.putInt("ordernarHinoBy", getOrdernarHinoBy());
        editor.putInt("modoTemaApp", getModoTemaApp());

        editor.putString("proximoDiaShowAvaliar", getProximoDiaShowAvaliar());
        editor.putString("proximoDiaShowCardCompartilhar", getProximoDiaShowCardCompartilhar());

        editor.putBoolean("isInfoSomenteVideoComWiFi", isInfoSomenteVideoComWiFi());
        editor.putInt("horaVersiculoAlerta", getHoraVersiculoAlerta());
        editor.putBoolean("isAdicionadoAlarme", isAdicionadoAlarme());
        editor.putBoolean("modoNoturno", isModoNoturno());
        editor.putInt("modoTemaApp", getModoTemaApp());
        // commit writes synchronously, so the values are on disk before save returns.
        editor.commit();
    }

    /**
     * Writes the default values for the keys below in one editor, commits, and then reloads so
     * that the fields match the file.
     */
    public void clear() {
        prefs = context.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("fixarVideo", false);
        editor.putInt("sizeFonte", 14);
        editor.putInt("sizeFonteMesssagem", 36);
        editor.putInt("sizeFonteLetraHino", 20);
        editor.putBoolean("infoFavoritoClipe", false);
        editor.putBoolean("isHinoComCoro", true);
        // Null removes these keys, so load returns null for them afterwards.
        editor.putString("compartilharDe", null);
        editor.putString("compartilharPara", null);
        editor.putString("compartilharSaudacoes", null);
        editor.putInt("corThema", 0);
        editor.putInt("ordernarHinoBy", 0);

        editor.putString("proximoDiaShowAvaliar", null);
        editor.putString("proximoDiaShowCardCompartilhar", null);

        editor.putBoolean("isInfoSomenteVideoComWiFi", false);
        editor.putInt("horaVersiculoAlerta", -1);
        editor.putBoolean("isAdicionadoAlarme", false);
        editor.putBoolean("modoNoturno", false);
        editor.putInt("modoTemaApp", 0);
        editor.commit();
        // Without this reload the fields would keep their old in-memory values after the file was
        // reset.
        load();
    }

    @Override
    public String toString() {
        // Lists every field on one line; context and prefs are printed through their own toString.
        return "Preference{" + "sizeFonteLetraHino=" + sizeFonteLetraHino + ", sizeFonteMesssagem=" + sizeFonteMesssagem + ", sizeFonte=" + sizeFonte + ", fixarVideo=" + fixarVideo + ", infoFavoritoClipe=" + infoFavoritoClipe + ", isHinoComCoro=" + isHinoComCoro + ", compartilharDe='" + compartilharDe + '\'' + ", compartilharPara='" + compartilharPara + '\'' + ", compartilharSaudacoes='" + compartilharSaudacoes + '\'' + ", corThema=" + corThema + ", ordernarHinoBy=" + ordernarHinoBy + ", proximoDiaShowAvaliar='" + proximoDiaShowAvaliar + '\'' + ", proximoDiaShowCardCompartilhar='" + proximoDiaShowCardCompartilhar + '\'' + ", isInfoSomenteVideoComWiFi=" + isInfoSomenteVideoComWiFi + ", modoNoturno=" + modoNoturno + ", modoTemaApp=" + modoTemaApp + ", horaVersiculoAlerta=" + horaVersiculoAlerta + ", isAdicionadoAlarme=" + isAdicionadoAlarme +  ", context=" + context + ", prefs=" + prefs + '}';
    }
}
