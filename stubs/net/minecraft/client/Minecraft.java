// Stand-in for Minecraft's client, User, Options, SoundManager, TextureManager and RenderTarget.
package net.minecraft.client;
import com.mojang.blaze3d.vertex.*;import java.util.*;import net.minecraft.client.gui.screens.Screen;import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;import net.minecraft.client.renderer.entity.*;import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.event.*;import static net.neoforged.fml.ModLoader.*;
public class Minecraft{static Minecraft instance;public ClientLevel level;public net.minecraft.world.entity.player.Player player;public Screen screen;public final Options options=new Options();
public final ParticleEngine particleEngine=new ParticleEngine();public final Map<net.minecraft.world.entity.EntityType<?>,EntityRenderer<?>>renderers=new HashMap<>();
public static Minecraft getInstance(){return instance;}
public static void start(){var mc=instance=new Minecraft();var l=new EntityRenderersEvent.RegisterLayerDefinitions();var r=new EntityRenderersEvent.RegisterRenderers();
clientSetup();postModBusEvent(l);postModBusEvent(r);postModBusEvent(new RegisterParticleProvidersEvent(mc.particleEngine));
postModBusEvent(new RegisterShadersEvent(net.minecraft.server.packs.resources.ResourceProvider.CLASS_PATH));var c=new EntityRendererProvider.Context(l.layers);
r.providers.forEach((t,p)->mc.renderers.put(t,p.create(c)));}
public void tick(){var s=net.neoforged.neoforge.server.ServerLifecycleHooks.getCurrentServer();player=s==null?null:s.getPlayerList().getPlayerByName(getUser().getName());
level=player==null?null:new ClientLevel();if(screen!=null)screen.tick();particleEngine.tick();net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
if(screen!=null)screen.render(new net.minecraft.client.gui.GuiGraphics(),0,0,0);if(player!=null)for(var e:((net.minecraft.server.level.ServerLevel)player.level()).getAllEntities()){
EntityRenderer r=renderers.get(e.getType());if(r!=null)r.render(e,e.getYRot(),0,new PoseStack(),t->new BufferBuilder(),0xF000F0);}}
public void setScreen(Screen s){if(screen!=null)screen.removed();screen=s;System.out.println("[Client] Screen: "+(s==null?"none":s.getClass().getSimpleName()));if(s!=null)s.init(this,427,240);}
public User getUser(){return new User("Dev");}public SoundManager getSoundManager(){return new SoundManager();}public TextureManager getTextureManager(){return new TextureManager();}
public RenderTarget getMainRenderTarget(){return new RenderTarget();}public static class RenderTarget{public final int width=854,height=480;}
public record User(String getName){}public static class Options{public String languageCode="en_us";}
public static class SoundManager{public void play(net.minecraft.client.resources.sounds.SimpleSoundInstance s){System.out.println("[Client] Sound: "+s.getLocation());}}
public static class TextureManager{public ResourceLocation register(String s,net.minecraft.client.renderer.texture.DynamicTexture t){
return ResourceLocation.withDefaultNamespace("dynamic/"+s);}public void release(ResourceLocation id){}}}
