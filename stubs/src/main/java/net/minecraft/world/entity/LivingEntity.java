// Stand-in for the host's LivingEntity.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public abstract class LivingEntity extends Entity {
	private final AttributeSupplier attributes;
	private float health;
	private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
	public float xxa;
	public float yya;
	public float zza;
	protected ItemStack useItem = ItemStack.EMPTY;
	protected int useItemRemaining;
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = DefaultAttributes.getSupplier(type);
		this.health = getMaxHealth();
	}
	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR);
	}
	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) { }
	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		if (tag.contains("Health")) { health = tag.getFloat("Health"); }
	}
	@Override
	public void addAdditionalSaveData(CompoundTag tag) { tag.putFloat("Health", health); }
	public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getValue(attribute); }
	public float getHealth() { return health; }
	public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(getMaxHealth(), health)); }
	public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
	/** Takes the damage off the health; a mob that dies is removed, a player stays dead. */
	public boolean hurt(DamageSource source, float amount) {
		if (!isAlive() || amount <= 0) {
			return false;
		}
		// Armor, resistance and the hurt cooldown are not applied here.
		setHealth(getHealth() - amount);
		// The game runs its death handling and removes a dead mob after a short death animation;
		// here it goes at once.
		if (!isAlive() && !(this instanceof Player)) {
			discard();
		}
		return true;
	}
	/** Keeps the stronger, then the longer, of two instances of one effect. */
	public boolean addEffect(MobEffectInstance instance) {
		MobEffectInstance old = effects.get(instance.getEffect());
		if (old != null && (old.getAmplifier() > instance.getAmplifier() || old.getAmplifier() == instance.getAmplifier() && old.getDuration() >= instance.getDuration())) {
			return false;
		}
		effects.put(instance.getEffect(), instance);
		return true;
	}
	public Collection<MobEffectInstance> getActiveEffects() { return effects.values(); }
	@Override
	public boolean isAlive() { return super.isAlive() && health > 0.0F; }
	@Override
	public float getEyeHeight() { return getType().getHeight() * 0.85F; }
	/**
	 * Always empty, so startUsingItem never starts using anything; the game returns the equipped
	 * stack.
	 */
	public ItemStack getItemInHand(InteractionHand hand) { return ItemStack.EMPTY; }
	public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
	public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }
	public void startUsingItem(InteractionHand hand) {
		ItemStack stack = getItemInHand(hand);
		if (!stack.isEmpty() && !isUsingItem()) { useItem = stack; useItemRemaining = stack.getItem().getUseDuration(stack, this); }
	}
	public boolean isUsingItem() { return !useItem.isEmpty(); }
	public ItemStack getUseItem() { return useItem; }
	public void releaseUsingItem() {
		if (isUsingItem()) { useItem.getItem().releaseUsing(useItem, level(), this, useItemRemaining); }
		stopUsingItem();
	}
	public void stopUsingItem() { useItem = ItemStack.EMPTY; useItemRemaining = 0; }
	public boolean hasLineOfSight(Entity other) {
		if (other.level() != level() || getEyePosition().distanceTo(other.getEyePosition()) > 128.0) { return false; }
		return level().clip(new ClipContext(getEyePosition(), other.getEyePosition(), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).getType() == HitResult.Type.MISS;
	}
	@Override
	public void tick() {
		super.tick();
		new ArrayList<>(effects.values()).forEach(effect -> {
			if (!effect.tick(this)) {
				effects.remove(effect.getEffect());
			}
		});
		// At zero the use just stops, with no finishing call on the item; the game completes the
		// use there.
		if (isUsingItem() && --useItemRemaining <= 0) { stopUsingItem(); }
		if (getControllingPassenger() instanceof Player rider && isAlive()) {
			Vec3 input = getRiddenInput(rider, new Vec3(rider.xxa, rider.yya, rider.zza));
			tickRidden(rider, input);
			travel(input.scale(getRiddenSpeed(rider)));
		}
	}
	protected void tickRidden(Player player, Vec3 travelVector) { }
	protected Vec3 getRiddenInput(Player player, Vec3 travelVector) { return travelVector; }
	protected float getRiddenSpeed(Player player) { return (float) getAttributeValue(Attributes.MOVEMENT_SPEED); }
	protected void travel(Vec3 motion) {
		double sin = Math.sin(Math.toRadians(getYRot()));
		double cos = Math.cos(Math.toRadians(getYRot()));
		Vec3 world = new Vec3(motion.x * cos - motion.z * sin, motion.y, motion.z * cos + motion.x * sin);
		Vec3 next = position().add(world);
		setDeltaMovement(world);
		// Moves only when the destination block is air, with no gravity or friction; the game uses
		// full collision.
		if (level().getBlockState(net.minecraft.core.BlockPos.containing(next.x, next.y, next.z)).isAir()) { setPos(next); }
	}
}
