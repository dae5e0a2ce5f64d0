/*
 * A spyglass-style item. When the local client player uses it, it ray-picks up to 64 blocks along
 * their view, sends the hit point to the server as a TagTargetPayload and shows a confirmation on
 * the action bar. A use duration of 72000 ticks keeps it held until release, with the spyglass
 * animation showing the whole time.
 */
package com.tallanor.sectorops.content.item;

import com.tallanor.sectorops.network.TagTargetPayload;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.FMLEnvironment;

public class BinocularsItem extends Item {
    public BinocularsItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<net.minecraft.world.item.ItemStack> use(Level level, Player player, InteractionHand hand) {
        net.minecraft.world.item.ItemStack stack = player.getItemInHand(hand);
        // Use starts on both sides, so the hold and animation run whichever side handles the call.
        player.startUsingItem(hand);
        if (FMLEnvironment.dist.isClient()) {
            // On a single-player client the integrated server shares the client dist, so comparing
            // with the local player keeps the server-side call from sending a second packet.
            if (player == net.minecraft.client.Minecraft.getInstance().player) {
                // Pick with partial tick 0 and fluids ignored; a miss still has a location, at the
                // far end of the 64-block ray.
                HitResult hit = player.pick(64.0, 0.0f, false);
                Vec3 location = hit.getLocation();
                var uuid = player.getUUID();
                // The UUID goes as its two long halves, alongside the label "Tag", the hit
                // coordinates and 200.
                net.neoforged.neoforge.network.PacketDistributor.sendToServer(new TagTargetPayload(uuid.getMostSignificantBits(), uuid.getLeastSignificantBits(), "Tag", location.x, location.y, location.z, 200));
                player.displayClientMessage(Component.translatable("message.sectorops.binoculars_tagged"), true);
            }
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }

    @Override
    public int getUseDuration(net.minecraft.world.item.ItemStack stack, net.minecraft.world.entity.LivingEntity entity) {
        return 72000;
    }

    @Override
    public net.minecraft.world.item.UseAnim getUseAnimation(net.minecraft.world.item.ItemStack stack) {
        return net.minecraft.world.item.UseAnim.SPYGLASS;
    }
}
