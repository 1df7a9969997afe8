/*
 * Holds one video record as plain values with no logic of its own; most fields are fixed by the
 * constructor, and only id, categoria, titulo, subtitulo, url and flVisto can be changed
 * afterwards. Being Serializable, an instance can be put whole into an Intent extra or a Bundle.
 */
package br.com.melnozo.harpacrista.objetos;

import java.io.Serializable;

/**
 * A row of the "video_yt" table. The constructor takes every column except ID in table order; id
 * stays 0 until it is set (VideoYtDAO sets it after insert and when reading a row).
 */
public class VideoYt implements Serializable {

    /**
     * Row key, separate from idVideo; it is 0 on a new object until setId is called.
     */
    private int id;
    private int idVideo;
    private String categoria;
    private String titulo;
    private String subtitulo;
    private String imagem;
    private String url;
    private String flVisto;
    /**
     * Kept as the text it was given; nothing here parses or checks it.
     */
    private String tsInclusao;
    /**
     * Views, likes and comments are counts held as strings, so formatting or comparing them needs
     * parsing at the call site.
     */
    private String views;
    private String likes;
    private String comments;
    private String duration;
    private String playlistImagem;
    private String channelUrl;
    private String playlistUrl;

    /**
     * Fourteen of the fifteen parameters are Strings, so passing two of them in the wrong order
     * still compiles and silently swaps those fields; keep call sites in the declared order.
     */
    public VideoYt(int idVideo, String categoria, String titulo, String subtitulo, String imagem, String url, String flVisto, String tsInclusao, String views, String likes, String comments, String duration, String playlistImagem, String channelUrl, String playlistUrl) {
        this.idVideo = idVideo;
        this.categoria = categoria;
        this.titulo = titulo;
        this.subtitulo = subtitulo;
        this.imagem = imagem;
        this.url = url;
        this.flVisto = flVisto;
        this.tsInclusao = tsInclusao;
        this.views = views;
        this.likes = likes;
        this.comments = comments;
        this.duration = duration;
        this.playlistImagem = playlistImagem;
        this.channelUrl = channelUrl;
        this.playlistUrl = playlistUrl;
    }

    public int getId() {
        return id;
    }

    /**
     * The only way to fill id, since the constructor leaves it out.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getIdVideo() {
        return idVideo;
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getSubtitulo() {
        return subtitulo;
    }

    public void setSubtitulo(String subtitulo) {
        this.subtitulo = subtitulo;
    }

    public String getImagem() {
        return imagem;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFlVisto() {
        return flVisto;
    }

    public void setFlVisto(String flVisto) {
        this.flVisto = flVisto;
    }

    public String getTsInclusao() {
        return tsInclusao;
    }

    public String getViews() {
        return views;
    }

    public String getLikes() {
        return likes;
    }

    public String getComments() {
        return comments;
    }

    public String getDuration() {
        return duration;
    }

    public String getPlaylistImagem() {
        return playlistImagem;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public String getPlaylistUrl() {
        return playlistUrl;
    }
}
