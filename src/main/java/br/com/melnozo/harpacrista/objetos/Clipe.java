package br.com.melnozo.harpacrista.objetos;

import android.content.Context;
import android.util.Log;

import br.com.melnozo.harpacrista.dao.ClipeDAO;
import br.com.melnozo.harpacrista.dao.HinoDAO;

import java.io.Serializable;
import java.util.List;

/**
 * Classe que representa um clipe de vídeo associado a um hino específico.
 * Armazena informações sobre o clipe, como URL do video, visualizações e associação a um hino.
 */
public class Clipe implements Serializable {
    /**
     * idClipe is the local row id; idClipeServer is the id on the server.
     */
    private int idClipe;
    private int idClipeServer;
    private int idHino;
    private String youtube;
    private String foto;
    private String duracao;
    private String autorVideo;
    private String tsAssistido;
    private int totalAssistido;
    private String isFavorito;

    /**
     * Construtor padrão. Inicializa um objeto Clipe sem parâmetros.
     */
    public Clipe() {
    }

    /**
     * Construtor com todos os atributos.
     * @param idClipe Identificador do clipe no banco de dados.
     * @param idClipeServer Identificador do clipe no servidor.
     * @param idHino Identificador do hino associado.
     * @param url URL do video relacionado ao clipe.
     * @param foto URL da foto relacionada ao clipe.
     * @param duracao Duração do clipe.
     * @param autor Autor do clipe.
     * @param lastViewed Timestamp da última visualização.
     * @param views Número total de visualizações.
     * @param isFavorito Indicação se o clipe é favorito ('S' ou 'N').
     */
    public Clipe(int idClipe, int idClipeServer, int idHino, String url, String foto, String duracao, String autor, String lastViewed, int views, String isFavorito) {
        // Parameter names differ from the fields: url goes to youtube, autor to autorVideo,
        // lastViewed to tsAssistido, views to totalAssistido.
        this.idClipe = idClipe;
        this.idClipeServer = idClipeServer;
        this.idHino = idHino;
        this.youtube = url;
        this.foto = foto;
        this.duracao = duracao;
        this.autorVideo = autor;
        this.tsAssistido = lastViewed;
        this.totalAssistido = views;
        this.isFavorito = isFavorito;
    }

    public int getIdClipe() {
        return idClipe;
    }

    public void setIdClipe(int idClipe) {
        this.idClipe = idClipe;
    }

    public int getIdClipeServer() {
        return idClipeServer;
    }

    public void setIdClipeServer(int idClipeServer) {
        this.idClipeServer = idClipeServer;
    }

    public int getIdHino() {
        return idHino;
    }

    public void setIdHino(int idHino) {
        this.idHino = idHino;
    }

    public String getYoutube() {
        return youtube;
    }

    public void setYoutube(String urlClipe) {
        this.youtube = urlClipe;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public String getDuracao() {
        return duracao;
    }

    public void setDuracao(String duracao) {
        this.duracao = duracao;
    }

    public String getAutorVideo() {
        return autorVideo;
    }

    public void setAutorVideo(String autorVideo) {
        this.autorVideo = autorVideo;
    }

    public String getTsAssistido() {
        return tsAssistido;
    }

    public void setTsAssistido(String tsAssistido) {
        this.tsAssistido = tsAssistido;
    }

    public int getTotalAssistido() {
        return totalAssistido;
    }

    public void setTotalAssistido(int totalAssistido) {
        this.totalAssistido = totalAssistido;
    }

    public String getIsFavorito() {
        return isFavorito;
    }

    public void setIsFavorito(String isFavorito) {
        this.isFavorito = isFavorito;
    }

    /**
     * Recupera o hino associado ao clipe.
     * @param context Contexto da aplicação.
     * @return Objeto Hino associado ao clipe.
     */
    public Hino getHino(Context context) {
        return HinoDAO.getInstance(context).objetct(getIdHino());
    }

    /**
     * Define o clipe como favorito e desmarca outros clipes associados ao mesmo hino.
     * @param context Contexto da aplicação.
     */
    public void setSaveClipeFavorito(Context context){

        //buscando todos os clipes relacionados ao hino em questão
        ClipeDAO clipeDAO = ClipeDAO.getInstance(context);
        // Clips are looked up by this clip's idHino, so the result includes this clip's own stored
        // row.
        List<Clipe> listClipe = clipeDAO.listClipeByHino(getIdHino());

        // Keeps at most one "S" per hymn. A stored clip gets "S" only when its id matches this one
        // and this object's flag is "S". Every other clip, and this one when unmarked, gets "N".
        // Each clip's stored flag is ignored, and every clip of the hymn is rewritten.
        for(Clipe c: listClipe){
            //definindo o clipe como favorito se for o caso...
            if ( c.getIdClipe() == getIdClipe() && getIsFavorito().equals("S")){
                c.setIsFavorito("S");
            }else{
                //desmarcando o restante dos clipes do hino em questão
                c.setIsFavorito("N");
            }

            Log.i("xxx", getIdClipe() + "  -  " + c.toString());

            clipeDAO.updade(c);
        }
    }

    @Override
    public String toString() {
        return "Clipe{" +
                "idClipe=" + idClipe +
                ", idClipeServer=" + idClipeServer +
                ", idHino=" + idHino +
                ", youtube='" + youtube + '\'' +
                ", foto='" + foto + '\'' +
                ", duracao='" + duracao + '\'' +
                ", autorVideo='" + autorVideo + '\'' +
                ", tsAssistido='" + tsAssistido + '\'' +
                ", totalAssistido=" + totalAssistido +
                ", isFavorito='" + isFavorito + '\'' +
                '}';
    }
}
