/*
 * Draws a textured cosmetic on players. VeldavanClient registers one instance for each class_1007
 * renderer. On each render the layer draws part of that renderer's model with a texture from the
 * mod's own namespace, unless the config switch is off.
 */
package veldavan.client.cosmetic;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_591;
import net.minecraft.class_742;

import veldavan.client.VeldavanClient;

public class CosmeticLayer extends class_3887<class_742, class_591<class_742>> {
    /**
     * The identifier uses VeldavanClient.MOD_ID, "thainodclient", as its namespace, plus the given
     * texture path.
     */
    private static final class_2960 PIRATE_HAT = class_2960.method_60655(VeldavanClient.MOD_ID, "textures/cosmetic/pirate_hat.png");

    public CosmeticLayer(class_3883<class_742, class_591<class_742>> context) {
        super(context);
    }

    @Override
    public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, class_742 entity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {
        // The switch is read on every render call, so toggling showCustomModel takes effect on the
        // next frame without re-registering.
        if (!VeldavanClient.config.config.showCustomModel) return;
        // Draws the context model's field_3398 part with the current matrices and light, using a
        // render layer built from PIRATE_HAT and class_4608.field_21444 as the last argument.
        this.method_17165().field_3398.method_22698(matrices, vertexConsumers.getBuffer(class_1921.method_23576(PIRATE_HAT)), light, class_4608.field_21444);
    }
}
