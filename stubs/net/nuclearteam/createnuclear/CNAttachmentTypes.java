// Stand-in for Create Nuclear's attachments.
package net.nuclearteam.createnuclear;
import net.neoforged.neoforge.attachment.AttachmentType;import net.nuclearteam.createnuclear.content.radiation.capability.RadiationCapability;
public class CNAttachmentTypes{static final AttachmentType<RadiationCapability> T=AttachmentType.builder(RadiationCapability::new).build();public static final java.util.function.Supplier<AttachmentType<RadiationCapability>> RADIATION=()->T;}
