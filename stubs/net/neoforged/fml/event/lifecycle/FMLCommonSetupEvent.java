// Stand-in for FML's FMLCommonSetupEvent.
package net.neoforged.fml.event.lifecycle;
import java.util.concurrent.*;
/**
 * Runs work immediately; FML defers it.
 */
public class FMLCommonSetupEvent extends net.neoforged.bus.api.Event implements net.neoforged.fml.event.IModBusEvent{public CompletableFuture<Void> enqueueWork(Runnable work){work.run();return CompletableFuture.completedFuture(null);}}
