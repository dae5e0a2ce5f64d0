// Stand-in for NeoForge's ModContainer.
package net.neoforged.fml;
import java.util.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.config.*;

public class ModContainer {
	private final String modId;
	private final IEventBus eventBus;
	private final Map<ModConfig.Type, IConfigSpec> configs = new LinkedHashMap<>();
	public ModContainer(String modId, IEventBus eventBus) { this.modId = modId; this.eventBus = eventBus; }
	public String getModId() { return modId; }
	public IEventBus getEventBus() { return eventBus; }
	public void registerConfig(ModConfig.Type type, IConfigSpec spec) { configs.put(type, spec); }
	public Map<ModConfig.Type, IConfigSpec> getConfigs() { return configs; }
}
