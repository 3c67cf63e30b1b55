/*
 * Draws the lotus flower block entity from a JSON block model that is parsed once, when the class
 * initializes. loadModel reads the texture map and elements into ModelElement records that hold
 * Face and Rotation data scaled to block units. Each frame, extractRenderState copies the base
 * state and submit queues custom geometry with that state's light value. renderModel then walks
 * every element and face, rotates the corner vertices and emits one textured white quad per face
 * against the block atlas. A missing file or any parse error leaves the model empty, so nothing is
 * drawn.
 */
package com.example.lotusmod.client.render;

import com.example.lotusmod.LotusMod;
import com.example.lotusmod.block.entity.LotusFlowerBlockEntity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.Identifier;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class LotusFlowerBlockEntityRenderer
        implements BlockEntityRenderer<LotusFlowerBlockEntity, BlockEntityRenderState> {
    private static final Gson GSON = new Gson();
    private static final Identifier BLOCK_ATLAS = TextureAtlas.LOCATION_BLOCKS;
    /**
     * Declared after GSON because static initializers run in textual order and loadModel uses
     * GSON; since the list is built once, changes to the JSON take effect only when the class is
     * loaded again.
     */
    private static final List<ModelElement> MODEL = loadModel();

    /**
     * The provider context is unused because all model data is static.
     */
    public LotusFlowerBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public BlockEntityRenderState createRenderState() {
        return new BlockEntityRenderState();
    }

    @Override
    public void extractRenderState(
            LotusFlowerBlockEntity blockEntity,
            BlockEntityRenderState state,
            float tickProgress,
            Vec3 cameraPos,
            ModelFeatureRenderer.CrumblingOverlay crumblingOverlay
    ) {
        // Only the shared base fields are filled, and the light value that submit reads is among
        // them; the renderer keeps no per-entity data.
        BlockEntityRenderState.extractBase(blockEntity, state, crumblingOverlay);
    }

    @Override
    public void submit(BlockEntityRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState cameraState) {
        // Copied into a local so the lambda captures a plain int rather than the state object.
        int light = state.lightCoords;
        // The render type uses the same block atlas the sprites are taken from in renderModel, and
        // cutout drops fully transparent texels.
        collector.submitCustomGeometry(poseStack, RenderTypes.entityCutout(BLOCK_ATLAS),
                (pose, consumer) -> renderModel(pose, consumer, light));
    }

    @Override
    public boolean shouldRenderOffScreen() {
        // Returning true asks the game to keep drawing this block entity even when its block is
        // outside the camera's view.
        return true;
    }

    private static void renderModel(PoseStack.Pose pose, VertexConsumer consumer, int light) {
        // Fetched on every call and cast, so BLOCK_ATLAS must name a texture atlas; sprites are
        // looked up by the identifiers kept in readTextures.
        TextureAtlas atlas = (TextureAtlas) Minecraft.getInstance().getTextureManager().getTexture(BLOCK_ATLAS);

        for (ModelElement element : MODEL) {
            for (Face face : element.faces) {
                TextureAtlasSprite sprite = atlas.getSprite(face.texture);
                Vector3f[] vertices = element.faceVertices(face.direction);
                // The normal is the normalized cross product of two edges from vertex 0, taken
                // after rotation so it follows the rotated face; for example, an unrotated NORTH
                // face from (0,0,0) to (1,1,1) has edges (-1,0,0) and (-1,1,0), whose cross
                // product is (0,0,-1).
                Vector3f normal = new Vector3f(vertices[1]).sub(vertices[0]).cross(new Vector3f(vertices[2]).sub(vertices[0])).normalize();

                // Face UVs are in model pixels (0-16); dividing by 16 gives the 0-1 fraction that
                // getU and getV map into the sprite's area of the atlas, so uv [0,0,16,16] covers
                // the whole sprite.
                float u0 = sprite.getU(face.u0 / 16.0F);
                float v0 = sprite.getV(face.v0 / 16.0F);
                float u1 = sprite.getU(face.u1 / 16.0F);
                float v1 = sprite.getV(face.v1 / 16.0F);

                // The corner order from faceVertices is paired with UV corners (u0,v1), (u1,v1),
                // (u1,v0), (u0,v0); changing either order flips or mirrors the texture, and the
                // opaque white colour leaves the texture untinted.
                addVertex(consumer, pose, vertices[0], 255, 255, 255, 255, u0, v1, light, normal);
                addVertex(consumer, pose, vertices[1], 255, 255, 255, 255, u1, v1, light, normal);
                addVertex(consumer, pose, vertices[2], 255, 255, 255, 255, u1, v0, light, normal);
                addVertex(consumer, pose, vertices[3], 255, 255, 255, 255, u0, v0, light, normal);
            }
        }
    }

    /**
     * Position and normal are transformed by the pose, overlay is fixed to none, and light is the
     * packed value taken from the render state.
     */
    private static void addVertex(VertexConsumer consumer, PoseStack.Pose pose, Vector3f vertex, int r, int g, int b, int a, float u, float v, int light, Vector3f normal) {
        consumer.addVertex(pose, vertex.x, vertex.y, vertex.z)
                .setColor(r, g, b, a)
                .setUv(u, v)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(light)
                .setNormal(pose, normal.x, normal.y, normal.z);
    }

    private static List<ModelElement> loadModel() {
        String path = "assets/lotusmod/models/block/lotus_flower_complex.json";
        // Loaded through the class loader, so the path has no leading slash and resolves against
        // the classpath.
        try (InputStream stream = LotusFlowerBlockEntityRenderer.class.getClassLoader().getResourceAsStream(path)) {
            // A missing file is logged and gives an empty model instead of failing class
            // initialization.
            if (stream == null) {
                LotusMod.LOGGER.warn("Missing custom lotus model resource: " + path);
                return List.of();
            }

            JsonObject root = GSON.fromJson(new InputStreamReader(stream, StandardCharsets.UTF_8), JsonObject.class);
            // Texture aliases are read before the elements because Face.fromJson looks up each
            // face's #alias in this map.
            Map<String, Identifier> textures = readTextures(root.getAsJsonObject("textures"));
            List<ModelElement> elements = new ArrayList<>();
            for (JsonElement elementJson : root.getAsJsonArray("elements")) {
                elements.add(ModelElement.fromJson(elementJson.getAsJsonObject(), textures));
            }
            return elements;
        } catch (Exception exception) {
            LotusMod.LOGGER.error("Failed to load custom lotus model", exception);
            return List.of();
        }
    }

    /**
     * Keeps only entries whose string value starts with lotusmod:block/; aliases that point to
     * other namespaces or to further #references are dropped, so faces using them are skipped
     * later.
     */
    private static Map<String, Identifier> readTextures(JsonObject object) {
        Map<String, Identifier> textures = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            String value = entry.getValue().getAsString();
            if (value.startsWith("lotusmod:block/")) {
                textures.put(entry.getKey(), Identifier.parse(value));
            }
        }
        return textures;
    }

    /**
     * One cuboid of the model, with corners already in block units and only the faces that have a
     * resolved texture.
     */
    private record ModelElement(Vector3f from, Vector3f to, Rotation rotation, List<Face> faces) {
        static ModelElement fromJson(JsonObject object, Map<String, Identifier> textures) {
            Vector3f from = readVec(object.getAsJsonArray("from"));
            Vector3f to = readVec(object.getAsJsonArray("to"));
            // An element without rotation gets a zero Rotation, so faceVertices can always call
            // apply.
            Rotation rotation = Rotation.fromJson(object.has("rotation") ? object.getAsJsonObject("rotation") : null);
            List<Face> faces = new ArrayList<>();
            JsonObject faceObject = object.getAsJsonObject("faces");
            for (Map.Entry<String, JsonElement> entry : faceObject.entrySet()) {
                Face face = Face.fromJson(entry.getKey(), entry.getValue().getAsJsonObject(), textures);
                // Faces whose texture cannot be resolved come back as null and are left out.
                if (face != null) {
                    faces.add(face);
                }
            }
            return new ModelElement(from, to, rotation, faces);
        }

        /**
         * Returns the four corners of one face, wound so that the cross product in renderModel
         * points out of the cuboid when from is the smaller corner, with each corner then rotated
         * about the element's origin.
         */
        Vector3f[] faceVertices(FaceDirection direction) {
            float x0 = from.x;
            float y0 = from.y;
            float z0 = from.z;
            float x1 = to.x;
            float y1 = to.y;
            float z1 = to.z;

            Vector3f[] vertices = switch (direction) {
                case NORTH -> new Vector3f[]{v(x1, y0, z0), v(x0, y0, z0), v(x0, y1, z0), v(x1, y1, z0)};
                case SOUTH -> new Vector3f[]{v(x0, y0, z1), v(x1, y0, z1), v(x1, y1, z1), v(x0, y1, z1)};
                case EAST -> new Vector3f[]{v(x1, y0, z1), v(x1, y0, z0), v(x1, y1, z0), v(x1, y1, z1)};
                case WEST -> new Vector3f[]{v(x0, y0, z0), v(x0, y0, z1), v(x0, y1, z1), v(x0, y1, z0)};
                case UP -> new Vector3f[]{v(x0, y1, z1), v(x1, y1, z1), v(x1, y1, z0), v(x0, y1, z0)};
                case DOWN -> new Vector3f[]{v(x0, y0, z0), v(x1, y0, z0), v(x1, y0, z1), v(x0, y0, z1)};
            };

            // Rotation is applied to the finished corners, so the normal computed afterwards in
            // renderModel reflects it.
            for (int i = 0; i < vertices.length; i++) {
                vertices[i] = rotation.apply(vertices[i]);
            }
            return vertices;
        }
    }

    private static Vector3f v(float x, float y, float z) {
        return new Vector3f(x, y, z);
    }

    private static float getFloat(JsonObject object, String key, float fallback) {
        // A missing key gives the fallback; a key that is present but not numeric throws, and
        // loadModel catches that.
        return object.has(key) ? object.get(key).getAsFloat() : fallback;
    }

    // Converts model units (0-16) to block units (0-1).
    private static Vector3f readVec(JsonArray array) {
        return new Vector3f(
            array.get(0).getAsFloat() / 16.0F, 
            array.get(1).getAsFloat() / 16.0F, 
            array.get(2).getAsFloat() / 16.0F
        );
    }

    private enum FaceDirection {
        NORTH,
        EAST,
        SOUTH,
        WEST,
        UP,
        DOWN;

        static FaceDirection fromName(String name) {
            // JSON face names such as north or up map to constants by uppercasing; any other name
            // throws.
            return valueOf(name.toUpperCase());
        }
    }

    /**
     * A face's side, its resolved atlas texture and its UV rectangle in model pixels (0-16).
     */
    private record Face(FaceDirection direction, Identifier texture, float u0, float v0, float u1, float v1) {
        static Face fromJson(String name, JsonObject object, Map<String, Identifier> textures) {
            // A face without a texture key gets an empty reference, which fails the # check below,
            // so the face is skipped.
            String textureRef = object.has("texture") ? object.get("texture").getAsString() : "";
            // Only #alias references are accepted; #missing and #missingno count as untextured and
            // are skipped.
            if (!textureRef.startsWith("#") || textureRef.equals("#missing") || textureRef.equals("#missingno")) {
                return null;
            }

            String key = textureRef.substring(1);
            Identifier texture = textures.get(key);
            if (texture == null) {
                return null;
            }

            // Without uv, the face uses the whole sprite, 0 to 16 in both directions.
            JsonArray uv = object.has("uv") ? object.getAsJsonArray("uv") : null;
            float u0 = uv == null ? 0.0F : uv.get(0).getAsFloat();
            float v0 = uv == null ? 0.0F : uv.get(1).getAsFloat();
            float u1 = uv == null ? 16.0F : uv.get(2).getAsFloat();
            float v1 = uv == null ? 16.0F : uv.get(3).getAsFloat();

            return new Face(FaceDirection.fromName(name), texture, u0, v0, u1, v1);
        }
    }

    /**
     * Rotation angles in degrees about each axis, around an origin in block units.
     */
    private record Rotation(float x, float y, float z, Vector3f origin) {
        static Rotation fromJson(JsonObject object) {
            if (object == null) {
                return new Rotation(0, 0, 0, new Vector3f());
            }

            // Two JSON forms are read: separate x, y and z angles, or a single axis with an angle.
            if (object.has("x") || object.has("y") || object.has("z")) {
                return new Rotation(
                        getFloat(object, "x", 0.0F),
                        getFloat(object, "y", 0.0F),
                        getFloat(object, "z", 0.0F),
                        readVec(object.getAsJsonArray("origin")));
            }

            // For example, {"axis":"x","angle":45,"origin":[8,8,8]} becomes Rotation(45, 0, 0,
            // (0.5,0.5,0.5)); a missing axis, or any axis other than x or z, is treated as y.
            String axis = object.has("axis") ? object.get("axis").getAsString() : "y";
            float angle = getFloat(object, "angle", 0.0F);
            return switch (axis) {
                case "x" -> new Rotation(angle, 0.0F, 0.0F, readVec(object.getAsJsonArray("origin")));
                case "z" -> new Rotation(0.0F, 0.0F, angle, readVec(object.getAsJsonArray("origin")));
                default -> new Rotation(0.0F, angle, 0.0F, readVec(object.getAsJsonArray("origin")));
            };
        }

        /**
         * Works on a copy: it shifts the vertex so the origin is at zero, rotates about X, then Y,
         * then Z (skipping zero angles), and shifts back, so the order matters when several angles
         * are set.
         */
        Vector3f apply(Vector3f vertex) {
            Vector3f result = new Vector3f(vertex).sub(origin);
            if (x != 0.0F) {
                result.rotateX((float) Math.toRadians(x));
            }
            if (y != 0.0F) {
                result.rotateY((float) Math.toRadians(y));
            }
            if (z != 0.0F) {
                result.rotateZ((float) Math.toRadians(z));
            }
            return result.add(origin);
        }
    }
}
