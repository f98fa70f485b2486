/*
 * Renders a precomposition as a group of child layers. The constructor builds one child per layer
 * model, pairs each matte source with the layer that uses it, and links parents by id. Drawing,
 * bounds, key-path lookup, visibility and progress are then all forwarded to the children.
 * Children sit in layers in model order, and matte sources are held by their owning layer instead
 * of the list. Progress is converted into the children's time base first: through the time-remap
 * animation when there is one, otherwise by the layer's start frame, and then by its time stretch.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CompositionLayer extends BaseLayer {

    public final ArrayList layers = new ArrayList();
    public final RectF tempBounds = new RectF();
    public final RectF clipBounds = new RectF();
    public final Paint layerPaint = new Paint();
    public boolean clipEnabled = true;
    /**
     * Gives a time in seconds for the children, which setProgress multiplies by the frame rate.
     * When it is null, progress is only offset and stretched.
     */
    public BaseKeyframeAnimation<Float, Float> timeRemapAnimation;

    public CompositionLayer(LottieDrawable drawable, Layer layerModel, List<Layer> layerModels, LottieComposition composition) {
        super(drawable, layerModel);
        AnimatableFloatValue timeRemap = layerModel.timeRemapping;
        if (timeRemap != null) {
            this.timeRemapAnimation = timeRemap.createAnimation();

            addAnimation(this.timeRemapAnimation);
            this.timeRemapAnimation.addUpdateListener(this);
        } else {
            this.timeRemapAnimation = null;
        }
        BaseLayer baseLayer;
        BaseLayer baseLayer2;
        LongSparseArray layerMap = new LongSparseArray<>(composition.layers.size());
        // Layer waiting for the next created layer to become its matte.
        BaseLayer baseLayer3 = null;
        // Models are walked from last to first, so add(0, ...) leaves layers in model order. It
        // also means the matte source, which comes just before its user in the list, is built
        // right after the layer waiting for it. Example: with models [A, B] and B's matte type
        // ADD, B is built and listed, then A becomes B.matteLayer and is left out, so layers ends
        // as [B].
        int i = layerModels.size() - 1;
        while (true) {
            if (i < 0) break;
            Layer layer = layerModels.get(i);
            switch (layer.layerType) {
                    case PRE_COMP:
                    baseLayer = new CompositionLayer(drawable, layer, (List)composition.precomps.get(layer.refId), composition);
                    break;
                    case SOLID:
                    baseLayer = new SolidLayer(drawable, layer);
                    break;
                    case IMAGE:
                    baseLayer = new ImageLayer(drawable, layer);
                    break;
                    case NULL:
                    baseLayer = new NullLayer(drawable, layer);
                    break;
                    case TEXT:
                    baseLayer = new TextLayer(drawable, layer);
                    break;
                    case SHAPE:
                    baseLayer = new ShapeLayer(drawable, layer, this);
                    break;
                default:
                // An unknown type yields null, so no layer is mapped or listed and any pending
                // matte owner keeps waiting for the next built layer.
                Logger.warning("Unknown layer type " + layer.layerType);
                baseLayer = null;
            }
            baseLayer2 = baseLayer3;
            if (baseLayer != null) {
                layerMap.put(baseLayer.layerModel.id, baseLayer);
                if (baseLayer3 != null) {
                    // A layer used as a matte stays in layerMap, so it can still get a parent, but
                    // it is not in layers and this group never draws it directly.
                    baseLayer3.matteLayer = baseLayer;
                    baseLayer2 = null;
                } else {
                    this.layers.add(0, baseLayer);
                    // Only ADD and INVERT make this layer wait for a matte source; every other
                    // matte type leaves nothing pending.
                    switch (layer.matteType) {
                        default:
                        baseLayer2 = baseLayer3;
                        break;
                        case ADD:
                        case INVERT:
                        baseLayer2 = baseLayer;
                    }
                }
            }
            --i;
            baseLayer3 = baseLayer2;
        }
        // Parents are linked in a second pass, after every child exists, because a parent can come
        // later in the model list. A parentId with no built layer leaves parentLayer unset.
        for (i = 0; i < layerMap.size(); i++) {
            // Compacts the sparse array before keys[i] is read, so the index does not land on
            // deleted slots.
            if (layerMap.garbage) {
                layerMap.gc();
            }
            baseLayer = (BaseLayer)layerMap.get(layerMap.keys[i], null);
            if (baseLayer == null || (baseLayer3 = (BaseLayer)layerMap.get(baseLayer.layerModel.parentId, null)) == null) continue;
            baseLayer.parentLayer = baseLayer3;
        }
    }

    @Override
    public final void addValueCallback(ColorFilter colorFilter, ValueCallback valueCallback) {
        super.addValueCallback(colorFilter, valueCallback);
        // Only the time-remap property gets extra handling here; every other property goes only to
        // the base class.
        if (colorFilter == LottieProperty.TIME_REMAP) {
            // A null callback removes the remap, so setProgress uses the plain progress again.
            if (valueCallback == null) {
                this.timeRemapAnimation = null;
                return;
            }
            BaseKeyframeAnimation<Float, Float> callbackAnimation;
            // A non-null callback replaces any keyframed remap, and the layer listens to it the
            // same way the constructor does for the keyframed one.
            this.timeRemapAnimation = callbackAnimation = new ValueCallbackKeyframeAnimation<>(valueCallback, null);
            callbackAnimation.addUpdateListener(this);
            addAnimation(this.timeRemapAnimation);
        }
    }

    @Override
    public final void getBounds(RectF rectF,Matrix matrix,boolean bl) {
        super.getBounds(rectF, matrix, bl);
        ArrayList arrayList = this.layers;
        int n = arrayList.size() - 1;
        // Each child's bounds are measured into the cleared scratch rect through boundsMatrix and
        // merged in. The result covers this layer's own bounds plus those of every child.
        while (n >= 0) {
            BaseLayer baseLayer;
            RectF rectF2 = this.tempBounds;
            rectF2.set(0.0f, 0.0f, 0.0f, 0.0f);
            baseLayer = (BaseLayer)arrayList.get(n);
            Matrix matrix2 = this.boundsMatrix;
            baseLayer.getBounds(rectF2, matrix2, true);
            rectF.union(rectF2);
            --n;
        }
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix matrix, int n) {
        boolean bl2;
        boolean bl;
        Layer layer;
        RectF rectF = this.clipBounds;
        // The clip rect is the precomp area mapped into canvas coordinates by the current matrix.
        rectF.set(0.0f, 0.0f, (layer = this.layerModel).preCompWidth, layer.preCompHeight);
        matrix.mapRect(rectF);
        boolean bl3 = this.lottieDrawable.applyingOpacityToLayers;
        // An offscreen layer is used only when the drawable applies opacity to layers, there are
        // at least two children and the alpha is not 255. The group is then drawn fully opaque and
        // faded once through layerPaint, so overlapping children do not show through each other.
        if (bl3 && this.layers.size() > 1 && n != 255) {
            bl2 = true;
        } else {
            bl2 = false;
        }
        if (bl2) {
            Paint paint = this.layerPaint;
            paint.setAlpha(n);
            Utils.saveLayerCompat(canvas, rectF, paint);
        } else {
            canvas.save();
        }
        if (bl2) {
            n = 255;
        }
        // Children are drawn from the end of the list, so the first model layer is painted last,
        // on top.
        for (int i = this.layers.size() - 1; i >= 0; i--) {

            bl = this.clipEnabled;
            // Clipping is skipped only for a "__container" layer with clipping disabled, or when
            // the mapped rect is empty. A clip that leaves nothing visible makes the child be
            // skipped.
            if (!(bl || !"__container".equals(layer.name)) || rectF.isEmpty()) {
                bl2 = true;
            } else {
                bl2 = canvas.clipRect(rectF);
            }
            if (!bl2) continue;
            ((BaseLayer)this.layers.get(i)).draw(canvas, matrix, n);
        }
        // Restores whichever of save or saveLayer was made above.
        canvas.restore();
        Tracer.endSection();
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int n, ArrayList arrayList, KeyPath currentPartialKeyPath) {
        // Children are searched in list order with the same depth and partial path, and all of
        // them append matches to the shared list.
        int n2 = 0;
        while (true) {
            ArrayList arrayList2 = this.layers;
            if (n2 >= arrayList2.size()) break;

            ((BaseLayer)arrayList2.get(n2)).collectKeyPaths(keyPath, n, arrayList, currentPartialKeyPath);
            ++n2;
        }
    }

    @Override
    public final void setVisibleInternal(boolean visible) {
        super.setVisibleInternal(visible);
        // Visibility is pushed to every direct child; nested groups pass it on through this same
        // override.
        Iterator iterator = this.layers.iterator();
        while (iterator.hasNext()) {
            ((BaseLayer)iterator.next()).setVisibleInternal(visible);
        }
    }

    @Override
    public final void setProgress(float f) {
        super.setProgress(f);
        BaseKeyframeAnimation<Float, Float> timeRemap = this.timeRemapAnimation;
        Layer layer = this.layerModel;
        if (timeRemap != null) {
            LottieComposition drawableComposition = this.lottieDrawable.composition;
            // With a remap, the remapped seconds become a frame of this layer's composition. That
            // frame is offset by the composition's start frame and divided by the drawable's frame
            // span plus 0.01. Example: a remap of 2 s at 30 fps, with start 0 and a span of 0–120,
            // gives 60 / 120.01 ≈ 0.49996.
            float duration = drawableComposition.endFrame - drawableComposition.startFrame + 0.01f;
            float f2 = layer.composition.startFrame;
            f = (timeRemap.getValue().floatValue() * layer.composition.frameRate - f2) / duration;
        }
        if (this.timeRemapAnimation == null) {
            LottieComposition composition = layer.composition;
            // Without a remap, the layer's start frame is subtracted as a fraction of the
            // composition's length. Example: start 30 over 0–120 turns progress 0.5 into 0.25.
            float duration = composition.endFrame - composition.startFrame;
            f -= layer.startFrame / duration;
        }
        // A zero stretch, or the "__container" layer, leaves progress as it is. Otherwise a
        // stretch of 2 turns 0.25 into 0.125.
        if (layer.timeStretch != 0.0f && !"__container".equals(layer.name)) {
            f /= layer.timeStretch;
        }
        for (int i = this.layers.size() - 1; i >= 0; i--) {
            ((BaseLayer)this.layers.get(i)).setProgress(f);
        }
    }
}
