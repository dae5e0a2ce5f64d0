// Stand-in for the host's Blocks.
package net.minecraft.world.level.block;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.*;
public final class Blocks {
	/**
	 * Every block here is a plain Block with only a strength, while the game gives air, bars,
	 * lamps and rods their own classes and properties.
	 */
	public static final Block AIR = register("air", 0.0F);
	public static final Block STONE = register("stone", 1.5F);
	public static final Block DIRT = register("dirt", 0.5F);
	public static final Block IRON_ORE = register("iron_ore", 3.0F);
	public static final Block DEEPSLATE_IRON_ORE = register("deepslate_iron_ore", 4.5F);
	public static final Block IRON_BLOCK = register("iron_block", 5.0F);
	public static final Block IRON_BARS = register("iron_bars", 5.0F);
	public static final Block REDSTONE_LAMP = register("redstone_lamp", 0.3F);
	public static final Block LIGHTNING_ROD = register("lightning_rod", 3.0F);
	public static final Block OBSIDIAN = register("obsidian", 50.0F);
	private Blocks() { }
	private static Block register(String name, float strength) {
		return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), new Block(BlockBehaviour.Properties.of().strength(strength)));
	}
}
