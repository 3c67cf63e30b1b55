// Stand-in for Blaze3D's PoseStack.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class PoseStack {
	private final Pose last = new Pose(new Matrix4f(), new Matrix3f());

	/**
	 * Always the identity pose here, since this stub has no push, pop or transforms.
	 */
	public Pose last() {
		return last;
	}

	public record Pose(Matrix4f pose, Matrix3f normal) {
	}
}
