// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player {
	public final Level level;
	public final Vec3 eyePosition;
	public final Vec3 lookAngle;
	public final ItemStack[] inventory = new ItemStack[36];
	public final List<ItemStack> dropped = new ArrayList<>();

	public Player(Level level, Vec3 eyePosition, Vec3 lookAngle) {
		this.level = level;
		this.eyePosition = eyePosition;
		this.lookAngle = lookAngle;
	}

	public boolean addItem(ItemStack stack) {
		// Tops up stacks of the same item first, then fills empty slots.
		for (int i = 0; i < 2 * inventory.length && stack.getCount() > 0; i++) {
			int slot = i % inventory.length;
			boolean empty = inventory[slot] == null || inventory[slot].getCount() == 0;
			if (i < inventory.length ? !empty && inventory[slot].getItem() == stack.getItem() : empty) {
				if (empty) {
					inventory[slot] = new ItemStack(stack.getItem(), 0);
				}
				// Caps every slot at 64 whatever the item, while the game uses each item's max
				// stack size.
				int moved = Math.min(stack.getCount(), 64 - inventory[slot].getCount());
				inventory[slot].grow(moved);
				stack.shrink(moved);
			}
		}
		return stack.getCount() == 0;
	}

	public void drop(ItemStack stack, boolean throwRandomly) {
		dropped.add(stack);
	}

	/**
	 * Always slot 0 here, while the game uses the selected hotbar slot.
	 */
	public ItemStack getItemInHand(InteractionHand hand) {
		return inventory[0];
	}
}
