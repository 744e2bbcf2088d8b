// Stand-in for the game's PoseStack (Minecraft 1.19.2): the render transform, only passed through.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
