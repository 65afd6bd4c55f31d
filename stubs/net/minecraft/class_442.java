// Stand-in for Minecraft 1.21.1's TitleScreen (the vanilla main menu, which the mod replaces).
package net.minecraft;

public class class_442 extends class_437 {
    public class_442() {
        super(class_2561.method_43470("Minecraft"));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25303(field_22793, "MINECRAFT", field_22789 / 2 - field_22793.method_1727("MINECRAFT") / 2, 40, 0xFFFFFF);
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
