// Stand-in for Create Nuclear's attachments.
package net.nuclearteam.createnuclear;
import net.neoforged.neoforge.attachment.*;import net.nuclearteam.createnuclear.content.radiation.capability.*;
public class CNAttachmentTypes{public static final java.util.function.Supplier<AttachmentType<RadiationCapability>> RADIATION=java.util.Optional.of(AttachmentType.builder(RadiationCapability::new).build())::get;}
