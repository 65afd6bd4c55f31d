// Stand-in for Minecraft 1.21.1's LivingEntityRenderer: a model and the feature layers drawn over it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, M extends class_583<T>> implements class_3883<T, M> {
    private final M model;
    private final List<class_3887<T, M>> features = new ArrayList<>();

    protected class_922(M model) {
        this.model = model;
    }

    @Override
    public M method_4038() {
        return model;
    }

    public boolean addFeature(class_3887<T, M> feature) {
        return features.add(feature);
    }

    /** Renders the entity's feature layers (the base model itself is not drawn here). */
    public void render(T entity, class_4587 matrices, class_4597 vertexConsumers, int light) {
        for (class_3887<T, M> feature : features) {
            feature.method_4199(matrices, vertexConsumers, light, entity, 0, 0, 0, 0, 0, 0);
        }
    }
}
