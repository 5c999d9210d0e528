// Stand-in for Minecraft's ResourceProvider.
package net.minecraft.server.packs.resources;
import java.io.*;public interface ResourceProvider{InputStream open(net.minecraft.resources.ResourceLocation id)throws IOException;
ResourceProvider CLASS_PATH=id->{var in=ResourceProvider.class.getResourceAsStream("/assets/"+id.getNamespace()+"/"+id.getPath());if(in==null)throw new FileNotFoundException(id.toString());
return in;};}
