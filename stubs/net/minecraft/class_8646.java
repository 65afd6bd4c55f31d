// Stand-in for Minecraft 1.21.1's ScoreboardDisplaySlot.
package net.minecraft;

public enum class_8646 {
    field_45157 // SIDEBAR
}
