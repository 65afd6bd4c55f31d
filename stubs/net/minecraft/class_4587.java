// Stand-in for Minecraft 1.21.1's MatrixStack: a stack of 2D translate/scale transforms.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    // {translateX, translateY, scaleX, scaleY}: a point p maps to translate + scale * p
    private final Deque<float[]> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new float[] {0, 0, 1, 1});
    }

    public void method_22903() {
        stack.push(stack.peek().clone());
    }

    public void method_22909() {
        stack.pop();
    }

    public void method_46416(float x, float y, float z) {
        float[] m = stack.peek();
        m[0] += m[2] * x;
        m[1] += m[3] * y;
    }

    public void method_22905(float x, float y, float z) {
        float[] m = stack.peek();
        m[2] *= x;
        m[3] *= y;
    }

    /** The host's reading of a point under the current transform. */
    public int transformX(float x) {
        return Math.round(stack.peek()[0] + stack.peek()[2] * x);
    }

    public int transformY(float y) {
        return Math.round(stack.peek()[1] + stack.peek()[3] * y);
    }
}
