/*
 * Links one hymn id to one playlist id, with its own item id, and is Serializable so it can be
 * passed in a Bundle. getHino resolves the linked hymn through the HinoDAO singleton each time it
 * is called.
 */
package br.com.melnozo.harpacrista.objetos;

import android.content.Context;

import br.com.melnozo.harpacrista.dao.HinoDAO;

import java.io.Serializable;

public class PlaylistItem implements Serializable {

    private int idPlaylistItem;
    private int idPlaylist;
    private int idHino;

    public PlaylistItem() {
    }

    /**
     * This constructor leaves idPlaylistItem at 0 until setIdPlaylistItem assigns it.
     */
    public PlaylistItem(int idPlayList, int idHino) {
        this.idPlaylist = idPlayList;
        this.idHino = idHino;
    }

    public int getIdPlaylistItem() {
        return idPlaylistItem;
    }

    public void setIdPlaylistItem(int idPlaylistItem) {
        this.idPlaylistItem = idPlaylistItem;
    }

    public int getIdPlaylist() {
        return idPlaylist;
    }

    public void setIdPlaylist(int idPlaylist) {
        this.idPlaylist = idPlaylist;
    }

    public int getIdHino() {
        return idHino;
    }

    public void setIdHino(int idHino) {
        this.idHino = idHino;
    }

    public Hino getHino(Context context) {
        return HinoDAO.getInstance(context).objetct(getIdHino());
    }

    @Override
    public String toString() {
        return "PlaylistItem [idPlaylistItem=" + idPlaylistItem + ",idPlaylist=" + idPlaylist + ",idHino=" + idHino + "]";
    }
}
