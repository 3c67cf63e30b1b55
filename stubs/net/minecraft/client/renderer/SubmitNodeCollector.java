// Stand-in for Minecraft's SubmitNodeCollector: draws nothing, keeps the vertices.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.rendertype.RenderType;

public class SubmitNodeCollector {
	public final VertexConsumer consumer = new VertexConsumer();

	public void submitCustomGeometry(PoseStack poseStack, RenderType renderType, CustomGeometryRenderer renderer) {
		// Runs the renderer at once and ignores renderType, whereas the game queues the geometry
		// for later.
		renderer.render(poseStack.last(), consumer);
	}

	public interface CustomGeometryRenderer {
		void render(PoseStack.Pose pose, VertexConsumer consumer);
	}
}
