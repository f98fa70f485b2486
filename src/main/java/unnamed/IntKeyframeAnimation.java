/*
 * Produces integer values between keyframes in one of two ways chosen by kind. Kind 0 blends start
 * and end through GammaEvaluator with progress clamped to 0..1. Every other kind interpolates
 * linearly, without clamping progress. In both cases a missing start or end value throws, and a
 * value callback that returns non-null overrides the computed result.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class IntKeyframeAnimation extends KeyframeAnimation {
    public final int kind;

    public IntKeyframeAnimation(List list, int i) {
        super(list);
        this.kind = i;
    }

    @Override
    public final Object getValue(Keyframe keyframe, float f) {
        // Both branches call interpolate, which makes its own split on kind.
        switch (this.kind) {
            case 0:
                return interpolate(keyframe, f);
            default:
                return interpolate(keyframe, f);
        }
    }

    public final int interpolate(Keyframe keyframe, float f) {
        int i = this.kind;
        if (i == 0) {
            Object obj = keyframe.startValue;
            if (obj == null || keyframe.endValue == null) {
                throw new IllegalStateException("Missing values for keyframe.");
            }
            ValueCallback valueCallback = this.valueCallback;
            if (valueCallback != null) {
                float f2 = keyframe.endFrame;
                Integer num = (Integer) obj;
                Integer num2 = (Integer) keyframe.endValue;
                float e = getLinearCurrentKeyframeProgress();
                float f3 = this.progress;
                Integer num3 = (Integer) valueCallback.getValueInternal(keyframe.startFrame, f2, num, num2, f, e, f3);
                if (num3 != null) {
                    return num3.intValue();
                }
            }
            float b = MiscUtils.clamp(f, 0.0f, 1.0f);
            return GammaEvaluator.evaluate(b, (Integer) obj, (Integer) keyframe.endValue);
        }
        Object obj2 = keyframe.startValue;
        if (obj2 == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        ValueCallback valueCallback2 = this.valueCallback;
        if (valueCallback2 != null) {
            float f4 = keyframe.endFrame;
            Integer num4 = (Integer) obj2;
            Integer num5 = (Integer) keyframe.endValue;
            float e2 = getLinearCurrentKeyframeProgress();
            float f5 = this.progress;
            Integer num6 = (Integer) valueCallback2.getValueInternal(keyframe.startFrame, f4, num4, num5, f, e2, f5);
            if (num6 != null) {
                return num6.intValue();
            }
        }
        // The boxed start and end values are unboxed into the keyframe's int fields the first
        // time, while those fields still hold the marker value, so later frames reuse them.
        if (keyframe.startValueInt == 784923401) {
            keyframe.startValueInt = (Integer) obj2;
        }
        int i2 = keyframe.startValueInt;
        if (keyframe.endValueInt == 784923401) {
            keyframe.endValueInt = (Integer) keyframe.endValue;
        }
        int i3 = keyframe.endValueInt;
        PointF pointF = MiscUtils.tempPoint;
        // The result is truncated toward zero and not clamped. Example: start 10, end 30 and f
        // 0.33 give 16.6, so 16; f 1.5 gives 40.
        return (int) (f * (i3 - i2) + i2);
    }
}
