// Stand-in for NeoForge's RegisterEvent: posted once on the mod buses; each DeferredRegister registers its entries.
package net.neoforged.neoforge.registries;
public class RegisterEvent extends net.neoforged.bus.api.Event implements net.neoforged.fml.event.IModBusEvent{}
