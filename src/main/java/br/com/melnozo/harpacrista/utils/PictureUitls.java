package br.com.melnozo.harpacrista.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class PictureUitls {
    /**
     * Draws on a mutable copy, leaving the source bitmap unchanged. gTextSize is in dp and the
     * text is centred in both axes.
     */
    public static Bitmap drawMultilineTextToBitmap(Context gContext,
                                                   Bitmap bitmap,
                                                   String gText, int color, int gTextSize) {
        // Obter densidade
        float scale = gContext.getResources().getDisplayMetrics().density;

        // Criar novo bitmap
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        // getConfig() can return null, and copy() needs a concrete config.
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        Bitmap newBitmap = bitmap.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(newBitmap);

        // Configurar pincel de texto
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        // For example, size 20 at density 2.0 gives 40 px text.
        paint.setTextSize((int) (gTextSize * scale));
        paint.setShadowLayer(3f, 1f, 1f, Color.WHITE);

        // Carregar fonte personalizada
        Typeface customTypeface = Typeface.createFromAsset(gContext.getAssets(), "Nesia_Calligraphy.ttf");
        paint.setTypeface(customTypeface);

        // Configurar múltiplas linhas
        int textWidth = canvas.getWidth() - (int) (16 * scale * 4); // Largura disponível menos margens
        // The wrap width leaves 64 dp of total margin. For example, 1080 px at density 3 gives
        // 1080 - 192 = 888 px.
        StaticLayout staticLayout = new StaticLayout(
                gText,
                paint,
                textWidth,
                Layout.Alignment.ALIGN_CENTER,  // Alinhamento do texto
                1.0f,                            // Espaçamento entre linhas
                0.0f,                            // Espaçamento adicional entre linhas
                false                            // Incluir padding superior/inferior
        );

        // Centralizar texto no bitmap
        int textHeight = staticLayout.getHeight();
        // Integer division happens before the conversion to float, so an odd leftover pixel is
        // dropped. For example, (1080 - 888) / 2 = 96.
        float x = (newBitmap.getWidth() - textWidth) / 2;
        // Text taller than the bitmap gives a negative y and is clipped at both top and bottom.
        float y = (newBitmap.getHeight() - textHeight) / 2;

        // Desenhar texto centralizado
        canvas.save();
        canvas.translate(x, y);
        staticLayout.draw(canvas);
        canvas.restore();

        return newBitmap;
    }
    /**
     * This variant is left-aligned with its top-left corner at posX, posY in pixels. Note that
     * size comes before color here, unlike the other overload.
     */
    public static Bitmap drawMultilineTextToBitmap(Context gContext,
                                                   Bitmap bitmap,
                                                   String gText,
                                                   int gTextSize, int posX, int posY,
                                                   int color) {
        // Obter densidade
        float scale = gContext.getResources().getDisplayMetrics().density;

        // Criar novo bitmap
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        Bitmap newBitmap = bitmap.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(newBitmap);

        // Configurar pincel de texto
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize((int) (gTextSize * scale));
        paint.setShadowLayer(3f, 1f, 1f, Color.WHITE);


        Typeface customTypeface = Typeface.createFromAsset(gContext.getAssets(), "Nesia_Calligraphy.ttf");
        paint.setTypeface(customTypeface);

        // Configurar múltiplas linhas
        int textWidth = canvas.getWidth() - (int) (16 * scale * 4); // Largura disponível menos margens
        StaticLayout staticLayout = new StaticLayout(
                gText,
                paint,
                textWidth,
                Layout.Alignment.ALIGN_NORMAL,  // Alinhamento do texto
                1.0f,                            // Espaçamento entre linhas
                0.0f,                            // Espaçamento adicional entre linhas
                false                            // Incluir padding superior/inferior
        );

        staticLayout.getHeight();

        // Desenhar texto na posição indicada
        canvas.save();
        canvas.translate(posX, posY);
        staticLayout.draw(canvas);
        canvas.restore();

        return newBitmap;
    }

    /**
     * The result takes bitmap1's size, so any part of bitmap2 past the edges is clipped. Any
     * exception yields null, so callers must check for it.
     */
    public static Bitmap fusaoImage(Bitmap bitmap1, Bitmap bitmap2, int posX, int posY ) {
        try {
            int largura = bitmap1.getWidth();
            int altura = bitmap1.getHeight();

            // Criar um bitmap onde o resultado será armazenado (mesmo tamanho do bitmap1)
            Bitmap resultado = Bitmap.createBitmap(largura, altura, bitmap1.getConfig());

            // Criar um canvas para desenhar o resultado
            Canvas canvas = new Canvas(resultado);

            // Desenhar bitmap1 no canvas
            canvas.drawBitmap(bitmap1, new Matrix(), null);

            // Desenhar bitmap2 sobreposto ao bitmap1 na posição especificada
            canvas.drawBitmap(bitmap2, posX, posY, null);

            return resultado;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


}
