// Stand-in for Minecraft 1.21.1's ModelPart: one cuboid, rendered as its six faces' vertices.
package net.minecraft;

public class class_630 {
    private final float[] origin;
    private final float[] size;

    public class_630(float x, float y, float z, float sizeX, float sizeY, float sizeZ) {
        this.origin = new float[] {x, y, z};
        this.size = new float[] {sizeX, sizeY, sizeZ};
    }

    /**
     * Ignores matrices, light and overlay; ModelPart.render transforms and lights its vertices.
     */
    public void method_22698(class_4587 matrices, class_4588 vertices, int light, int overlay) {
        for (int face = 0; face < 6; face++) {
            int axis = face / 2;
            for (int corner = 0; corner < 4; corner++) {
                float[] p = origin.clone();
                p[axis] += (face % 2) * size[axis];
                p[(axis + 1) % 3] += (corner & 1) * size[(axis + 1) % 3];
                p[(axis + 2) % 3] += (corner >> 1) * size[(axis + 2) % 3];
                vertices.method_22912(p[0], p[1], p[2]);
            }
        }
    }
}
