package br.com.melnozo.harpacrista.objetos;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import br.com.melnozo.harpacrista.dao.ClipeDAO;
import br.com.melnozo.harpacrista.dao.HinoDAO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A hymn record with local and server ids. Its clips, and the playlist built from following hymns,
 * are read through the DAOs.
 */
public class Hino implements Serializable {

    private int id;
    private int idHinoServer;
    private String numero;
    private String nome;
    private String hino;
    private String compositor;
    private String isFavorito;
    private String foto;
    private long qtdVisualizado;
    private String youtube;
    private String tsVisualizacao;
    private String categoria;

    public Hino() {
    }

    public Hino(int id, int idHinoServer, String numero, String nome, String hino, String compositor, String isFavorito, String foto, long qtdVisualizado, String youtube, String tsVisualizacao) {
        this.id = id;
        this.idHinoServer = idHinoServer;
        this.numero = numero;
        this.nome = nome;
        this.hino = hino;
        this.compositor = compositor;
        this.isFavorito = isFavorito;
        this.foto = foto;
        this.qtdVisualizado = qtdVisualizado;
        this.youtube = youtube;
        this.tsVisualizacao = tsVisualizacao;
        // The full constructor always sets categoria to "H". The no-argument constructor leaves it
        // null.
        this.categoria = "H";
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdHinoServer() {
        return idHinoServer;
    }

    public void setIdHinoServer(int idHinoServer) {
        this.idHinoServer = idHinoServer;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getHino() {
        return hino;
    }

    public void setHino(String hino) {
        this.hino = hino;
    }

    public String getCompositor() {
        return compositor;
    }

    public void setCompositor(String compositor) {
        this.compositor = compositor;
    }

    public String getIsFavorito() {
        return isFavorito;
    }

    public void setIsFavorito(String isFavorito) {
        this.isFavorito = isFavorito;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public long getQtdVisualizado() {
        return qtdVisualizado;
    }

    public void setQtdVisualizado(long qtdVisualizado) {
        this.qtdVisualizado = qtdVisualizado;
    }

    public String getYoutube() {
        return youtube;
    }

    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }

    public String getTsVisualizacao() {
        return tsVisualizacao;
    }

    public void setTsVisualizacao(String tsVisualizacao) {
        this.tsVisualizacao = tsVisualizacao;
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    /**
     * Only "S" turns into "N". A null value or any other value turns into "S".
     */
    public void setIsfavaritoToogle(){
        if (getIsFavorito()!=null && getIsFavorito().equals("S")) setIsFavorito("N");
        else
            setIsFavorito("S");
    }

    public List<Clipe> getClipes(Context context){
        // Clips are matched on the local id, not on idHinoServer.
        return ClipeDAO.getInstance(context).listClipeByHino(getId());
    }

    /**
     * Recupera uma lista de URLs de clipes associados ao hino atual,
     * excluindo um clipe identificado pelo URL passado como parâmetro.
     *
     * @param context Contexto da aplicação, necessário para acessar o banco de dados.
     * @param urlCurrentClipe URL do clipe a ser excluído da lista.
     * @return String contendo as URLs dos clipes separadas por vírgula.
     */
    public String getClipesToListHino(Context context, String urlCurrentClipe){
        List<String> clipes = new ArrayList<>();
        for(Clipe c: getClipes(context)){
            // Exact string comparison, so every clip with the same URL is left out. For example,
            // clips A, B, C with current B give "A,C". If nothing remains, the result is "".
            if (!c.getYoutube().equals(urlCurrentClipe)){
                clipes.add(c.getYoutube());
            }
        }

        if ( clipes.size() > 0) return TextUtils.join(",", clipes);

        return "";
    }

    /**
     * Recupera uma lista de URLs representando a playlist da aplicação.
     * Cada URL corresponde ao primeiro clipe de um hino, selecionado com base no ID do hino.
     *
     * @param context Contexto da aplicação, necessário para acessar o banco de dados.
     * @param currentPlayId ID do último hino tocado, usado como ponto de partida.
     * @return String contendo as URLs dos primeiros clipes de cada hino, separadas por vírgula.
     */
    public String getPlayListToList(Context context, String currentPlayId){

        //Buscando os hinos após o último hino tocado, sem os de NUMERO 'COR'
        String whereCurrentPlayHino = "ID > " + currentPlayId + " and NUMERO != 'COR'";
        // Hymns come in ID order, at most 50. Hymns without clips add nothing, so the result can
        // hold fewer than 50 URLs.
        List<Hino> hinoList = HinoDAO.getInstance(context).listWhere(whereCurrentPlayHino, "ID", 50);  // recuperando 50 hinos a partir do último hino tocado

        List<String> clipes = new ArrayList<>();

        Log.i("marone3", "hinoList: " + hinoList.size());

        //Montando uma playlist
        for(Hino h: hinoList){

            List<Clipe> clipeList = h.getClipes(context);

            // Only the first clip in the DAO's list order is used for each hymn.
            if (clipeList.size() > 0){ //se houver clipe, pega o primeiro
                clipes.add("" + clipeList.get(0).getYoutube());
            }
        }

        if ( clipes.size() > 0) return TextUtils.join(",", clipes);

        return "";
    }


    @Override
    public String toString() {
        return "Hino [id=" + id + ",idHinoServer=" + idHinoServer + ",numero=" + numero + ",nome=" + nome
                + ",hino=" + hino + ",compositor=" + compositor + ",isFavorito=" + isFavorito + ",foto=" + foto
                + ",qtdVisualizado=" + qtdVisualizado + ",youtube=" + youtube + ",tsVisualizacao=" + tsVisualizacao +
                ",categoria=" + categoria + "]";
    }
}
