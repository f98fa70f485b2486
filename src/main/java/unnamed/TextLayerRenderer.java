/*
 * A drawing contract for text layers: one method paints a text item at a position, the other
 * paints a bounding box.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface TextLayerRenderer {
    void drawText(Canvas canvas, float x, float y, TextItem text, int textSize, float depth, int color);

    void drawBox(Canvas canvas, RectF boundingBox);
}
