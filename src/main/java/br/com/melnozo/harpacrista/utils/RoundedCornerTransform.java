package br.com.melnozo.harpacrista.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Transformação do Picasso que arredonda os cantos da imagem. O raio é dado em pixels.
 */
public class RoundedCornerTransform implements Transformation {

    private final int radius;

    public RoundedCornerTransform(int radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        Canvas canvas = new Canvas(output);
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);

        // O Picasso exige que a imagem original seja reciclada quando uma nova é devolvida.
        source.recycle();
        return output;
    }

    @Override
    public String key() {
        // O raio entra na chave, para que o cache não misture imagens com raios diferentes.
        return "rounded_corner(radius=" + radius + ")";
    }
}
