// Stand-in for Blaze3D's VertexConsumer: keeps the vertices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

public class VertexConsumer {
	public final List<Vertex> vertices = new ArrayList<>();

	public VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) {
		Vertex vertex = new Vertex();
		vertex.position = pose.pose().transformPosition(x, y, z, new Vector3f());
		vertices.add(vertex);
		return this;
	}

	/**
	 * Colour, overlay and light are dropped here, whereas real consumers write them into the
	 * vertex.
	 */
	public VertexConsumer setColor(int r, int g, int b, int a) {
		return this;
	}

	public VertexConsumer setUv(float u, float v) {
		last().u = u;
		last().v = v;
		return this;
	}

	public VertexConsumer setOverlay(int overlay) {
		return this;
	}

	public VertexConsumer setLight(int light) {
		return this;
	}

	public VertexConsumer setNormal(PoseStack.Pose pose, float x, float y, float z) {
		last().normal = pose.normal().transform(x, y, z, new Vector3f());
		return this;
	}

	private Vertex last() {
		return vertices.get(vertices.size() - 1);
	}

	public static class Vertex {
		public Vector3f position;
		public Vector3f normal;
		public float u;
		public float v;
	}
}
