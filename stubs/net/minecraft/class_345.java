// Stand-in for Minecraft 1.21.1's ClientBossBar.
package net.minecraft;

public class class_345 extends class_1259 {
    public class_345(class_2561 name) {
        super(name);
    }
}
