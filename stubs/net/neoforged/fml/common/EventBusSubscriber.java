// Stand-in for FML's @EventBusSubscriber: static @SubscribeEvent methods, routed to the mod bus for IModBusEvents (ModLoader).
package net.neoforged.fml.common;
import java.lang.annotation.*;import net.neoforged.api.distmarker.Dist;
@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE) public @interface EventBusSubscriber{Dist[] value() default {Dist.CLIENT,Dist.DEDICATED_SERVER};String modid() default "";}
