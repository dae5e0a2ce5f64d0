// Stand-in for the host's SoundEvents.
package net.minecraft.sounds;
import net.minecraft.resources.*;
public final class SoundEvents {
	public static final SoundEvent SKELETON_STEP = SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("entity.skeleton.step"));
	private SoundEvents() { }
}
