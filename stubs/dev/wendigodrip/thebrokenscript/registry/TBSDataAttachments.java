// Stand-in for The Broken Script's attachments.
package dev.wendigodrip.thebrokenscript.registry;
import dev.wendigodrip.thebrokenscript.vars.PlayerVariables;import net.neoforged.neoforge.attachment.AttachmentType;
public class TBSDataAttachments{static final AttachmentType<PlayerVariables> T=AttachmentType.builder(PlayerVariables::new).build();public static final java.util.function.Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES=()->T;}
