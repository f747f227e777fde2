// Stand-in for Mojang's VertexConsumer: the real game cannot be had here.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
