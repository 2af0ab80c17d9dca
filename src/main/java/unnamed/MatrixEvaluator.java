/*
 * Animation evaluator that blends two 3x3 matrices entry by entry. Each call stores the fraction
 * on the transition, copies both matrices into reused arrays and interpolates. It returns the same
 * reused Matrix every time, so a caller that keeps a result must copy it before the next call.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class MatrixEvaluator implements TypeEvaluator {
    public final MatrixTransition transition;
    public final float[] startValues;
    public final float[] endValues;
    public final Matrix result;

    public MatrixEvaluator(MatrixTransition transition) {
        this.transition = transition;
        this.startValues = new float[9];
        this.endValues = new float[9];
        this.result = new Matrix();
    }

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        Matrix startMatrix = (Matrix) startValue;
        Matrix endMatrix = (Matrix) endValue;
        this.transition.fraction = fraction;
        float[] start = this.startValues;
        startMatrix.getValues(start);
        float[] end = this.endValues;
        endMatrix.getValues(end);
        for (int i = 0; i < 9; ++i) {
            // The blend is written back into the end array. For example, start 1, end 3 and
            // fraction 0.25 give (3-1)*0.25+1 = 1.5.
            end[i] = (end[i] - start[i]) * fraction + start[i];
        }
        Matrix matrix = this.result;
        matrix.setValues(end);
        return matrix;
    }
}
