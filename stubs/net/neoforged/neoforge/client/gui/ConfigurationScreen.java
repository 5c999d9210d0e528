// Stand-in for NeoForge's ConfigurationScreen.
package net.neoforged.neoforge.client.gui;
import net.minecraft.client.gui.screens.Screen;import net.neoforged.fml.ModContainer;public class ConfigurationScreen extends Screen{final ModContainer mod;
public ConfigurationScreen(ModContainer m,Screen parent){super(null);mod=m;}@Override protected void init(){var id=mod.getModId();var lang=new com.google.gson.JsonObject();
try(var r=new java.io.InputStreamReader(net.minecraft.server.packs.resources.ResourceProvider.CLASS_PATH.open(net.minecraft.resources.ResourceLocation.fromNamespaceAndPath(id,"lang/en_us.json")),"UTF-8")){
lang=com.google.gson.JsonParser.parseReader(r).getAsJsonObject();}catch(java.io.IOException e){}for(var s:mod.getConfigSpecs())for(var v:s.values()){var k=id+".configuration."+v.getPath().get(v.getPath().size()-1);
System.out.println("[Client]   "+(lang.has(k)?lang.get(k).getAsString():k)+": "+v.get());}}}
