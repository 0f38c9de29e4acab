// Stand-in for Minecraft's Formatting.
package net.minecraft;
public enum class_124 {
    field_1080('7'), field_1068('f'), field_1076('d');
    final char code;
    class_124(char code) { this.code = code; }
}
