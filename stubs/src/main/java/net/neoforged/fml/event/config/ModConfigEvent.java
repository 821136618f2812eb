// Stand-in for NeoForge's net.neoforged.fml.event.config.ModConfigEvent: a config was loaded or reloaded.
package net.neoforged.fml.event.config;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class ModConfigEvent extends Event implements IModBusEvent {
}
