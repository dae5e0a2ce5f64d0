// Stand-in for the host's Level: a flat world (stone from y=-64 to 63, air above) of placed blocks, block entities and entities.
package net.minecraft.world.level;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.targeting.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.phys.*;
import org.jetbrains.annotations.*;

public abstract class Level {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
	public static final int GROUND_TOP = 63;
	public final boolean isClientSide;
	public final RandomSource random = RandomSource.create();
	protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
	protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	protected final List<Entity> entities = new ArrayList<>();
	protected long gameTime;
	protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }
	public abstract List<? extends Player> players();
	public ResourceKey<Level> dimension() { return OVERWORLD; }
	public RegistryAccess registryAccess() { return RegistryAccess.EMPTY; }
	public long getGameTime() { return gameTime; }
	public void setGameTime(long gameTime) { this.gameTime = gameTime; }
	public int getMinBuildHeight() { return -64; }
	public BlockState getBlockState(BlockPos pos) {
		BlockState placed = blocks.get(pos);
		if (placed != null) { return placed; }
		return (pos.getY() >= getMinBuildHeight() && pos.getY() <= GROUND_TOP ? Blocks.STONE : Blocks.AIR).defaultBlockState();
	}
	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, Block.UPDATE_ALL); }
	/**
	 * Ignores the flags, sends no neighbour or client updates and always returns true, where the
	 * game returns false for an unchanged state or a position outside the world.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockPos key = pos.immutable();
		BlockState old = getBlockState(key);
		blocks.put(key, state);
		BlockEntity existing = blockEntities.get(key);
		if (old.getBlock() != state.getBlock() && existing != null) { existing.setRemoved(); blockEntities.remove(key); existing = null; }
		if (existing != null) { existing.setBlockState(state); } else if (state.getBlock() instanceof EntityBlock entityBlock) {
			BlockEntity created = entityBlock.newBlockEntity(key, state);
			if (created != null) { setBlockEntity(created); }
		}
		return true;
	}
	public void setBlockEntity(BlockEntity blockEntity) { blockEntity.setLevel(this); blockEntities.put(blockEntity.getBlockPos(), blockEntity); }
	@Nullable
	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
	@SuppressWarnings({"unchecked", "rawtypes"})
	protected void tickBlockEntities() {
		for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
			BlockState state = getBlockState(blockEntity.getBlockPos());
			if (!blockEntity.isRemoved() && state.getBlock() instanceof EntityBlock entityBlock) {
				BlockEntityTicker ticker = entityBlock.getTicker(this, state, blockEntity.getType());
				if (ticker != null) { ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity); }
			}
		}
	}
	/**
	 * Ignores the heightmap type, so the game's rules for leaves, fluids and motion blocking make
	 * no difference here.
	 */
	public BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) {
		int top = GROUND_TOP;
		for (BlockPos placed : blocks.keySet()) {
			if (placed.getX() == pos.getX() && placed.getZ() == pos.getZ()) { top = Math.max(top, placed.getY()); }
		}
		for (int y = top; y >= getMinBuildHeight(); y--) {
			if (!getBlockState(new BlockPos(pos.getX(), y, pos.getZ())).isAir()) { return new BlockPos(pos.getX(), y + 1, pos.getZ()); }
		}
		return new BlockPos(pos.getX(), getMinBuildHeight(), pos.getZ());
	}
	/**
	 * Samples the segment every 0.05 blocks and treats any non-air block as a full cube, where the
	 * game walks voxels and tests block shapes.
	 */
	public BlockHitResult clip(ClipContext context) {
		Vec3 from = context.getFrom();
		Vec3 delta = context.getTo().subtract(from);
		int steps = Math.max(1, (int) Math.ceil(delta.length() / 0.05));
		BlockPos previous = BlockPos.containing(from.x, from.y, from.z);
		for (int i = 0; i <= steps; i++) {
			Vec3 at = from.add(delta.scale((double) i / steps));
			BlockPos pos = BlockPos.containing(at.x, at.y, at.z);
			if (!getBlockState(pos).isAir()) { return new BlockHitResult(at, face(previous, pos), pos, false); }
			previous = pos;
		}
		Vec3 to = context.getTo();
		return BlockHitResult.miss(to, Direction.UP, BlockPos.containing(to.x, to.y, to.z));
	}
	private static Direction face(BlockPos from, BlockPos hit) {
		if (from.getY() != hit.getY()) { return from.getY() > hit.getY() ? Direction.UP : Direction.DOWN; }
		if (from.getX() != hit.getX()) { return from.getX() > hit.getX() ? Direction.EAST : Direction.WEST; }
		return from.getZ() > hit.getZ() ? Direction.SOUTH : Direction.NORTH;
	}
	public void addParticle(net.minecraft.core.particles.ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { }
	/** Removes the placed blocks within the radius; the entities are the caller's to hurt. */
	public void explode(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
		// Only placed blocks can go, so the default ground survives, unlike in the game.
		Vec3 center = new Vec3(x, y, z);
		for (BlockPos pos : new ArrayList<>(blocks.keySet())) {
			if (Vec3.atCenterOf(pos).distanceTo(center) <= radius && !blocks.get(pos).isAir()) {
				setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
			}
		}
	}
	public enum ExplosionInteraction {
		NONE,
		BLOCK,
		MOB,
		TNT
	}
	public boolean addFreshEntity(Entity entity) { entities.add(entity); return true; }
	public List<Entity> getAllEntities() { return entities; }
	public List<Entity> getEntities(@Nullable Entity except, AABB box) {
		List<Entity> found = new ArrayList<>();
		for (Entity entity : entities) {
			if (entity != except && !entity.isRemoved() && entity.getBoundingBox().intersects(box)) { found.add(entity); }
		}
		return found;
	}
	public <T extends LivingEntity> List<T> getNearbyEntities(Class<T> type, TargetingConditions conditions, LivingEntity source, AABB box) {
		List<T> found = new ArrayList<>();
		for (Entity entity : getEntities(source, box)) {
			if (type.isInstance(entity) && conditions.test(source, type.cast(entity))) { found.add(type.cast(entity)); }
		}
		return found;
	}
}
