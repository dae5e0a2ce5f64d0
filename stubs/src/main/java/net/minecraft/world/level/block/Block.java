// Stand-in for the host's Block.
package net.minecraft.world.level.block;
import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;
public class Block extends BlockBehaviour implements ItemLike {
	public static final int UPDATE_ALL = 3;
	protected final StateDefinition<Block, BlockState> stateDefinition;
	private BlockState defaultState;
	public Block(BlockBehaviour.Properties properties) {
		super(properties);
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
		createBlockStateDefinition(builder);
		this.stateDefinition = builder.create();
		this.defaultState = stateDefinition.any();
	}
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { }
	protected final void registerDefaultState(BlockState state) { this.defaultState = state; }
	public final BlockState defaultBlockState() { return defaultState; }
	public int getLightEmission(BlockState state) { return properties.lightEmission(state); }
	@Override
	public Item asItem() { return Item.BY_BLOCK.get(this); }
	/**
	 * Gives the bare registry key; Minecraft's gives it wrapped as Block{key}.
	 */
	@Override
	public String toString() { return String.valueOf(BuiltInRegistries.BLOCK.getKey(this)); }
}
