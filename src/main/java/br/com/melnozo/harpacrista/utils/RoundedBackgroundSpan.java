package br.com.melnozo.harpacrista.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Replaces a run of text with the same text painted in textColor over a rounded rectangle in
 * backgroundColor, widened by padding on each side. getSize reports that width to the text layout,
 * and draw paints within it.
 */
public class RoundedBackgroundSpan extends ReplacementSpan {
    private final int backgroundColor;
    private final int textColor;
    private final int cornerRadius;
    private final int padding;

    public RoundedBackgroundSpan(int backgroundColor, int textColor, int cornerRadius, int padding) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.cornerRadius = cornerRadius;
        this.padding = padding;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left unchanged, so the line height still comes from the font. Example: text 40 px
        // wide with padding 8 reserves 56 px.
        return (int) (paint.measureText(text, start, end) + padding * 2);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        float width = paint.measureText(text, start, end);
        // The rectangle spans the whole line from top to bottom, and the text starts padding
        // pixels in from its left edge.
        RectF rect = new RectF(x, top, x + width + padding * 2, bottom);

        // Desenhar fundo arredondado
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        // Desenhar texto
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding, y, paint);
    }
}
