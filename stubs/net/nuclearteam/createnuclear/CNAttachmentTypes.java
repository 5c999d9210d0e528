// Stand-in for Create Nuclear's attachments.
package net.nuclearteam.createnuclear;
import java.util.function.Supplier;import net.neoforged.neoforge.attachment.AttachmentType;import net.nuclearteam.createnuclear.content.radiation.capability.RadiationCapability;
public class CNAttachmentTypes{static AttachmentType<RadiationCapability> T=AttachmentType.builder(RadiationCapability::new).build();public static final Supplier<AttachmentType<RadiationCapability>> RADIATION=()->T;}
