/*
 * Holds one radio station: id, name, icon, stream URL, favourite flag and display order. It is
 * Serializable so it can be passed between screens. parseJsonArray builds a list of these from a
 * JSON array string, and emExecucao marks whether the station is currently playing.
 */
package br.com.melnozo.harpacrista.objetos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Radio implements Serializable {
    private int id;
    private String nome;
    private String icone;
    private String url;
    private String flFavorito;
    private int sequencia;

    /**
     * A runtime-only flag: neither constructor nor parseJsonArray sets it, so every new Radio
     * starts with false.
     */
    private boolean emExecucao = false;

    public Radio() {
    }

    public Radio(int id, String nome, String icone, String url, String flFavorito, int sequencia) {
        this.id = id;
        this.nome = nome;
        this.icone = icone;
        this.url = url;
        this.flFavorito = flFavorito;
        this.sequencia = sequencia;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getIcone() {
        return icone;
    }

    public void setIcone(String icone) {
        this.icone = icone;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFlFavorito() {
        return flFavorito;
    }

    public void setFlFavorito(String flFavorito) {
        this.flFavorito = flFavorito;
    }

    public int getSequencia() {
        return sequencia;
    }

    public void setSequencia(int sequencia) {
        this.sequencia = sequencia;
    }

    public boolean isEmExecucao() {
        return emExecucao;
    }

    public void setEmExecucao(boolean emExecucao) {
        this.emExecucao = emExecucao;
    }

    /**
     * Reads every array element in order; id, nome, url, flFavorito and sequencia are required,
     * while a missing icone becomes "". Any JSONException, from malformed text or a missing
     * required key, makes the method return null rather than a partial list. For example, "[]"
     * yields an empty list but a bad entry yields null, so callers must check for null.
     */
    public static List<Radio> parseJsonArray(String jsonArrayString) {
        List<Radio> radioList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonArrayString);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                int id = jsonObject.getInt("id");
                String nome = jsonObject.getString("nome");
                String icone = jsonObject.optString("icone", ""); // Campo opcional
                String url = jsonObject.getString("url");
                String flFavorito = jsonObject.getString("flFavorito");
                int sequencia = jsonObject.getInt("sequencia");
                radioList.add(new Radio(id, nome, icone, url, flFavorito, sequencia));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return radioList;
    }

    @Override
    public String toString() {
        return "Radio{" +
                "id=" + id +
                ", nome='" + nome + '\'' +
                ", icone='" + icone + '\'' +
                ", url='" + url + '\'' +
                ", flFavorito='" + flFavorito + '\'' +
                ", sequencia=" + sequencia +
                ", emExecucao=" + emExecucao +
                '}';
    }

}
