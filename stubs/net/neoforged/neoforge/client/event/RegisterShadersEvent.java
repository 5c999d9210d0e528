// Stand-in for NeoForge's RegisterShadersEvent.
package net.neoforged.neoforge.client.event;
import net.minecraft.client.renderer.*;import net.minecraft.server.packs.resources.*;
public class RegisterShadersEvent extends net.neoforged.bus.api.Event implements net.neoforged.fml.event.IModBusEvent{final ResourceProvider p;
public RegisterShadersEvent(ResourceProvider p){this.p=p;}public ResourceProvider getResourceProvider(){return p;}
/**
 * Calls the callback immediately; NeoForge defers it until loading finishes.
 */
public void registerShader(ShaderInstance s,java.util.function.Consumer<ShaderInstance>c){c.accept(s);}}
