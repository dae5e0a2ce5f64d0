package com.example.nuclearwarfare.entity;

import com.example.nuclearwarfare.effect.NWEffects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * This entity is spawned at an impact point. It blasts once on its first server tick, then applies
 * radiation effects to nearby living entities every second until it removes itself.
 */
public class NuclearExplosion extends Entity {
    private static final EntityDataAccessor<Integer> EXPANSION_STAGE = SynchedEntityData.defineId(NuclearExplosion.class, EntityDataSerializers.INT);
    
    private static final int EXPLOSION_RADIUS = 120;
    private static final int FALLOUT_RADIUS = 220;
    private static final int FALLOUT_DURATION = 2400; // 2 minutes in ticks
    
    private int explosionAge = 0;
    private int explosionDuration = 40; // Initial explosion lasts 2 seconds
    
    public NuclearExplosion(EntityType<?> entityType, Level level) {
        super(entityType, level);
        this.noCulling = true;
    }
    
    public NuclearExplosion(Level level, LivingEntity owner, double x, double y, double z) {
        this(NWEntities.NUCLEAR_EXPLOSION.get(), level);
        this.setPos(x, y, z);
    }
    
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(EXPANSION_STAGE, 0);
    }
    
    @Override
    public void tick() {
        super.tick();
        
        if (!this.level().isClientSide) {
            explosionAge++;
            // The age is synced so that clients can read it as the expansion stage.
            this.entityData.set(EXPANSION_STAGE, explosionAge);
            
            // Create the initial massive explosion
            if (explosionAge == 1) {
                // The age check runs this once per entity. An entity reloaded with a saved age of
                // 1 or more never blasts again.
                createNuclearExplosion();
            }
            
            // Apply fallout radiation effects, once a second: a duration refreshed every tick
            // would stand still, and radiation, which hurts on its duration count, would hurt
            // every tick or never.
            if (explosionAge <= FALLOUT_DURATION && explosionAge % 20 == 1) {
                spreadRadiation();
            }
            
            // Remove entity once the fallout is over
            if (explosionAge > FALLOUT_DURATION) {
                this.discard();
            }
        }
    }
    
    private void createNuclearExplosion() {
        Level level = this.level();
        
        // Create massive explosion radius (120 blocks)
        level.explode(null, this.getX(), this.getY(), this.getZ(), EXPLOSION_RADIUS, Level.ExplosionInteraction.BLOCK);
        
        // Damage entities in radius with diminishing returns
        level.getEntities(this, this.getBoundingBox().inflate(EXPLOSION_RADIUS)).forEach((entity) -> {
            if (entity instanceof LivingEntity livingEntity) {
                double distance = this.distanceTo(entity);
                // Damage drops by 0.5 per block: 20 damage at 20 blocks, and 0 from 60 blocks
                // onward, so entities farther out in the search box take a zero-damage hit.
                float damageAmount = Math.max(0, 30.0f - (float)distance / 2.0f);
                livingEntity.hurt(this.damageSources().explosion(this, null), damageAmount);
            }
        });
    }
    
    private void spreadRadiation() {
        Level level = this.level();
        
        // Apply radiation effects in fallout radius (220 blocks)
        level.getEntities(this, this.getBoundingBox().inflate(FALLOUT_RADIUS)).forEach((entity) -> {
            if (entity instanceof LivingEntity livingEntity) {
                double distance = this.distanceTo(entity);
                
                // The box search reaches past the radius at its corners, so this distance check
                // keeps the affected area round.
                if (distance < FALLOUT_RADIUS) {
                    // Closer to explosion = longer and more severe effects
                    int effectDuration = (int)Math.max(200, 1600 - distance * 4);
                    int effectAmplifier = distance < 40 ? 3 : (distance < 100 ? 2 : 1);
                    
                    // These effects are reapplied every second while the entity exists, so their
                    // durations keep being refreshed.
                    livingEntity.addEffect(new MobEffectInstance(NWEffects.RADIATION, effectDuration, effectAmplifier, false, true));
                    livingEntity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, effectDuration, effectAmplifier, false, true));
                    livingEntity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, effectDuration, effectAmplifier, false, true));
                    livingEntity.addEffect(new MobEffectInstance(MobEffects.HUNGER, effectDuration, 1, false, true));
                    
                    // Add wither if very close to explosion
                    if (distance < 60) {
                        livingEntity.addEffect(new MobEffectInstance(MobEffects.WITHER, effectDuration, 1, false, true));
                    }
                }
            }
        });
    }
    
    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        // Only the age is saved; explosionDuration always comes back as its initial 40.
        this.explosionAge = tag.getInt("ExplosionAge");
    }
    
    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putInt("ExplosionAge", this.explosionAge);
    }
}
