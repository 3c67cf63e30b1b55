// The host's part: starts the mod as Fabric Loader does, runs each job once and prints the results.
package example;

import com.example.lotusmod.block.entity.LotusFlowerBlockEntity;
import com.example.lotusmod.block.entity.ModBlockEntities;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer.Vertex;
import com.mojang.brigadier.CommandDispatcher;

import java.io.InputStreamReader;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

public final class LotusExample {
	/**
	 * Path parts of the mod's ids in the lotusmod namespace. The test also expects give-all's
	 * dropped stacks to come in this order.
	 */
	public static final List<String> NAMES = List.of("lotus_flower", "white_lotus_flower", "red_lotus_flower", "purple_lotus_flower");
	// A player's eye above the pond, looking straight down.
	public static final Vec3 EYE = new Vec3(0.5, 65.5, 0.5);
	/**
	 * The look vector for EYE. The test flips it to (0, 1, 0) to look away from the pond.
	 */
	public static final Vec3 DOWN = new Vec3(0, -1, 0);

	/**
	 * boot must run first, because the item, command and renderer lookups below read what the
	 * entrypoints register.
	 */
	public static void main(String[] args) throws Exception {
		boot();
		Level level = pond();
		ServerPlayer player = new ServerPlayer(level, EYE, DOWN);
		CommandDispatcher<CommandSourceStack> dispatcher = commands();
		// execute returns the command's int. The test expects 1 here and 0 for the console source
		// below.
		System.out.println("/lotus_give_all as the player: " + dispatcher.execute("lotus_give_all", new CommandSourceStack(player)));
		System.out.println("  holds " + NAMES.stream().map(name -> count(player, name) + " " + name).toList());
		System.out.println("/lotus_give_all from the console: " + dispatcher.execute("lotus_give_all", new CommandSourceStack(null)));

		// Slot 0, in hand, holds the lotus_flowers, given first.
		ItemStack held = player.getItemInHand(InteractionHand.MAIN_HAND);
		// use works from the player's eye and look, not from a clicked block. With 64 in hand
		// after the command, one is placed and 63 are left.
		System.out.println("use on the pond (sources at y 61-63): " + held.getItem().use(level, player, InteractionHand.MAIN_HAND) + ", " + held.getCount() + " left");
		// The lotus lands one above the top water block: 63 + 1 = 64.
		BlockEntity lotus = level.getBlockEntity(new BlockPos(0, 64, 0));
		System.out.println("  at y 64: " + lotus.getClass().getSimpleName() + " of " + level.getBlockState(new BlockPos(0, 64, 0)).block().getClass().getSimpleName());

		List<Vertex> vertices = render(lotus);
		// Each quad has four vertices, so size / 4 counts quads. The test expects 6.
		System.out.println("render: " + vertices.size() / 4 + " quads");
		for (Vertex v : vertices) {
			System.out.printf("  pos %.3f %.3f %.3f  uv %.4f %.4f%n", v.position.x, v.position.y, v.position.z, v.u, v.v);
		}
	}

	// Calls the entrypoints that fabric.mod.json names, main before client, as Fabric Loader does.
	public static void boot() throws Exception {
		// Reads fabric.mod.json from the classpath root. If the file is absent,
		// getResourceAsStream gives null and building the reader throws.
		JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(LotusExample.class.getResourceAsStream("/fabric.mod.json")))
				.getAsJsonObject().getAsJsonObject("entrypoints");
		// Each name must be a class with a public no-argument constructor. The instance is made,
		// initialised and then not kept.
		for (JsonElement name : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
		}
		for (JsonElement name : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
		}
	}

	// Stone at y 60 under three stacked water sources.
	public static Level pond() {
		Level level = new Level();
		level.setBlock(new BlockPos(0, 60, 0), Blocks.STONE.defaultBlockState(), 3);
		for (int y = 61; y <= 63; y++) {
			level.setBlock(new BlockPos(0, y, 0), Blocks.WATER.defaultBlockState(), 3);
		}
		return level;
	}

	/**
	 * Fires the registration event into a fresh dispatcher. Only listeners that are registered by
	 * the time of the call, such as those from boot, add commands.
	 */
	public static CommandDispatcher<CommandSourceStack> commands() {
		CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
		CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new CommandBuildContext(), Commands.CommandSelection.ALL);
		return dispatcher;
	}

	/**
	 * Looks up the item by id through a map, so a name that was never registered gives null.
	 */
	public static Item item(String name) {
		return BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("lotusmod", name));
	}

	/**
	 * Sums the counts over all 36 slots. A slot stays null until addItem first fills it, and a
	 * stack counts only if its item is the same instance that is registered under the name.
	 */
	public static int count(Player player, String name) {
		int count = 0;
		for (ItemStack stack : player.inventory) {
			count += stack != null && stack.getItem() == item(name) ? stack.getCount() : 0;
		}
		return count;
	}

	/**
	 * The steps run in the renderer's order: create a state, extract from the block entity, then
	 * submit. The cast throws for any other kind of block entity, and the collector runs the
	 * geometry at once and keeps the vertices.
	 */
	public static List<Vertex> render(BlockEntity blockEntity) {
		var renderer = BlockEntityRendererRegistry.get(ModBlockEntities.LOTUS_FLOWER).create(new BlockEntityRendererProvider.Context());
		var state = renderer.createRenderState();
		renderer.extractRenderState((LotusFlowerBlockEntity) blockEntity, state, 0.0F, EYE, null);
		SubmitNodeCollector collector = new SubmitNodeCollector();
		renderer.submit(state, new PoseStack(), collector, new CameraRenderState());
		return collector.consumer.vertices;
	}
}
