// Stand-in for NeoForge's PacketDistributor.
package net.neoforged.neoforge.network;
import io.netty.buffer.*;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.network.registration.*;
import org.jetbrains.annotations.*;

public final class PacketDistributor {
	private PacketDistributor() { }
	/**
	 * Unlike NeoForge, nothing is queued on a connection: only the local client player receives
	 * the payloads, and their handlers run before this method returns.
	 */
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		Minecraft client = Minecraft.getInstance();
		if (client.player != null && client.player.getUUID().equals(player.getUUID())) {
			deliver(payload, client.player, true);
			for (CustomPacketPayload more : payloads) { deliver(more, client.player, true); }
		}
	}
	/**
	 * This needs a running singleplayer server and looks up the sender there, where NeoForge sends
	 * over the client's own connection.
	 */
	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		Player sender = Minecraft.getInstance().getSingleplayerServer().getPlayerList().getPlayer(Minecraft.getInstance().player.getUUID());
		deliver(payload, sender, false);
		for (CustomPacketPayload more : payloads) { deliver(more, sender, false); }
	}
	public static void sendToPlayersNear(ServerLevel level, @Nullable ServerPlayer excluded, double x, double y, double z, double radius, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		for (ServerPlayer player : level.players()) {
			if (player != excluded && player.distanceToSqr(x, y, z) < radius * radius) { sendToPlayer(player, payload, payloads); }
		}
	}
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void deliver(CustomPacketPayload payload, Player receiver, boolean toClient) {
		PayloadRegistrar.Registration registration = PayloadRegistrar.PAYLOADS.get(payload.type().id());
		if (registration == null || (toClient ? !registration.toClient() : !registration.toServer())) {
			throw new IllegalStateException("Payload " + payload.type().id() + " is not registered to be sent " + (toClient ? "to the client" : "to the server"));
		}
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.EMPTY);
		registration.codec().encode(buffer, payload);
		CustomPacketPayload decoded = (CustomPacketPayload) registration.codec().decode(buffer);
		registration.handler().handle(decoded, () -> receiver);
	}
}
