// Stand-in for The Broken Script's attachments.
package dev.wendigodrip.thebrokenscript.registry;
import dev.wendigodrip.thebrokenscript.vars.*;import net.neoforged.neoforge.attachment.*;
public class TBSDataAttachments{public static final java.util.function.Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES=java.util.Optional.of(AttachmentType.builder(PlayerVariables::new).build())::get;}
