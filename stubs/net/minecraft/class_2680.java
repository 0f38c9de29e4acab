// Stand-in for Minecraft's BlockState: the tool kind that mines it.
package net.minecraft;
public record class_2680(String tool) {}
