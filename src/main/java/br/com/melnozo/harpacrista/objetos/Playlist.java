package br.com.melnozo.harpacrista.objetos;

import android.content.Context;

import br.com.melnozo.harpacrista.dao.PlaylistItemDAO;

import java.io.Serializable;
import java.util.List;

/**
 * A row of the "playlist" table. IMAGEM holds either a marker (PlaylistContract.PLAYLIST_IMG_*)
 * or an absolute local file path. Its hymns are playlist_item rows, read through PlaylistItemDAO.
 */
public class Playlist implements Serializable {

    private int idPlaylist;
    private String titulo;
    // Never null: PlaylistDAO.delete does new File(getImagem()) and the screens call
    // getImagem().equals(...).
    private String imagem = "";

    public Playlist() {
    }

    public Playlist(String titulo, String imagem) {
        this.titulo = titulo;
        setImagem(imagem);
    }

    public int getIdPlaylist() {
        return idPlaylist;
    }

    public void setIdPlaylist(int idPlaylist) {
        this.idPlaylist = idPlaylist;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getImagem() {
        return imagem;
    }

    /**
     * A null value (e.g. a NULL IMAGEM column) is stored as "".
     */
    public void setImagem(String imagem) {
        this.imagem = (imagem == null) ? "" : imagem;
    }

    /**
     * Reads the items from the DAO on every call; nothing is kept on this object.
     */
    public List<PlaylistItem> getPlayListItem(Context context) {
        return PlaylistItemDAO.getInstance(context).list(getIdPlaylist());
    }

    /**
     * Number of playlist_item rows of this playlist.
     */
    public int getTotalPlayList(Context context) {
        return PlaylistItemDAO.getInstance(context).getTotalPlayList(getIdPlaylist());
    }

    /**
     * Same count as getTotalPlayList.
     */
    public int getTotalListItem(Context context) {
        return PlaylistItemDAO.getInstance(context).getTotalPlayList(getIdPlaylist());
    }

    /**
     * Deletes every playlist_item row of this playlist. The playlist row itself is left to
     * PlaylistDAO.delete.
     */
    public void deletePlayListItem(Context context) {
        PlaylistItemDAO playlistItemDAO = PlaylistItemDAO.getInstance(context);
        for (PlaylistItem playlistItem : playlistItemDAO.list(getIdPlaylist())) {
            playlistItemDAO.delete(playlistItem);
        }
    }
}
