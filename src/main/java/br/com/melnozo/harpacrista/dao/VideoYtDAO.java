package br.com.melnozo.harpacrista.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import br.com.melnozo.harpacrista.activity.VideoYoutubeCanalIframeActivity;
import br.com.melnozo.harpacrista.adapter.UtilsVideosCategoriasDashboardRecyView;
import br.com.melnozo.harpacrista.adapter.UtilsVideosDestaquesRecyclerView;
import br.com.melnozo.harpacrista.contract.VideoYtContract;
import br.com.melnozo.harpacrista.db.DBHelper;
import br.com.melnozo.harpacrista.objetos.VideoYt;
import br.com.melnozo.harpacrista.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Data access for the "video_yt" table, plus the category dashboard and featured-video queries
 * built on it.
 */
public class VideoYtDAO {
    private static VideoYtDAO instance;

    private DBHelper dbHelper;
    private SQLiteDatabase db;

    // Singleton para garantir que apenas uma instância seja criada
    public static VideoYtDAO getInstance(Context context) {
        if (instance == null) {
            instance = new VideoYtDAO(context.getApplicationContext());
        }
        return instance;
    }

    // Construtor privado para inicializar o DBHelper e a conexão com o banco de dados
    private VideoYtDAO(Context context) {
        dbHelper = DBHelper.getInstance(context);
        db = dbHelper.getWritableDatabase();
    }

    /**
     * Recupera uma lista de todos os vídeos, com filtro opcional por pesquisa e ordenação.
     *
     * @param search A string de pesquisa para filtrar vídeos (pode ser nula).
     * @param orderBy A string para ordenar os resultados (pode ser nula).
     * @return Uma lista de objetos VideoYt que correspondem aos critérios.
     */
    public List<VideoYt> list(String search, String orderBy) {
        List<VideoYt> list = new ArrayList<>();
        String selection = null;
        String[] selectionArgs = null;

        // Constrói a cláusula de seleção com base na string de pesquisa
        if (search != null && !search.isEmpty()) {
            // A search matches any of five columns. FL_VISTO matches by prefix, the others by
            // substring.
            selection = "( CATEGORIA like ?" +
                    "or TITULO like ?" +
                    "or SUBTITULO like ?" +
                    "or FL_VISTO like ?" +
                    "or TS_INCLUSAO like ?)";
            String contains = "%" + search + "%";
            // Arguments must follow the placeholder order. The fourth is the FL_VISTO prefix:
            // searching "N" binds "%N%" elsewhere and "N%" there.
            selectionArgs = new String[]{contains, contains, contains, search + "%", contains};
        }

        // Executa a consulta ao banco de dados
        Cursor cursor = db.query("video_yt", VideoYtContract.columns,
                selection, selectionArgs, null, null, orderBy);

        try {
            if (cursor.moveToFirst()) {
                do {
                    // Converte o cursor para um objeto VideoYt
                    list.add(fromCursor(cursor));
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Always filters by exact category. String.valueOf turns a null category into the text "null",
     * which then matches only a category literally named so.
     */
    public List<VideoYt> list(String search, String CATEGORIA, String orderBy) {
        List<VideoYt> list = new ArrayList<>();
        String selection = "1 = 1 " +
                " AND CATEGORIA = ?";
        List<String> selectionArgs = new ArrayList<>();
        selectionArgs.add(String.valueOf(CATEGORIA));

        // Constrói a cláusula de seleção com base na string de pesquisa
        if (search != null && !search.isEmpty()) {
            selection += " and ( TITULO like ?" +
                    "or SUBTITULO like ?" +
                    "or FL_VISTO like ?" +
                    "or TS_INCLUSAO like ?)";
            String contains = "%" + search + "%";
            // Same order as the placeholders: TITULO, SUBTITULO, FL_VISTO (prefix), TS_INCLUSAO.
            selectionArgs.add(contains);
            selectionArgs.add(contains);
            selectionArgs.add(search + "%");
            selectionArgs.add(contains);
        }

        // Executa a consulta ao banco de dados
        Cursor cursor = db.query("video_yt", VideoYtContract.columns,
                selection, selectionArgs.toArray(new String[0]), null, null, orderBy);


        try {
            if (cursor.moveToFirst()) {
                do {
                    // Converte o cursor para um objeto VideoYt
                    list.add(fromCursor(cursor));
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return list;
    }


    public List<String> listDistinctCategories() {
        List<String> list = new ArrayList<>();

        // Executa a consulta para selecionar categorias distintas
        Cursor cursor = db.query(true, "video_yt", new String[]{"CATEGORIA"},
                null, null, "CATEGORIA", null, null, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    // Adiciona a categoria única à lista
                    String categoria = cursor.getString(cursor.getColumnIndex("CATEGORIA"));
                    list.add(categoria);
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Retorna uma lista de todos os vídeos no banco de dados.
     *
     * @return Uma lista de objetos VideoYt.
     */
    public List<VideoYt> list() {
        List<VideoYt> list = new ArrayList<>();

        Cursor cursor = db.query("video_yt", VideoYtContract.columns,
                null, null, null, null, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    list.add(fromCursor(cursor));
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    // Método para filtrar vídeos com base em uma cláusula WHERE
    public List<VideoYt> where(String where) {
        List<VideoYt> list = new ArrayList<>();

        // The argument is the raw WHERE clause, with no bound arguments. Null returns all rows.
        Cursor cursor = db.query("video_yt", VideoYtContract.columns, where, null, null, null, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    list.add(fromCursor(cursor));
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    // Método para obter um objeto VideoYt com o ID específico
    public VideoYt objetct(int id) {
        VideoYt video = null;

        // Executa a consulta com cláusula where filtrando pelo ID
        Cursor cursor = db.query("video_yt", VideoYtContract.columns, "ID = ?", new String[] {String.valueOf(id)}, null, null, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    // Converte a linha do cursor para um objeto VideoYt
                    video = fromCursor(cursor);
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return video;
    }

    // Método para salvar um objeto VideoYt no banco de dados
    public void save(VideoYt video_yt) {
        ContentValues values = getContentValues(video_yt);
        // Insere o objeto no banco de dados e define o ID gerado
        int id = (int) db.insert("video_yt", null, values);
        // The ID becomes -1 if the insert fails.
        video_yt.setId(id);
    }

    // Método para atualizar um objeto VideoYt no banco de dados
    public void updade(VideoYt video_yt) {
        ContentValues values = getContentValues(video_yt);
        // Atualiza o objeto no banco de dados baseado no ID
        db.update("video_yt", values, "ID = ?", new String[] {String.valueOf(video_yt.getId())});
    }

    // Método para excluir um objeto VideoYt do banco de dados
    public void delete(VideoYt video_yt) {
        // Exclui o objeto no banco de dados baseado no ID
        db.delete("video_yt", "ID = ?", new String[] {String.valueOf(video_yt.getId())});
    }

    // Método para excluir todos os objetos VideoYt do banco de dados
    public void deleteAll() {
        db.delete("video_yt", null, null);
    }

    // Método para obter o total de objetos VideoYt no banco de dados
    public int getTotal() {
        Cursor c = db.rawQuery("select count(*) total from video_yt", null);
        c.moveToNext();
        int total = c.getInt(c.getColumnIndex("total"));
        c.close();
        return total;
    }

    // Método para obter o total de vídeos não vistos de uma categoria específica
    public int getTotalPorCategoriaNaoLido(String categoria) {
        // Only rows with FL_VISTO = 'N' are counted. Any other value, or null, is excluded.
        Cursor c = db.rawQuery("select count(*) total from video_yt where " +
                "FL_VISTO = 'N' " +
                " and CATEGORIA = ?", new String[]{String.valueOf(categoria)});
        c.moveToNext();
        int total = c.getInt(c.getColumnIndex("total"));
        c.close();
        return total;
    }


    // Método para obter um mapa com todos os status de visualização de vídeos
    public Map<String, String> getAllViewedStatus() {
        Map<String, String> viewedStatusMap = new HashMap<>();

        // Executa a consulta ao banco de dados e seleciona as colunas URL e FL_VISTO
        Cursor cursor = db.query("video_yt", new String[]{"URL", "FL_VISTO"},
                null, null, null, null, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    // Obtém o ID do vídeo (extraído da URL) e o status de visualização
                    String videoId = VideoYoutubeCanalIframeActivity.extractYoutubeVideoId(cursor.getString(cursor.getColumnIndex("URL")));
                    String flVisto = cursor.getString(cursor.getColumnIndex("FL_VISTO"));

                    // Mapeia o ID do vídeo para o status de visualização
                    viewedStatusMap.put(videoId, flVisto);
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return viewedStatusMap;
    }

    // Método para obter a lista de categorias com totais e a mensagem de última atualização
    public List<UtilsVideosCategoriasDashboardRecyView.CategoryItem> getCategoryList() {
        List<UtilsVideosCategoriasDashboardRecyView.CategoryItem> categoryList = new ArrayList<>();

        // Consulta SQL para obter categorias, imagens, total de vídeos, vídeos não vistos e a última inclusão
        String sql = "SELECT CATEGORIA, MAX(IMAGEM) AS IMAGEM, COUNT(*) AS total_videos, " +
                "SUM(CASE WHEN FL_VISTO = 'N' THEN 1 ELSE 0 END) AS nao_vistos, " +
                "MAX(TS_INCLUSAO) AS ultima_inclusao " +
                "FROM video_yt " +
                "GROUP BY CATEGORIA " +
                "ORDER BY TS_INCLUSAO DESC";

        // Executa a consulta ao banco de dados
        Cursor cursor = db.rawQuery(sql, null);

        // Formatação de data e hora
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Date-only strings let "today" be decided by calendar day in the device time zone, not by
        // elapsed hours.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Date currentDate = new Date();
        String currentDateString = dateFormat.format(currentDate);

        try {
            if (cursor.moveToFirst()) {
                do {
                    // Obtém os dados da categoria
                    String avatarUrl = cursor.getString(cursor.getColumnIndex("IMAGEM"));
                    String categoryName = cursor.getString(cursor.getColumnIndex("CATEGORIA"));
                    int totalVideos = cursor.getInt(cursor.getColumnIndex("total_videos"));
                    int unwatchedVideos = cursor.getInt(cursor.getColumnIndex("nao_vistos"));
                    String lastInclusionDateString = cursor.getString(cursor.getColumnIndex("ultima_inclusao"));

                    // Processa a data e hora da última inclusão
                    Date lastInclusionDate = dateTimeFormat.parse(lastInclusionDateString);
                    String lastInclusionDateOnly = dateFormat.format(lastInclusionDate);
                    String lastInclusionTime = timeFormat.format(lastInclusionDate);

                    // Define a mensagem de última atualização
                    String lastUpdateMessage;
                    if (currentDateString.equals(lastInclusionDateOnly)) {
                        lastUpdateMessage = "Atualizado hoje às " + lastInclusionTime;
                    } else {
                        // diffDays counts whole 24-hour spans. An inclusion at 22:00 seen at 09:00
                        // the next day is 11 hours old, so it gives 0 and reads "ontem às 22:00".
                        // 50 hours gives 2 and reads "há 2 dias".
                        long diffMillis = currentDate.getTime() - lastInclusionDate.getTime();
                        long diffDays = TimeUnit.MILLISECONDS.toDays(diffMillis);

                        if (diffDays == 0) {
                            lastUpdateMessage = "Atualizado ontem às " + lastInclusionTime;
                        } else {
                            lastUpdateMessage = "Atualizado há " + diffDays + " dias";
                        }

                        // Past 15 whole days the message is blank. Exactly 15 still shows "há 15
                        // dias".
                        if (diffDays > 15) {
                            lastUpdateMessage = "";
                        }
                    }

                    // Adiciona o item da categoria à lista
                    categoryList.add(new UtilsVideosCategoriasDashboardRecyView.CategoryItem(
                            avatarUrl, categoryName, lastUpdateMessage, totalVideos, unwatchedVideos
                    ));

                } while (cursor.moveToNext());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }

        return categoryList;
    }

    /**
     * Método para obter uma lista de vídeos em destaque baseado em critérios específicos como
     * visualizações, comentários e data de inclusão.
     *
     * @return Uma lista de vídeos em destaque
     */
    public List<UtilsVideosDestaquesRecyclerView.VideoItem> getVideosEmDestaques() {
        List<UtilsVideosDestaquesRecyclerView.VideoItem> videoList = new ArrayList<>();
        // The URL set is shared by all stages, so a video found earlier is not added again by a
        // later stage.
        Set<String> addedUrls = new HashSet<>();

        // Obter a hora e data atuais
        Date currentDate = new Date();
        SimpleDateFormat hourFormat = new SimpleDateFormat("HH", Locale.getDefault());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat oneWeekBeforeFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        // Obter a data de uma semana atrás
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        // Same time of day one week back. Only its date part is used, in stage 4.
        calendar.add(Calendar.DAY_OF_YEAR, -7);
        Date oneWeekAgo = calendar.getTime();

        String currentHour = hourFormat.format(currentDate);
        String todayDate = dateFormat.format(currentDate);
        String oneWeekAgoDate = oneWeekBeforeFormat.format(oneWeekAgo);

        // Definir o período do dia baseado na hora atual
        String periodoDia;
        int hour = Integer.parseInt(currentHour);
        // 05–11 is "manhã", 12–17 is "tarde", and 18–04 is "noite". The word is searched in title
        // and subtitle in stage 3.
        if (hour >= 5 && hour < 12) {
            periodoDia = "manhã";
        } else if (hour >= 12 && hour < 18) {
            periodoDia = "tarde";
        } else {
            periodoDia = "noite";
        }

        // 1. Maior audiência com inclusão no dia atual
        String query1 = "SELECT * FROM video_yt WHERE TS_INCLUSAO LIKE ? " +
                " ORDER BY VIEWS DESC, TS_INCLUSAO DESC " +
                " LIMIT 5";
        // The date prefix selects rows included today, given that TS_INCLUSAO starts with
        // "yyyy-MM-dd".
        Cursor cursor1 = db.rawQuery(query1, new String[]{todayDate + "%"});
        videoList.addAll(extractVideosFromCursor(cursor1, todayDate, addedUrls));

        // 2. Mais comentados com inclusão no dia atual
        if (videoList.size() < 4) {
            String query2 = "SELECT * FROM video_yt WHERE " +
                    "TS_INCLUSAO LIKE ? " +
                    " ORDER BY COMMENTS DESC, TS_INCLUSAO DESC " +
                    " LIMIT 5";
            Cursor cursor2 = db.rawQuery(query2, new String[]{todayDate + "%"});
            videoList.addAll(extractVideosFromCursor(cursor2, todayDate, addedUrls));
        }

        // 3. Maior audiência entre os com base no período do dia e no mesmo dia
        if (videoList.size() < 4) {
            String query3 = "SELECT * FROM video_yt WHERE " +
                    "(TITULO LIKE ? OR SUBTITULO LIKE ?) " +
                    " AND TS_INCLUSAO LIKE ? " +
                    " ORDER BY VIEWS DESC, COMMENTS DESC, TS_INCLUSAO DESC " +
                    " LIMIT 5";
            Cursor cursor3 = db.rawQuery(query3, new String[]{"%" + periodoDia + "%", "%" + periodoDia + "%", todayDate + "%"});
            videoList.addAll(extractVideosFromCursor(cursor3, todayDate, addedUrls));
        }

        // 4. Maior audiência entre os vídeos lançados na última semana atrás até o atual
        if (videoList.size() < 4) {
            String query4 = "SELECT * FROM video_yt WHERE " +
                    "TS_INCLUSAO BETWEEN ? AND ? " +
                    " ORDER BY VIEWS DESC, COMMENTS DESC, TS_INCLUSAO DESC " +
                    " LIMIT 5";
            // In BETWEEN, "%" is an ordinary character. It sorts after the space that follows the
            // date in a timestamp, so every time on both end days falls inside the range.
            Cursor cursor4 = db.rawQuery(query4, new String[]{oneWeekAgoDate + "%", todayDate + "%"});
            videoList.addAll(extractVideosFromCursor(cursor4, todayDate, addedUrls));
        }

        // 5. Vídeo de maior audiência de cada categoria
        if (videoList.size() < 4) {
            // The correlated subquery keeps each category's most-viewed rows. GROUP BY then keeps
            // one row per category when views tie.
            String query5 = "SELECT * FROM video_yt t " +
                    "WHERE VIEWS = (SELECT MAX(VIEWS) FROM video_yt WHERE CATEGORIA = t.CATEGORIA) " +
                    "GROUP BY CATEGORIA " +
                    "ORDER BY VIEWS DESC, COMMENTS DESC, TS_INCLUSAO DESC " +
                    " LIMIT 5";
            Cursor cursor5 = db.rawQuery(query5, null);
            videoList.addAll(extractVideosFromCursor(cursor5, todayDate, addedUrls));
        }

        List<String> listIds = new ArrayList<>();
        for (UtilsVideosDestaquesRecyclerView.VideoItem videoItem:videoList) {
            listIds.add("" + videoItem.getId());
        }
        // If no stage found anything, the text is empty and the query becomes "ID IN ()", which
        // SQLite accepts and answers with no rows.
        String listIdsStr = TextUtils.join(",", listIds);
        Log.i("OPA12", "listIds: " + listIdsStr );

        // Recarrega os vídeos selecionados ordenados pela data de inclusão
        addedUrls = new HashSet<>();
        // Removing the list from itself empties it. The URL set is also renewed, so the reload is
        // not filtered out by the earlier stages.
        videoList.removeAll(videoList);
        // IDs are ints read from the table, inlined as a comma list. "limit 5" keeps the five
        // newest of those gathered.
        String query6 = "SELECT * FROM video_yt WHERE " +
                "ID IN (" + listIdsStr + ") " +
                "ORDER BY TS_INCLUSAO DESC limit 5";
        Log.i("OPA12", "query: " + query6 );
        Cursor cursor6 = db.rawQuery(query6, null);
        videoList.addAll(extractVideosFromCursor(cursor6, todayDate, addedUrls));

        return videoList;
    }

    // Método auxiliar para extrair vídeos do cursor, garantindo que não haja URLs duplicadas
    private List<UtilsVideosDestaquesRecyclerView.VideoItem> extractVideosFromCursor(Cursor cursor, String todayDate, Set<String> addedUrls) {
        List<UtilsVideosDestaquesRecyclerView.VideoItem> videoList = new ArrayList<>();

        try {
            if (cursor.moveToFirst()) {
                do {
                    String url = cursor.getString(cursor.getColumnIndex("URL"));
                    if (!addedUrls.contains(url)) {
                        int id = cursor.getInt(cursor.getColumnIndex("ID"));
                        String category = cursor.getString(cursor.getColumnIndex("CATEGORIA"));
                        String title = cursor.getString(cursor.getColumnIndex("TITULO"));
                        String subtitle = cursor.getString(cursor.getColumnIndex("SUBTITULO"));
                        String image = cursor.getString(cursor.getColumnIndex("IMAGEM"));
                        String tsInclusao = cursor.getString(cursor.getColumnIndex("TS_INCLUSAO"));
                        String duration = cursor.getString(cursor.getColumnIndex("DURATION"));
                        String flVisto = cursor.getString(cursor.getColumnIndex("FL_VISTO"));
                        // isNew is true whenever FL_VISTO is anything other than "S".
                        boolean isNew = !Utils.nullString(flVisto).equals("S");

                        // Formatar a data de inclusão e a duração para exibição
                        String formattedDate = Utils.formatRelativeDate(tsInclusao);
                        String finalDuration = Utils.formatDuration(duration);

                        // Adicionar o vídeo à lista
                        videoList.add(new UtilsVideosDestaquesRecyclerView.VideoItem(id, url, category, image, title, subtitle, formattedDate, finalDuration, tsInclusao, isNew));
                        addedUrls.add(url); // Adicionar a URL ao conjunto de URLs adicionadas
                    }
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return videoList;
    }

    // Método para converter uma linha do cursor em um objeto VideoYt
    private static VideoYt fromCursor(Cursor cursor) {
        int id = cursor.getInt(cursor.getColumnIndex("ID"));
        int idVideo = cursor.getInt(cursor.getColumnIndex("ID_VIDEO"));
        String categoria = cursor.getString(cursor.getColumnIndex("CATEGORIA"));
        String titulo = cursor.getString(cursor.getColumnIndex("TITULO"));
        String subtitulo = cursor.getString(cursor.getColumnIndex("SUBTITULO"));
        String imagem = cursor.getString(cursor.getColumnIndex("IMAGEM"));
        String url = cursor.getString(cursor.getColumnIndex("URL"));
        String flVisto = cursor.getString(cursor.getColumnIndex("FL_VISTO"));
        String tsInclusao = cursor.getString(cursor.getColumnIndex("TS_INCLUSAO"));
        String views = cursor.getString(cursor.getColumnIndex("VIEWS"));
        String likes = cursor.getString(cursor.getColumnIndex("LIKES"));
        String comments = cursor.getString(cursor.getColumnIndex("COMMENTS"));
        String duration = cursor.getString(cursor.getColumnIndex("DURATION"));
        String playlistImagem = cursor.getString(cursor.getColumnIndex("PLAYLIST_IMAGEM"));
        String channelUrl = cursor.getString(cursor.getColumnIndex("CHANNEL_URL"));
        String playlistUrl = cursor.getString(cursor.getColumnIndex("PLAYLIST_URL"));

        // Cria uma instância de VideoYt com os dados obtidos
        VideoYt video = new VideoYt(idVideo, categoria, titulo, subtitulo, imagem, url, flVisto, tsInclusao, views, likes, comments, duration, playlistImagem, channelUrl, playlistUrl);
        video.setId(id);
        return video;
    }

    // Método para criar valores de conteúdo baseados no objeto VideoYt
    private ContentValues getContentValues(VideoYt video_yt) {
        ContentValues values = new ContentValues();

        values.put("ID_VIDEO", video_yt.getIdVideo());
        values.put("CATEGORIA", video_yt.getCategoria());
        values.put("TITULO", video_yt.getTitulo());
        values.put("SUBTITULO", video_yt.getSubtitulo());
        values.put("IMAGEM", video_yt.getImagem());
        values.put("URL", video_yt.getUrl());
        values.put("FL_VISTO", video_yt.getFlVisto());
        values.put("TS_INCLUSAO", video_yt.getTsInclusao());
        values.put("VIEWS", video_yt.getViews());
        values.put("LIKES", video_yt.getLikes());
        values.put("COMMENTS", video_yt.getComments());
        values.put("DURATION", video_yt.getDuration());
        values.put("PLAYLIST_IMAGEM", video_yt.getPlaylistImagem());
        values.put("CHANNEL_URL", video_yt.getChannelUrl());
        values.put("PLAYLIST_URL", video_yt.getPlaylistUrl());

        return values;
    }
}
