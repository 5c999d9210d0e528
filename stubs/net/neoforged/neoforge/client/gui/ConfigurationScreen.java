// Stand-in for NeoForge's ConfigurationScreen: prints each config value by its name in the lang file.
package net.neoforged.neoforge.client.gui;
import net.minecraft.client.gui.screens.Screen;import net.neoforged.fml.ModContainer;public class ConfigurationScreen extends Screen{final ModContainer mod;
public ConfigurationScreen(ModContainer m,Screen parent){super(null);mod=m;}@Override protected void init(){var id=mod.getModId();var lang=new com.google.gson.JsonObject();
try{lang=net.minecraft.server.packs.resources.ResourceProvider.CLASS_PATH.json(net.minecraft.resources.ResourceLocation.fromNamespaceAndPath(id,"lang/"+minecraft.options.languageCode+".json"));}
catch(java.io.IOException e){}for(var s:mod.getConfigSpecs())for(var v:s.values()){var k=id+".configuration."+v.getPath().get(v.getPath().size()-1);
System.out.println("[Client]   "+(lang.has(k)?lang.get(k).getAsString():k)+": "+v.get());}}}
