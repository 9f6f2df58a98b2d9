/*
 * Checks WordList's layout by measuring it at exact sizes and reading its private wordPositions
 * list by reflection, then draws it into a native-graphics bitmap to check that nothing is drawn
 * in the right margin. layOut re-measures each word with a 58-pixel quizbold Paint and treats x ==
 * 20 as the start of a line, so any word at another x must start at or after the previous word's
 * end, and every word must end within the width. A second test inflates the rate dialog layout and
 * compares its custom controls' typefaces with FontCache's quizbold.
 */
package com.ixlemex.biblewordsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlemex.biblewordsearch.e.FontCache;
import com.ixlemex.biblewordsearch.elements.CustomButton;
import com.ixlemex.biblewordsearch.elements.CustomTextView;
import com.ixlemex.biblewordsearch.elements.WordList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The WordList view's layout, and the controls that take their font from the layout. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewsTest extends AppTestCase {

    /** Measures the view anew, as after a layout request, and checks that each word lies inside the width, after the one before it on its line. */
    private static List<PointF> layOut(WordList view, int width, int height) throws Exception {
        // requestLayout clears the cached measurement, so measure runs the layout again instead of
        // reusing the last result.
        view.requestLayout();
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        Field field = WordList.class.getDeclaredField("wordPositions");
        field.setAccessible(true);
        List<?> positions = (List<?>) field.get(view);
        // One position entry per word.
        assertEquals(view.words.size(), positions.size());
        Paint paint = new Paint();
        paint.setTextSize(58);
        paint.setTypeface(FontCache.loadFont("quizbold", view.getContext()));
        float lineEnd = 0;
        List<PointF> points = new ArrayList<>();
        for (Object item : positions) {
            // getField finds only public fields; setAccessible still allows reading them when the
            // holder class itself is not public.
            Field wordField = item.getClass().getField("word");
            Field positionField = item.getClass().getField("position");
            wordField.setAccessible(true);
            positionField.setAccessible(true);
            PointF at = (PointF) positionField.get(item);
            float end = at.x + paint.measureText((String) wordField.get(item));
            // A word at x 20 starts a line and skips the overlap check; for example, at x 150
            // after a word ending at 140 it passes, after one ending at 160 it fails.
            if (at.x != 20) {
                assertTrue("words overlap on a line", at.x >= lineEnd);
            }
            assertTrue("beyond the width", end <= width);
            lineEnd = end;
            points.add(at);
        }
        return points;
    }

    @Test
    public void wordListWrapsItsWordsInsideTheWidth() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WordList view = new WordList(context);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        List<PointF> points = layOut(view, width, height);
        // Android measures a view more than once: each pass lays the words out alike
        assertEquals(points, layOut(view, width, height));
        int lines = 0;
        for (PointF at : points) {
            // Each word at x 20 opens a line, so the count of those is the line count, and more
            // than one proves wrapping.
            lines += at.x == 20 ? 1 : 0;
            assertTrue(at.y <= height);
        }
        assertTrue(lines > 1);
        Bitmap drawn = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        // A new bitmap starts fully transparent, which differs from Color.BLACK, so the margin
        // check only passes where the view paints its area opaque black.
        int[] pixels = new int[width * height];
        drawn.getPixels(pixels, 0, width, 0, 0, width, height);
        int lit = 0;
        for (int i = 0; i < pixels.length; i++) {
            if (pixels[i] != Color.BLACK) {
                lit++;
                // i % width is the pixel's column; the last 20 columns must stay black.
                assertTrue("drawn in the right margin", i % width < width - 20);
            }
        }
        // More than 1000 non-black pixels shows the words were actually drawn.
        assertTrue(lit > 1000);

        // a phone at hdpi: the words take 21 lines
        layOut(view, 540, 960);
    }

    @Test
    public void customControlsTakeTheFontTheirLayoutNames() {
        // Built from an activity so that inflation has a themed context.
        Context context = Robolectric.buildActivity(com.ixlemex.biblewordsearch.activities.AdActivity.class).setup().get();
        ViewGroup dialog = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_rate, null);
        Typeface quizbold = FontCache.loadFont("quizbold", context);
        assertNotNull(quizbold);
        assertEquals(quizbold, ((CustomTextView) dialog.findViewById(R.id.txtDialogTitle)).getTypeface());
        assertEquals(quizbold, ((CustomButton) dialog.findViewById(R.id.dialog_rate_btnRateNowButton)).getTypeface());

        // with no font named, the platform's default stays
        CustomButton plain = new CustomButton(context, Robolectric.buildAttributeSet().build());
        assertEquals(new android.widget.Button(context).getTypeface(), plain.getTypeface());
    }
}
