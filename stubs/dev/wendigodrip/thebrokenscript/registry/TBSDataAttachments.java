// Stand-in for The Broken Script's attachments.
package dev.wendigodrip.thebrokenscript.registry;
import dev.wendigodrip.thebrokenscript.vars.PlayerVariables;import java.util.function.Supplier;import net.neoforged.neoforge.attachment.AttachmentType;
public class TBSDataAttachments{static AttachmentType<PlayerVariables> T=AttachmentType.builder(PlayerVariables::new).build();public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES=()->T;}
