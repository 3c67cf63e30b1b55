/*
 * JUnit 5 tests that boot the mod once through the example host's entrypoint loader, then check
 * the registrations, the give-all command, lotus placement on a pond and the renderer's vertices.
 * Every test shares the registries and command listeners that this single boot fills, so each test
 * builds its own Level and players and changes no static state. Levels come from pond(), which
 * puts stone at y 60 under water at y 61-63. holding() makes a player at the example's eye with
 * two of one lotus in slot 0, the hand slot.
 */
package com.example.lotusmod;

import static example.LotusExample.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.lotusmod.block.ModBlocks;
import com.example.lotusmod.block.entity.ModBlockEntities;
import com.example.lotusmod.item.LotusFlowerBlockItem;

import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LotusModTest {
	/**
	 * One above the top water block at y 63, the spot where a placed lotus is expected.
	 */
	private static final BlockPos ABOVE_POND = new BlockPos(0, 64, 0);

	/**
	 * Runs once for the class, because a second boot would call every entrypoint again and
	 * register everything twice.
	 */
	@BeforeAll
	static void start() throws Exception {
		boot();
	}

	@Test
	void startRegistersBlocksItemsBlockEntityTypeAndRenderer() {
		for (String name : NAMES) {
			assertInstanceOf(LotusFlowerBlockItem.class, item(name));
			// The block and its item share one id, so the block's item must be the very instance
			// that the item registry holds.
			assertSame(item(name), BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("lotusmod", name)).asItem());
		}
		assertSame(ModBlockEntities.LOTUS_FLOWER, BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(Identifier.parse("lotusmod:lotus_flower")));
		// Only the plain lotus is built with a block entity, so the white, red and purple blocks
		// must not appear in this set.
		assertEquals(Set.of(ModBlocks.LOTUS_FLOWER), ModBlockEntities.LOTUS_FLOWER.blocks());
		assertNotNull(BlockEntityRendererRegistry.get(ModBlockEntities.LOTUS_FLOWER));
	}

	@Test
	void giveAllGivesAPlayer64OfEachAndRefusesTheConsole() throws Exception {
		var dispatcher = commands();
		ServerPlayer player = new ServerPlayer(new Level(), EYE, DOWN);
		assertEquals(1, dispatcher.execute("lotus_give_all", new CommandSourceStack(player)));
		for (String name : NAMES) {
			assertEquals(64, count(player, name));
		}
		// 4 × 64 = 256 items take 4 of the 36 empty slots, so nothing is dropped.
		assertTrue(player.dropped.isEmpty());

		// 2 lotus flowers and 35 full slots: 62 more fit, the rest is dropped.
		ServerPlayer full = holding(new Level(), DOWN, "lotus_flower");
		// 35 × 64 items of an unregistered kind fill slots 1-35 exactly, because slot 0 already
		// holds the 2 lotus flowers.
		full.addItem(new ItemStack(new Item(new Item.Properties()), 35 * 64));
		dispatcher.execute("lotus_give_all", new CommandSourceStack(full));
		assertEquals(64, count(full, "lotus_flower"));
		// Slot 0 takes 62 to reach 64, and no other slot is free. The 2 left over and all 64 of
		// each other colour are dropped, in NAMES order, which gives the counts 2, 64, 64, 64.
		assertEquals(NAMES.stream().map(example.LotusExample::item).toList(), full.dropped.stream().map(ItemStack::getItem).toList());
		assertEquals(List.of(2, 64, 64, 64), full.dropped.stream().map(ItemStack::getCount).toList());

		// A null player makes getPlayerOrException throw, and the command still returns 0, so
		// execute must not throw.
		assertEquals(0, dispatcher.execute("lotus_give_all", new CommandSourceStack(null)));
	}

	@Test
	void aLotusGoesAboveTheTopWaterSourceOnly() {
		Level level = pond();
		ServerPlayer player = holding(level, DOWN, "lotus_flower");
		// From y 65.5, looking down, the item finds the top water block at 63 and places the lotus
		// at 64. This uses one of the player's two flowers.
		assertEquals(SUCCESS, item("lotus_flower").use(level, player, MAIN_HAND));
		assertSame(ModBlocks.LOTUS_FLOWER, level.getBlockState(ABOVE_POND).block());
		assertEquals(1, player.getItemInHand(MAIN_HAND).getCount());
		assertSame(ModBlockEntities.LOTUS_FLOWER, level.getBlockEntity(ABOVE_POND).getType());
		// The same eye looking up, away from the pond, gives PASS.
		assertEquals(PASS, item("lotus_flower").use(level, holding(level, new Vec3(0, 1, 0), "lotus_flower"), MAIN_HAND));

		Level other = pond();
		Item white = item("white_lotus_flower");
		// A click on the top face of the stone at y 60, under the water column.
		var onStoneUnderPond = new UseOnContext(holding(other, DOWN, "white_lotus_flower"), MAIN_HAND,
				new BlockHitResult(new Vec3(0.5, 61, 0.5), Direction.UP, new BlockPos(0, 60, 0), false));
		// A click on a cave floor far under the pond leaves the pond free.
		white.useOn(new UseOnContext(holding(other, DOWN, "white_lotus_flower"), MAIN_HAND, new BlockHitResult(EYE, Direction.UP, new BlockPos(0, 9, 0), false)));
		// Even a click on the stone under the column puts the lotus at 64, above the top water
		// block, and not at 61.
		assertEquals(SUCCESS, white.useOn(onStoneUnderPond));
		assertSame(ModBlocks.WHITE_LOTUS_FLOWER, other.getBlockState(ABOVE_POND).block());
		// The same click again, after the lotus is in place, gives FAIL and no second lotus.
		assertEquals(FAIL, white.useOn(onStoneUnderPond));

		Level stream = pond();
		// Only the top block is replaced, by water whose FluidState is built with false. The water
		// at 61 and 62 stays.
		stream.setBlock(new BlockPos(0, 63, 0), new BlockState(Blocks.WATER, new FluidState(FluidTags.WATER, false)), 3);
		assertEquals(PASS, white.use(stream, holding(stream, DOWN, "white_lotus_flower"), MAIN_HAND));
		assertTrue(stream.getBlockState(ABOVE_POND).isAir());
	}

	@Test
	void rendererDrawsTheModelFacesInTheirSprites() {
		Level level = pond();
		item("lotus_flower").use(level, holding(level, DOWN, "lotus_flower"), MAIN_HAND);
		var vertices = render(level.getBlockEntity(ABOVE_POND));

		// A pad and two crossed petals, two faces each.
		assertEquals(6 * 4, vertices.size());
		// The pad's top face starts at its west edge, on the sprite's left.
		assertTrue(vertices.get(0).u < vertices.get(1).u);
		// Each texture found on the classpath gets its own 1/16 cell in this atlas, so every
		// vertex's uv must fall inside the pad cell or the petal cell.
		var atlas = (TextureAtlas) Minecraft.getInstance().getTextureManager().getTexture(TextureAtlas.LOCATION_BLOCKS);
		var sprites = List.of(atlas.getSprite(Identifier.parse("lotusmod:block/lotus_pad")), atlas.getSprite(Identifier.parse("lotusmod:block/lotus_petal")));
		for (var v : vertices) {
			assertTrue(sprites.stream().anyMatch(s -> v.u >= s.u0() && v.u <= s.u1() && v.v >= s.v0() && v.v <= s.v1()));
			// The pose's normal matrix is left as built, so each normal must keep unit length
			// within 1e-5.
			assertEquals(1, v.normal.length(), 1e-5);
		}

		// The petal corner [13,1,8], 5/16 east of the origin [8,1,8], turned 45 degrees about y.
		float half = (float) (5.0 / 16 * Math.sqrt(0.5));
		assertTrue(vertices.stream().anyMatch(v -> v.position.distance(0.5F + half, 1 / 16F, 0.5F - half) < 1e-5));
	}

	/**
	 * The two flowers go into slot 0 of an empty inventory, which is the hand slot, so one
	 * placement leaves 1.
	 */
	private static ServerPlayer holding(Level level, Vec3 look, String lotus) {
		ServerPlayer player = new ServerPlayer(level, EYE, look);
		player.addItem(new ItemStack(item(lotus), 2));
		return player;
	}
}
